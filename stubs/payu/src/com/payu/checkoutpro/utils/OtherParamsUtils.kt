/* Stand-in (PayU CheckoutPro, later release): the otherParams map of an option and card schemes. */
package com.payu.checkoutpro.utils

import com.payu.base.models.CardScheme

object OtherParamsUtils {
    /** {"pg": pg, "bankCode": bankCode}, the keys the screens read back */
    @JvmStatic
    fun buildOtherParams(pg: String, bankCode: String?): HashMap<String, Any?> =
        hashMapOf("pg" to pg, "bankCode" to bankCode)

    /** the scheme a card network code names, null when it names none */
    @JvmStatic
    fun resolveCardScheme(code: String?): CardScheme? =
        CardScheme.values().firstOrNull { it.name.equals(code, true) }
}
