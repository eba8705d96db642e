/*
 * Checks a store purchase's signature by decoding the base64 X.509 RSA public key and verifying
 * the SHA1withRSA signature over the signed data's bytes.
 */
package com.news.receipt.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** Checks a store purchase's signature against the app's public key (base64, X.509). */
object Security {
    @JvmStatic
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Empty inputs return false before any key work, and any decoding, key or signature
        // exception is caught as false.
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        return try {
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }
}
