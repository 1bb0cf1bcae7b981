/*
 * Appends "_PPE" to a base value, so "KEY" becomes "KEY_PPE".
 */
package app.keys

class PpeKeyFormatter(@JvmField val isPPE: Boolean) {
    fun withPpeSuffix(baseValue: String): String {
        return "${baseValue}${"_PPE"}"
    }
}
