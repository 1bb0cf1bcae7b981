/*
 * Stand-in (PayU CheckoutPro): the checkout's client of PayU's servers, reached at the address of the
 * "payu_server_url" setting (preferences "payu_checkout", else the string resource). It fetches the
 * payment options, checks UPI handles and posts payments, each signed by the merchant (the hash it
 * hands in, or generateHash over the string PayUHashBuilder builds); a payment's reply goes to the
 * merchant's success or failure URL and its status decides which of the merchant's listener calls follows.
 */
package com.payu.checkoutpro.layers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.listeners.OnCardBinInfoListener
import com.payu.base.listeners.OnCheckOfferDetailsListener
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.listeners.OnEmiDetailsListener
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnFetchPaymentOptionsListener
import com.payu.base.listeners.OnIFSCDetailsListener
import com.payu.base.listeners.OnLookupApiListener
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.BaseConfig
import com.payu.base.models.CardOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageParam
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.PayuToolbar
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.factory.PayUHashBuilder
import com.payu.checkoutpro.reConverter.PaymentOptionChargeHelper
import com.payu.checkoutpro.utils.OtherParamsUtils
import com.payu.checkoutpro.utils.PaymentStore
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUHashGenerationListener
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class PayUServerApiLayer(private val context: Context, params: PayUPaymentParams, config: BaseConfig) :
    BaseApiLayer(params, config) {

    private val main = Handler(Looper.getMainLooper())

    private fun serverUrl(): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(SETTING, null) ?: context.getString(R.string.payu_server_url)

    /** posts the form on a worker thread; the JSON reply (or the failure) comes back on the main thread */
    private fun call(path: String, form: Map<String, String?>, done: (JSONObject?, String?) -> Unit) {
        val base = serverUrl()
        EXECUTOR.execute {
            var reply: JSONObject? = null
            var error: String? = null
            try {
                if (base.isEmpty()) throw IllegalStateException("PayU server address is not set")
                val (code, text) = post(base.trimEnd('/') + path, form)
                reply = JSONObject(text)
                if (code >= 400) {
                    error = reply.optString("message", "HTTP $code")
                    reply = null
                }
            } catch (e: Exception) {
                error = e.message ?: e.toString()
            }
            main.post { done(reply, error) }
        }
    }

    private fun post(url: String, form: Map<String, String?>): Pair<Int, String> {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        val body = form.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v ?: "", "UTF-8") }
        conn.outputStream.use { it.write(body.toByteArray()) }
        val code = conn.responseCode
        val text = (if (code < 400) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
        return Pair(code, text)
    }

    /**
     * has the merchant sign (generateHash) the hash string PayUHashBuilder builds for the hash name;
     * the hash, or null when none can be had, comes to done
     */
    private fun sign(hashName: String, done: (String?) -> Unit) {
        val listener = SdkUiInitializer.checkoutProListener
        val map = PayUHashBuilder(payUPaymentParams).buildHashMap(hashName)
        if (listener == null || map["hashString"] == null) {
            done(null)
            return
        }
        listener.generateHash(HashMap<String, String?>(map), object : PayUHashGenerationListener {
            override fun onHashGenerated(map: HashMap<String, String?>) {
                done(map[hashName])
            }
        })
    }

    /** a command of PayU's web service, signed key|command|var1| */
    private fun command(command: String, var1: String, hash: String?, done: (JSONObject?, String?) -> Unit) {
        if (hash.isNullOrEmpty()) {
            done(null, "The $command hash is missing")
            return
        }
        call("/merchant/postservice", hashMapOf("key" to payUPaymentParams.key, "command" to command, "var1" to var1, "hash" to hash), done)
    }

    override fun fetchPaymentOptions(listener: OnFetchPaymentOptionsListener) {
        listener.showProgressDialog(true)
        val userCredential = payUPaymentParams.userCredential.takeUnless { it.isNullOrEmpty() } ?: "default"
        val fetch = { hash: String? ->
            command(OPTIONS_HASH, userCredential, hash) { reply, error ->
                listener.showProgressDialog(false)
                if (reply == null) {
                    listener.onError(ErrorResponse().apply { errorMessage = error })
                } else {
                    val response = PaymentStore.Response(reply)
                    val modes = buildModes(response)
                    PaymentStore.setResponse(response, modes)
                    PaymentOptionChargeHelper.addSodexoModes(modes)
                    listener.onMoreOptionsFetched(modes)
                }
            }
        }
        // the merchant may hand the hash of this call in with its parameters
        val given = payUPaymentParams.additionalParams?.get(OPTIONS_HASH) as? String
        if (!given.isNullOrEmpty()) fetch(given) else sign(OPTIONS_HASH, fetch)
    }

    /** the modes of the options reply, in the merchant's order where it names one */
    private fun buildModes(response: PaymentStore.Response): ArrayList<PaymentMode> {
        val modes = ArrayList<PaymentMode>()
        if (response.creditCard.isNotEmpty() || response.debitCard.isNotEmpty()) {
            modes.add(PaymentMode(PaymentType.CARD, "Cards").apply {
                optionDetail = arrayListOf(CardOption().apply { paymentType = PaymentType.CARD })
            })
        }
        if (response.netBanks.isNotEmpty()) {
            modes.add(mode(PaymentType.NB, "Net Banking", "nb", response.netBanks))
        }
        if (response.upi != null) {
            modes.add(PaymentMode(PaymentType.UPI, "UPI").apply {
                optionDetail = arrayListOf(UPIOption().apply {
                    bankName = "UPI"
                    bankCode = "UPI"
                    paymentType = PaymentType.UPI
                    otherParams = OtherParamsUtils.buildOtherParams("upi", "UPI")
                    PaymentOptionChargeHelper.applyChargesByType(this, PaymentType.UPI)
                })
            })
        }
        if (response.cashCard.isNotEmpty()) {
            modes.add(mode(PaymentType.WALLET, "Wallets", "cash", response.cashCard))
        }
        // the types the merchant's order names come first, in that order
        val order = config.paymentModesOrder?.mapNotNull { it.type }?.distinct().orEmpty()
        return ArrayList(modes.sortedBy { mode -> order.indexOf(mode.type).let { if (it < 0) order.size else it } })
    }

    private fun mode(type: PaymentType, name: String, pg: String, entries: List<PaymentStore.Entry>) =
        PaymentMode(type, name).apply {
            optionDetail = ArrayList(entries.map { entry ->
                PaymentOption().apply {
                    bankName = entry.bankName ?: ""
                    bankCode = entry.bankCode
                    paymentType = type
                    otherParams = OtherParamsUtils.buildOtherParams(pg, entry.bankCode)
                    PaymentOptionChargeHelper.applyChargesByType(this, type)
                }
            })
        }

    /** has the merchant sign the payment, then posts it; the outcome goes to the merchant's pages and listener */
    override fun makePayment(paymentModel: PaymentModel, toolbar: PayuToolbar?) {
        val option = paymentModel.paymentOption ?: return
        sign(PAYMENT_HASH) { hash ->
            if (hash.isNullOrEmpty()) {
                finish { it.onError(ErrorResponse().apply { errorMessage = "The payment hash is missing" }) }
            } else {
                postPayment(option, hash)
            }
        }
    }

    private fun postPayment(option: PaymentOption, hash: String) {
        val params = payUPaymentParams
        val form = hashMapOf(
            "key" to params.key, "txnid" to params.transactionId, "amount" to params.amount,
            "productinfo" to params.productInfo, "firstname" to params.firstName, "email" to params.email,
            "phone" to params.phone, "surl" to params.surl, "furl" to params.furl, "hash" to hash
        )
        for (i in 1..5) form["udf$i"] = params.additionalParams?.get("udf$i") as? String
        when (option.paymentType) {
            PaymentType.CARD -> (option as? CardOption)?.let {
                form["pg"] = if (it.cardBinInfo?.cardType == com.payu.base.models.CardType.DC) "DC" else "CC"
                form["bankcode"] = form["pg"]
                form["ccnum"] = it.cardNumber?.replace(" ", "")
                form["ccexpmon"] = it.expiryMonth
                form["ccexpyr"] = it.expiryYear
                form["ccvv"] = it.cvv
                form["ccname"] = it.nameOnCard
            }
            PaymentType.UPI -> {
                form["pg"] = "UPI"
                form["vpa"] = (option as? UPIOption)?.vpa
            }
            PaymentType.NB -> {
                form["pg"] = "NB"
                form["bankcode"] = option.bankCode
            }
            PaymentType.WALLET -> {
                form["pg"] = "CASH"
                form["bankcode"] = option.bankCode
            }
            else -> form["pg"] = option.paymentType?.name
        }
        call("/_payment", form) { reply, error ->
            if (reply == null) {
                finish { it.onError(ErrorResponse().apply { errorMessage = error }) }
                return@call
            }
            val success = reply.optString("status") == "success"
            // as PayU's page does in the browser: the reply is posted to the merchant's success or failure URL
            val page = if (success) params.surl else params.furl
            EXECUTOR.execute {
                try {
                    if (!page.isNullOrEmpty()) post(page, reply.keys().asSequence().associateWith { reply.optString(it) })
                } catch (e: Exception) {
                    android.util.Log.w("PayUServerApiLayer", "merchant page $page: $e")
                }
                main.post {
                    finish { if (success) it.onPaymentSuccess(reply.toString()) else it.onPaymentFailure(reply.toString()) }
                }
            }
        }
    }

    /** the checkout has an outcome: the merchant's listener hears it and the checkout screen closes */
    private fun finish(outcome: (com.payu.ui.model.listeners.PayUCheckoutProListener) -> Unit) {
        PaymentStore.checkoutDone.value = true
        SdkUiInitializer.checkoutProListener?.let(outcome)
    }

    /** checks a UPI handle with PayU's servers (signed key|validateVPA|handle|) */
    override fun verifyEligibilityAPI(paymentOption: PaymentOption, listener: VerifyServiceListener) {
        val vpa = (paymentOption as? UPIOption)?.vpa.orEmpty()
        val answer = { valid: Boolean, message: String? ->
            listener.eligibilityDetails(ApiResponse().apply {
                status = valid
                if (!valid) errorMessage = message ?: context.getString(R.string.payu_invalid_vpa)
                paymentOptionList = arrayListOf(paymentOption)
            })
        }
        if (paymentOption !is UPIOption) {
            answer(false, context.getString(R.string.payu_mobile_not_eligible_error))
            return
        }
        // PayUHashBuilder takes the handle to sign from the parameters
        val additional = payUPaymentParams.additionalParams ?: HashMap<String, Any?>().also { payUPaymentParams.additionalParams = it }
        additional[VPA_HASH] = vpa
        sign(VPA_HASH) { hash ->
            command(VPA_HASH, vpa, hash) { reply, error ->
                answer(reply?.optInt("isVPAValid") == 1, if (reply == null) error else null)
            }
        }
    }

    override fun getImageForPaymentOption(imageParam: ImageParam, listener: OnFetchImageListener) {
        val url = imageParam.paymentOption?.imageURL ?: return
        com.payu.assetprovider.task.ImageFetchTask().apply { onResult = { listener.onImageGenerated(it) } }.execute(url)
    }

    override fun connectListener(activity: Activity, listener: BaseTransactionListener) {}
    override fun getCardBinInfo(cardNumber: String, listener: OnCardBinInfoListener) {}
    override fun emiDetails(listener: OnEmiDetailsListener) {}
    override fun deleteSavedOption(paymentOption: PaymentOption, listener: OnDeleteSavedOptionListener) {}
    override fun checkOfferDetails(paymentOption: PaymentOption, listener: OnCheckOfferDetailsListener) {}
    override fun callLookupApi(cardOption: CardOption, listener: OnLookupApiListener) {}
    override fun fetchIFSCDetails(ifsc: String, listener: OnIFSCDetailsListener) {}
    override fun getBalanceFromSodexo(listener: OnFetchPaymentOptionsListener) {}

    companion object {
        const val PREFS = "payu_checkout"
        const val SETTING = "payu_server_url"
        private const val PAYMENT_HASH = "payment_source"
        private const val OPTIONS_HASH = "payment_related_details_for_mobile_sdk"
        private const val VPA_HASH = "validateVPA"
        private val EXECUTOR = Executors.newCachedThreadPool()
    }
}
