/*
 * States of a network request; Success requires a non-null payload type.
 */
package com.example.birdsong.network

sealed class NetworkResult<T> {
    class Success<T : Any>(val response: T) : NetworkResult<T>()
    class Error<T>(val code: String?, val message: String?) : NetworkResult<T>()
    class Loading<T> : NetworkResult<T>()
    class NoRequest<T>: NetworkResult<T>()

}
