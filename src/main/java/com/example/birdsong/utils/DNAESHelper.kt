/*
 * Decrypts a 16-character IV followed by standard Base64 ciphertext using AES/CBC without padding,
 * keyed by the secret's UTF-8 bytes; no exception is caught here.
 */
package com.example.birdsong.utils

import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DNAESHelper(private val secret: String) : Decryption {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun decrypt(encryptedText: String): String {
        // Shorter input throws here; 16 characters form a 16-byte IV only when each is one UTF-8
        // byte.
        val ivString = encryptedText.substring(0, 16)
        val iv = ivString.toByteArray()
        val base64EncodedString = encryptedText.substring(16)
        val inputText = Base64.getDecoder().decode(base64EncodedString)
        val symKeyData: ByteArray = secret.toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        val key: SecretKey = SecretKeySpec(symKeyData, "AES")
        val ivParameterSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)
        // Without padding the ciphertext must fill whole 16-byte blocks: 24 Base64 characters
        // ending in "==" decode to 16 bytes, one block, while 18 bytes would throw.
        val data = cipher.doFinal(inputText)
        return String(data, StandardCharsets.UTF_8)
    }
}
