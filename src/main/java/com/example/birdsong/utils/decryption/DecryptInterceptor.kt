/*
 * Works as an OkHttp interceptor that replaces the body of each successful response with decrypted
 * text, and passes unsuccessful responses through unchanged. It reads the whole body as a string
 * in the body's charset and drops the first character. It then decrypts the rest with AESDecryptor
 * and rebuilds the response with the same content type.
 */
package com.example.birdsong.utils.decryption

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor : Interceptor {

    private var key: String = "REPLACE_WITH_KEY"

    override fun intercept(chain: Interceptor.Chain): Response {

        var response = chain.proceed(chain.request())

        if (response.isSuccessful) {

            // A successful response is expected to carry a body; if it does not, the !! throws.
            val responseBody : ResponseBody = response.body!!

            val contentType : MediaType? = responseBody.contentType()

            val charset: Charset = contentType?.charset()
                ?: Charset.defaultCharset()

            val source = responseBody.source()
            // Requesting Long.MAX_VALUE buffers the entire body, and cloning the buffer reads the
            // text without consuming the original source.
            source.request(Long.MAX_VALUE)

            val buffer = source.buffer.clone()

            val stringResponse: String = buffer.readString(charset)

            val decrypted = decryptBody(stringResponse)

            // If decryption fails, the new body is the empty string returned by AESDecryptor.
            response = response.newBuilder().body(
                decrypted.
                toResponseBody(contentType)).build()
        }
        return response
    }


    // Skips the first character of the body before decrypting
    private fun decryptBody(content: String): String {
        // A new decryptor, and with it a new key object, is built for every response.
        val decryptor = AESDecryptor(key)
        return decryptor.decrypt(content.substring(1))
    }



}
