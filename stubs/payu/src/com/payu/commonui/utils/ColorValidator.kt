/* Stand-in (PayU common UI): checks a colour text ("#RGB", "#RRGGBB", "#AARRGGBB"). */
package com.payu.commonui.utils

class ColorValidator private constructor() {
    fun isValid(color: String): Boolean = Regex("#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})").matches(color)

    companion object {
        @JvmStatic
        val instance: ColorValidator? = ColorValidator()
    }
}
