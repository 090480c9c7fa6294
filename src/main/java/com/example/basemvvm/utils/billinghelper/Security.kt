package com.example.basemvvm.utils.billinghelper

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Security-related methods for verifying purchase signatures on the device.
 */
internal object Security {
    private const val TAG = "BillingHelper/Security"
    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"
    var enableLogging = false

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     *
     * @param base64PublicKey Base64-encoded RSA public key
     * @param signedData signed data from purchase receipt
     * @param signature signature of the signed data
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Any empty input fails without touching the key or signature, so an empty key never
        // reaches key generation.
        return if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(
                signature
            )
        ) {
            if (enableLogging) Log.w(TAG, "Purchase verification failed: missing data.")
            false
        } else verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    /**
     * Generates the public key.
     *
     * @param encodedPublicKey Base64-encoded RSA public key
     */
    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        // A missing RSA provider is a platform fault and is rethrown unchecked; a malformed key
        // becomes the IOException callers must handle.
        return try {
            // A key string that is not valid Base64 throws IllegalArgumentException here, which is
            // not caught in this method.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            if (enableLogging) Log.w(TAG, msg)
            throw IOException(msg)
        }
    }

    /**
     * Verifies that the signature matches the
     * computed signature on the data.
     *
     * Returns true if the data is correctly signed.
     *
     * @param publicKey public key to verify with
     * @param signedData signed data
     * @param signature Base64-encoded signature
     */
    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray
        // A signature that is not valid Base64 counts as a failed verification rather than an
        // error.
        signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            if (enableLogging) Log.w(TAG, "Base64 decoding failed.")
            return false
        }
        return try {
            // The algorithm must match how the receipt was signed, SHA1withRSA, or every genuine
            // purchase is rejected.
            val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
            signatureAlgorithm.initVerify(publicKey)
            // Bytes use the platform default charset, which must match the bytes that were signed.
            signatureAlgorithm.update(signedData.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                if (enableLogging) Log.w(TAG, "Signature verification failed...")
                return false
            }
            true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            if (enableLogging) Log.w(TAG, "Invalid key specification.")
            false
        } catch (e: SignatureException) {
            if (enableLogging) Log.w(TAG, "Signature exception.")
            false
        }
    }
}
