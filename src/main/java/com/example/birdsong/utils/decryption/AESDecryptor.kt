/*
 * Decrypts text made of a 16-character IV followed by Base64 ciphertext, using AES in CBC mode
 * with no padding. The key is made from the given string's bytes and built once in init, while
 * each decrypt call makes a new Cipher. Any failure, including text shorter than 16 characters, is
 * printed and yields an empty string instead of an exception.
 */
package com.example.birdsong.utils.decryption

import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESDecryptor(secretKeyString: String) {
    private val secretKey: SecretKey

    init {
        // The key uses the string's UTF-8 bytes; if their count is not 16, 24 or 32, cipher.init
        // fails and decrypt returns an empty string.
        val keyBytes = secretKeyString.toByteArray()
        this.secretKey = SecretKeySpec(keyBytes, 0, keyBytes.size, ALGORITHM)
    }

    fun decrypt(encryptedText: String): String {
        try {
            // The first 16 characters are the IV, the rest is the Base64 ciphertext
            val ivStringBytes = encryptedText.substring(0, 16).toByteArray()

            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
            val encryptedTextBytes: ByteArray =
                Base64.getMimeDecoder().decode(encryptedText.substring(16))

            cipher.init(Cipher.DECRYPT_MODE, this.secretKey, IvParameterSpec(ivStringBytes))

            // With no padding, the ciphertext must be a multiple of 16 bytes, for example 32 bytes
            // decrypting to 32 bytes. The trim then removes leading and trailing whitespace and
            // control characters.
            return String(cipher.doFinal(encryptedTextBytes)).trim()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    companion object {
        private const val ALGORITHM = "AES"
        private const val BLOCK_MODE = "CBC"
        private const val PADDING = "NoPadding"

        private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
    }
}
