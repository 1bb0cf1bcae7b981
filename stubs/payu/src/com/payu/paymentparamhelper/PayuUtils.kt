/* Stand-in (PayU payment params helper, later release): builds "key":"value" pairs of the SI details. */
package com.payu.paymentparamhelper

object PayuUtils {
    /** `"key":"value",` for the JSON text of the SI details; the caller closes the object. */
    @JvmStatic
    fun appendKeyValueToStingBuilder(key: String, value: Any?): String = "\"$key\":\"$value\","
}
