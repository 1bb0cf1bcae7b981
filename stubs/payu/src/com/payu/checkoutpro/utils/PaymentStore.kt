/*
 * Stand-in (PayU CheckoutPro, later release): the payment options PayU's servers sent for this
 * checkout (banks, wallets, cards, UPI, EMI, the merchant's offers), kept for the converters and
 * screens, and the modes built from them.
 */
package com.payu.checkoutpro.utils

import androidx.lifecycle.MutableLiveData
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.ui.SdkUiInitializer
import org.json.JSONArray
import org.json.JSONObject

object PaymentStore {

    /** One bank, wallet or card network of the options reply. */
    class Entry(val bankCode: String?, val bankName: String?, val additionalCharge: String?)

    class TaxSpecification(json: JSONObject?) {
        val ccTaxValue: String? = json?.optString("cc", null)
        val dcTaxValue: String? = json?.optString("dc", null)
        val nbTaxValue: String? = json?.optString("nb", null)
        val upiTaxValue: String? = json?.optString("upi", null)
        val cashTaxValue: String? = json?.optString("cash", null)
        val bnplTaxValue: String? = json?.optString("bnpl", null)
        val mealCardTaxValue: String? = json?.optString("mealCard", null)
    }

    class MerchantInfo(val walletIdentifier: String?)

    class Upi(val additionalCharge: String?)

    /** An EMI bank and its tenures. */
    class EmiBank(val bankCode: String, val bankName: String, val tenures: List<Tenure>)
    class Tenure(val bankCode: String, val months: Int, val interestRate: Double)

    /** The options reply of PayU's servers. */
    class Response(json: JSONObject) {
        val netBanks = entries(json.optJSONArray("netBanks"))
        val cashCard = entries(json.optJSONArray("wallets"))
        val creditCard = entries(json.optJSONArray("creditCard"))
        val debitCard = entries(json.optJSONArray("debitCard"))
        val bnpl = entries(json.optJSONArray("bnpl"))
        val mealCard = entries(json.optJSONArray("mealCard"))
        val upi: Upi? = json.optJSONObject("upi")?.let { Upi(it.optString("additionalCharge", null)) }
        val taxSpecification = TaxSpecification(json.optJSONObject("taxSpecification"))
        val merchantInfo = MerchantInfo(json.optJSONObject("merchantInfo")?.optString("walletIdentifier", null))
        val isClosedLoopWalletPayAvailable = json.optBoolean("closedLoopWallet")
        val isSodexoAvailable = json.optBoolean("sodexo")
        val upiHandles: List<String> = json.optJSONArray("upiHandles").strings()
        val emi: List<EmiBank> = json.optJSONArray("emi").objects().map { bank ->
            EmiBank(bank.optString("bankCode"), bank.optString("bankName"), bank.optJSONArray("tenures").objects()
                .map { Tenure(it.optString("bankCode"), it.optInt("months"), it.optDouble("interestRate")) })
        }
        /** the keys of the merchant's offers */
        val offerKeys: List<String> = json.optJSONArray("offers").objects().map { it.optString("offerKey") }
        val isQuickPayAvailable = json.optBoolean("quickPay")

        private fun entries(array: JSONArray?): ArrayList<Entry> {
            val list = ArrayList<Entry>()
            for (i in 0 until (array?.length() ?: 0)) {
                val o = array!!.getJSONObject(i)
                list.add(Entry(o.optString("bankCode"), o.optString("bankName"), o.optString("additionalCharge", null)))
            }
            return list
        }

        private fun JSONArray?.strings(): List<String> = (0 until (this?.length() ?: 0)).map { this!!.getString(it) }
        private fun JSONArray?.objects(): List<JSONObject> = (0 until (this?.length() ?: 0)).map { this!!.getJSONObject(it) }
    }

    /** What the merchant's account allows for stored (closed loop / meal card) wallets. */
    class Store {
        var isBlocked = false
        var sodexoId: String? = null
    }

    private val store = Store()
    private var response: Response? = null
    private val optionsByType = HashMap<PaymentType, HashMap<String, PaymentOption>>()

    /** true once the checkout's payment has an outcome (the checkout screen then closes) */
    @JvmField val checkoutDone = MutableLiveData<Boolean>()

    @JvmStatic fun getStoreInstance() = store
    @JvmStatic fun getPayuResponse() = response
    @JvmStatic fun getBaseApiLayerInstance(): BaseApiLayer? = SdkUiInitializer.apiLayer
    @JvmStatic fun getOptionsByType(): HashMap<PaymentType, HashMap<String, PaymentOption>> = optionsByType

    /** keeps a new options reply and indexes its options by type and bank code */
    fun setResponse(reply: Response?, modes: List<PaymentMode>) {
        response = reply
        optionsByType.clear()
        modes.forEach { mode ->
            val type = mode.type ?: return@forEach
            mode.optionDetail?.forEach { option ->
                optionsByType.getOrPut(type) { HashMap() }[option.bankCode ?: ""] = option
            }
        }
    }

    @JvmStatic
    fun buildWalletMode(reply: Response?): PaymentMode = storedCardMode(PaymentType.OLW, "Closed loop wallet", reply?.merchantInfo?.walletIdentifier)

    @JvmStatic
    fun buildSodexoMode(reply: Response?): PaymentMode = storedCardMode(PaymentType.SODEXO, "Meal card", store.sodexoId)

    private fun storedCardMode(type: PaymentType, name: String, code: String?): PaymentMode =
        PaymentMode(type, name).apply {
            optionDetail = arrayListOf(SodexoCardOption().apply {
                bankName = name
                bankCode = code
                paymentType = type
            })
        }
}
