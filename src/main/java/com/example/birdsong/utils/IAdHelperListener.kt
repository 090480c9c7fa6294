/*
 * Callback through which an ad helper reports that it has finished and whether it managed to show
 * an ad.
 */
package com.example.birdsong.utils

interface IAdHelperListener {
    fun adHelperOnCompleted(isShowAdSuccess: Boolean)
}
