package com.beldero.payu

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * PayU hashes computed in the app from the merchant key and salt of the login reply (used by
 * PayuPGActivity and PayuMActivity for the CheckoutPro hash requests).
 */
object HashGenerationUtils {

    /**
     * The PayU hash: SHA-512 of the hash string followed by the salt, as lower-case hex; "" when
     * it cannot be computed.
     */
    @JvmStatic
    fun generateHashFromSDK(hashData: String, salt: String): String {
        return try {
            // The salt is appended with nothing between, e.g. "a|b|" and "s" hash "a|b|s". SHA-512
            // gives 64 bytes, so 128 hex characters.
            hex(MessageDigest.getInstance("SHA-512").digest((hashData + salt).toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The lookup API hash ("lookup_api_hash"): HMAC-SHA1 of the hash string keyed with the given
     * merchant key, as lower-case hex; "" when it cannot be computed. The salt is not part of it.
     */
    @JvmStatic
    fun generateHashFromSDK(hashData: String, salt: String, merchantKey: String): String {
        return try {
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(SecretKeySpec(merchantKey.toByteArray(Charsets.UTF_8), "HmacSHA1"))
            // HMAC-SHA1 gives 20 bytes, so 40 hex characters.
            hex(mac.doFinal(hashData.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * %02x keeps the leading zero and treats a byte as unsigned, e.g. 10 gives "0a" and -1 gives
     * "ff".
     */
    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
