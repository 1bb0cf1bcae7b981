/*
 * Stand-in (PayU checkout UI, later release): checks and conversions the checkout screens share
 * (amounts, phone numbers, option lookups, the stored user consent).
 */
package com.payu.ui.model.utils

import android.content.Context
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.PayUSIParams
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.utils.PaymentStore
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Utils {
    private const val PREFS = "payu_checkout_user"
    private const val RUPEE = "\u20B9"

    @JvmStatic fun isValidPhoneNumber(number: String?): Boolean = number != null && Regex("[6-9][0-9]{9}").matches(number)
    @JvmStatic fun isValidNumber(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }
    @JvmStatic fun isValidNumberFormat(text: String?): Boolean = isValidNumber(text)
    @JvmStatic fun isValidPanNumber(pan: String?): Boolean = pan != null && Regex("[A-Z]{5}[0-9]{4}[A-Z]").matches(pan)
    @JvmStatic fun isValidBajajcardNumber(number: String?): Boolean = number != null && number.length == 16 && isValidNumber(number)

    /** "MM/YY" of a month not yet past */
    @JvmStatic
    fun isValidExpiry(expiry: String?): Boolean {
        val parts = expiry?.split("/") ?: return false
        if (parts.size != 2 || !isValidNumber(parts[0]) || !isValidNumber(parts[1])) return false
        val month = parts[0].toInt()
        val year = parts[1].toInt().let { if (it < 100) 2000 + it else it }
        val now = Calendar.getInstance()
        return month in 1..12 && (year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month > now.get(Calendar.MONTH)))
    }

    @JvmStatic fun toDoubleOrZero(text: String?): Double = text?.replace(",", "")?.toDoubleOrNull() ?: 0.0
    @JvmStatic fun toStringFormatted(value: Double?): String = DecimalFormat("0.00").format(value ?: 0.0)
    @JvmStatic fun formatAmount(amount: String?): String = RUPEE + toStringFormatted(toDoubleOrZero(amount))
    @JvmStatic fun getFormattedAmount(amount: Double?, context: Context): String = RUPEE + DecimalFormat("#,##0.00").format(amount ?: 0.0)
    @JvmStatic fun removeRupeeSymbolFromPrefix(text: String): String = text.removePrefix(RUPEE).trim()
    @JvmStatic fun formatDate(date: String?, from: String, to: String): String? = try {
        SimpleDateFormat(to, Locale.ENGLISH).format(SimpleDateFormat(from, Locale.ENGLISH).parse(date ?: "")!!)
    } catch (e: Exception) {
        date
    }

    @JvmStatic
    fun getPaymentModel(option: PaymentOption, flowState: PaymentFlowState?): PaymentModel = PaymentModel().apply {
        paymentOption = option
        paymentFlowState = flowState
    }

    @JvmStatic
    fun getValueFromPaymentOption(key: String, params: Map<String, Any?>?): Any? = params?.get(key)

    @JvmStatic fun getBankCodeFromMap(params: Map<String, Any?>): String? = params["bankCode"] as? String

    /** the offer category of a pg or payment type name */
    @JvmStatic
    fun getCategoryForOffer(type: String?): String? = when (type?.uppercase()) {
        "NB" -> "NETBANKING"
        "CC", "DC", "CARD" -> "CREDITCARD"
        "UPI", "UPI_INTENT" -> "UPI"
        "CASH", "WALLET" -> "CASHCARD"
        "EMI" -> "EMI"
        else -> null
    }

    @JvmStatic fun getDefaultDrawable(type: PaymentType?): Int = when (type) {
        PaymentType.UPI, PaymentType.UPI_INTENT -> R.drawable.payu_upi
        else -> R.drawable.payu_cards_placeholder
    }

    @JvmStatic fun isSiTxn(): Boolean = getSIParams() != null
    @JvmStatic fun getSIParams(): PayUSIParams? = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams
    @JvmStatic fun isEnachPayment(type: PaymentType?): Boolean = false

    /** whether the user's offer (its map is keyed by offer category) is for the payment type */
    @JvmStatic
    fun isOfferAvailableInPaymentType(type: PaymentType): Boolean =
        getCategoryForOffer(type.name) == com.payu.base.models.InternalConfig.userSelectedOfferInfo?.offerMap?.keys?.firstOrNull()

    @JvmStatic
    fun isListHasItemsWithoutSodexoAndClw(modes: ArrayList<PaymentMode>?): Boolean =
        modes?.any { it.type != PaymentType.SODEXO && it.type != PaymentType.OLW } == true

    @JvmStatic
    fun isPaymentOptionAvailable(options: ArrayList<PaymentOption>, code: String): Boolean =
        options.any { it.bankCode.equals(code, true) || it.paymentType?.name == code }

    @JvmStatic
    fun getUpiCollectPaymentOption(options: ArrayList<PaymentOption>?): PaymentOption? =
        options?.firstOrNull { it is UPIOption && it.paymentType == PaymentType.UPI }

    private fun banks(type: PaymentType) =
        PaymentStore.getOptionsByType()[type]?.values?.sortedBy { it.bankName } ?: emptyList()

    /** the first banks of the net banking list, shown as tiles */
    @JvmStatic fun getTopBankList(): ArrayList<PaymentOption> = ArrayList(banks(PaymentType.NB).take(TOP_BANKS))
    @JvmStatic fun getOtherBanksList(): ArrayList<PaymentOption> = ArrayList(banks(PaymentType.NB).drop(TOP_BANKS))
    @JvmStatic fun getUpiIntentList(): ArrayList<PaymentOption> = ArrayList(banks(PaymentType.UPI_INTENT))
    private const val TOP_BANKS = 4

    @JvmStatic fun getUpiAnalyticsString(context: Context): String = "upi_intent:" + context.packageName

    @JvmStatic
    fun getGlobalVaultStoredUserToken(context: Context): Pair<String?, String?> {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return Pair(prefs.getString("gv_user_token", null), prefs.getString("gv_mobile", null))
    }

    /** keeps the token of the user logged in to the saved options, and the user's mobile */
    @JvmStatic
    fun storeGlobalVaultUserToken(context: Context, token: String, mobile: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("gv_user_token", token).putString("gv_mobile", mobile).apply()
    }

    /** a saved option as the lists show it: the bank or app, then the masked card number or the handle */
    @JvmStatic
    fun savedOptionLabel(option: PaymentOption): String =
        option.bankName + " " + ((option as? com.payu.base.models.CardOption)?.cardNumber ?: (option as? UPIOption)?.vpa).orEmpty()

    @JvmStatic
    fun getUserConsent(context: Context): Boolean? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return if (prefs.contains("consent")) prefs.getBoolean("consent", false) else null
    }

    @JvmStatic
    fun storeUserConsent(context: Context, consent: Boolean?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("consent", consent == true).apply()
    }
}

/** Ignores a second click within a second. */
object MultipleClickHandler {
    private var last = 0L

    @JvmStatic
    fun isSafeOnClickListener(): Boolean {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last < 1000) return false
        last = now
        return true
    }
}

enum class CPCallbackType { Cancel, Success, Failure }
