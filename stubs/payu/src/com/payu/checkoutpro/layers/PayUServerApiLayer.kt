/*
 * Stand-in (PayU CheckoutPro): the checkout's client of PayU's servers, reached at the address of the
 * "payu_server_url" setting (preferences "payu_checkout", else the string resource). It fetches the
 * payment options, has the merchant sign each payment (generateHash) and posts it; the reply's status
 * decides which of the merchant's listener calls follows.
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

    /** runs the request on a worker thread; the JSON reply (or the failure) comes back on the main thread */
    private fun call(path: String, form: Map<String, String?>, done: (JSONObject?, String?) -> Unit) {
        val base = serverUrl()
        EXECUTOR.execute {
            var reply: JSONObject? = null
            var error: String? = null
            try {
                if (base.isEmpty()) throw IllegalStateException("PayU server address is not set")
                val conn = URL(base.trimEnd('/') + path).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                val body = form.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v ?: "", "UTF-8") }
                conn.outputStream.use { it.write(body.toByteArray()) }
                val code = conn.responseCode
                val text = (if (code < 400) conn.inputStream else conn.errorStream).bufferedReader().use { it.readText() }
                reply = JSONObject(text)
                if (code >= 400) error = reply.optString("message", "HTTP $code")
            } catch (e: Exception) {
                error = e.message ?: e.toString()
            }
            main.post { done(reply, error) }
        }
    }

    private fun merchantForm(): HashMap<String, String?> = hashMapOf(
        "key" to payUPaymentParams.key,
        "txnid" to payUPaymentParams.transactionId,
        "amount" to payUPaymentParams.amount
    )

    override fun fetchPaymentOptions(listener: OnFetchPaymentOptionsListener) {
        listener.showProgressDialog(true)
        call("/paymentoptions", merchantForm()) { reply, error ->
            listener.showProgressDialog(false)
            if (reply == null || error != null) {
                listener.onError(ErrorResponse().apply { errorMessage = error })
                return@call
            }
            val response = PaymentStore.Response(reply)
            val modes = buildModes(response)
            PaymentStore.setResponse(response, modes)
            PaymentOptionChargeHelper.addSodexoModes(modes)
            listener.onMoreOptionsFetched(modes)
        }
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
        return modes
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

    /** has the merchant sign the payment, then posts it */
    override fun makePayment(paymentModel: PaymentModel, toolbar: PayuToolbar?) {
        val option = paymentModel.paymentOption ?: return
        val listener = SdkUiInitializer.checkoutProListener ?: return
        val hashMap = PayUHashBuilder(payUPaymentParams).buildHashMap(PAYMENT_HASH)
        listener.generateHash(HashMap<String, String?>(hashMap), object : PayUHashGenerationListener {
            override fun onHashGenerated(map: HashMap<String, String?>) {
                val hash = map[PAYMENT_HASH]
                if (hash.isNullOrEmpty()) {
                    listener.onError(ErrorResponse().apply { errorMessage = "The payment hash is missing" })
                    PaymentStore.checkoutDone.value = true
                    return
                }
                postPayment(option, hash)
            }
        })
    }

    private fun postPayment(option: PaymentOption, hash: String) {
        val params = payUPaymentParams
        val form = merchantForm()
        form["productinfo"] = params.productInfo
        form["firstname"] = params.firstName
        form["email"] = params.email
        form["phone"] = params.phone
        form["surl"] = params.surl
        form["furl"] = params.furl
        for (i in 1..5) form["udf$i"] = params.additionalParams?.get("udf$i") as? String
        form["hash"] = hash
        when (option.paymentType) {
            PaymentType.CARD -> (option as? CardOption)?.let {
                form["pg"] = "CC"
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
        call("/payment", form) { reply, error ->
            val listener = SdkUiInitializer.checkoutProListener
            when {
                reply == null -> listener?.onError(ErrorResponse().apply { errorMessage = error })
                reply.optString("status") == "success" -> listener?.onPaymentSuccess(reply.toString())
                else -> listener?.onPaymentFailure(reply.toString())
            }
            PaymentStore.checkoutDone.value = true
        }
    }

    /** checks a UPI handle with PayU's servers */
    override fun verifyEligibilityAPI(paymentOption: PaymentOption, listener: VerifyServiceListener) {
        val form = merchantForm()
        form["vpa"] = (paymentOption as? UPIOption)?.vpa
        call("/validatevpa", form) { reply, error ->
            listener.eligibilityDetails(ApiResponse().apply {
                status = reply?.optBoolean("isVPAValid") == true
                if (status != true) errorMessage = reply?.optString("message") ?: error ?: ""
                paymentOptionList = arrayListOf(paymentOption)
            })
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
        private val EXECUTOR = Executors.newCachedThreadPool()
    }
}
