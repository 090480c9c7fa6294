/*
 * Decrypts text made of a 16-character IV prefix followed by Base64 ciphertext, using AES in CBC
 * mode without padding and a key built from the constructor string; any failure yields an empty
 * string.
 */
package com.example.birdsong.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.internal.trimSubstring

class AESDecryption(private val key: String) : Decryption {
    companion object {
        private const val ALGORITHM = "AES"
        private const val BLOCK_MODE = "CBC"
        private const val PADDING = "NoPadding"
        private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
    }

    /**
     * Key bytes are the string's UTF-8 bytes; AES accepts 16, 24 or 32 of them.
     */
    private val secretKey: SecretKey =
        SecretKeySpec(key.toByteArray(), 0, key.toByteArray().size, ALGORITHM)

    override fun decrypt(encryptedText: String): String {
        try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The first 16 characters are the IV, the rest is the Base64 ciphertext
            val iv = IvParameterSpec(encryptedText.trimSubstring(0, 16).toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
            // The MIME decoder skips characters outside the Base64 alphabet, such as line breaks.
            val data = Base64.getMimeDecoder()
                .decode(encryptedText.trimSubstring(16, encryptedText.length))
            return String(cipher.doFinal(data))
        } catch (e: Exception) {
        }
        return ""
    }
}
