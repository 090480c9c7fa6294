/*
 * Declares the single decryption contract shared by the AES helpers, which turn an encoded string
 * into plaintext.
 */
package com.example.birdsong.utils

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Decrypts encrypted text.
 */
interface Decryption {
    /**
     * AESDecryption catches these and returns an empty string, while DNAESHelper lets them
     * propagate.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(encryptedText: String): String
}
