/*
 * Stand-in (PayU CheckoutPro): the checkout's client of PayU's servers, reached at the address of the
 * "payu_server_url" setting (preferences "payu_checkout", else the string resource). It fetches the
 * payment options, logs a user in to the saved options (an OTP to the mobile, then a token kept on the
 * device) and fetches them, checks UPI handles, EMI eligibility and offers, and posts payments, each
 * signed by the merchant (the hash it hands in, or generateHash over the string PayUHashBuilder
 * builds); a card whose bank asks for an OTP goes to OTP assist. A payment's reply goes to the
 * merchant's success or failure URL and its status decides which of the merchant's listener calls follows.
 */
package com.payu.checkoutpro.layers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
import com.payu.base.models.EMIOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.PayuToolbar
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SelectedOfferInfo
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.factory.PayUHashBuilder
import com.payu.checkoutpro.reConverter.PaymentOptionChargeHelper
import com.payu.checkoutpro.reConverter.SavedCardConverter
import com.payu.checkoutpro.reConverter.UpiOptionConverter
import com.payu.checkoutpro.utils.OtherParamsUtils
import com.payu.checkoutpro.utils.PaymentStore
import com.payu.india.Model.QuickPay.QuickPaySavedOption
import com.payu.otpassist.OtpAssistRegistry
import com.payu.otpassist.OtpAssistSheet
import com.payu.otpassist.listeners.OtpAssistListener
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.Utils
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class PayUServerApiLayer(private val context: Context, params: PayUPaymentParams, config: BaseConfig) :
    BaseApiLayer(params, config) {

    private val main = Handler(Looper.getMainLooper())
    /** the screen the checkout shows on and its listener, told the next step of a payment that needs more input */
    private var host: WeakReference<FragmentActivity>? = null
    private var transactionListener: BaseTransactionListener? = null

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
    private fun sign(hashName: String, done: (String?) -> Unit) =
        signString(PayUHashBuilder(payUPaymentParams).buildHashMap(hashName), hashName, done)

    /** has the merchant sign the map's hashString under the hash name; the hash, or null, comes to done */
    private fun signString(map: Map<String, String>, hashName: String, done: (String?) -> Unit) {
        val listener = SdkUiInitializer.checkoutProListener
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

    /** a command of PayU's web service, signed key|command|var1|; its other variables (var2...) go unsigned */
    private fun command(command: String, var1: String, hash: String?, vars: Map<String, String?> = emptyMap(),
                        done: (JSONObject?, String?) -> Unit) {
        if (hash.isNullOrEmpty()) {
            done(null, "The $command hash is missing")
            return
        }
        call("/merchant/postservice", hashMapOf("key" to payUPaymentParams.key, "command" to command, "var1" to var1, "hash" to hash) + vars, done)
    }

    /** the merchant's additional parameters, where PayUHashBuilder finds the variables to sign */
    private fun additional(): HashMap<String, Any?> =
        payUPaymentParams.additionalParams ?: HashMap<String, Any?>().also { payUPaymentParams.additionalParams = it }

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
                    // a new checkout: the merchant's offers are checked on the option chosen, none is chosen yet
                    InternalConfig.isOfferEnabled = response.offerKeys.isNotEmpty()
                    InternalConfig.isQuickPayEnabled = response.isQuickPayAvailable
                    InternalConfig.selectedOfferInfo = null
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
        if (response.emi.isNotEmpty()) {
            // the banks, each with its tenures
            modes.add(PaymentMode(PaymentType.EMI, "EMI").apply {
                optionDetail = ArrayList(response.emi.map { bank ->
                    emiOption(bank.bankName, bank.bankCode).apply {
                        isBankOption = true
                        optionList = ArrayList(bank.tenures.map { tenure ->
                            emiOption("${tenure.months} months", tenure.bankCode).apply {
                                bankShortName = bank.bankCode
                                months = tenure.months
                                interestRate = tenure.interestRate
                            }
                        })
                    }
                })
            })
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

    private fun emiOption(name: String, code: String) = EMIOption().apply {
        bankName = name
        bankCode = code
        paymentType = PaymentType.EMI
        otherParams = OtherParamsUtils.buildOtherParams("emi", code)
    }

    /** an EMI bank chosen: the checkout asks for the payer's details (EmiFragment); any other option is paid */
    override fun updatePaymentState(paymentModel: PaymentModel, toolbar: PayuToolbar?) {
        val option = paymentModel.paymentOption
        if (option is EMIOption && option.isBankOption) transactionListener?.loadNextState(paymentModel)
        else makePayment(paymentModel, toolbar)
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
                if (it is SavedCardOption) {
                    // paid by the saved card's token, for the logged-in user
                    form["store_card_token"] = it.cardToken
                    form["user_credentials"] = it.userCredential
                    form["user_token"] = Utils.getGlobalVaultStoredUserToken(context).first
                    return@let
                }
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
            PaymentType.EMI -> {
                form["pg"] = "EMI"
                form["bankcode"] = option.bankCode
                form["phone"] = option.phoneNumber ?: params.phone
                form["pan"] = (option.otherParams as? Map<*, *>)?.get("pan") as? String
            }
            else -> form["pg"] = option.paymentType?.name
        }
        // the offer checked on this option goes with it
        InternalConfig.selectedOfferInfo?.takeIf { it.isValid }?.offerMap?.get(Utils.getCategoryForOffer(option.paymentType?.name))
            ?.let { form["offer_key"] = it.offerKey }
        call("/_payment", form) { reply, error ->
            when {
                reply == null -> finish { it.onError(ErrorResponse().apply { errorMessage = error }) }
                reply.optString("status") == "pending" && reply.has("otpPostUrl") -> otpAssist(form, reply.optString("otpPostUrl"))
                else -> deliver(reply)
            }
        }
    }

    /** the payment's reply, as PayU's page does in the browser: posted to the merchant's success or failure URL, then the listener */
    private fun deliver(reply: JSONObject) {
        val success = reply.optString("status") == "success"
        val page = if (success) payUPaymentParams.surl else payUPaymentParams.furl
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

    /**
     * The card's bank asks for an OTP: OTP assist's sheet over the checkout (OtpAssistSheet) takes it
     * and posts it to the address PayU gave, then polls the payment's status (the tree's SecureTxnApi
     * and StatusPollTask), signed by the merchant; the status it ends with is the payment's reply.
     */
    private fun otpAssist(form: Map<String, String?>, otpPostUrl: String) {
        val postData = form.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v ?: "", "UTF-8") }
        OtpAssistRegistry.config = OtpAssistRegistry.Config(postData, payUPaymentParams.isProduction, serverUrl(), otpPostUrl)
        OtpAssistRegistry.callback = object : OtpAssistListener {
            override fun generateHash(hashMap: HashMap<String, String>, listener: com.payu.otpassist.listeners.PayUHashGenerationListener) {
                val name = hashMap["hashName"] ?: return
                signString(hashMap, name) { hash -> listener.onHashGenerated(HashMap<Any, Any?>().apply { if (hash != null) put(name, hash) }) }
            }
            override fun onPaymentSuccess(merchantResponse: Any?, payuResponse: Any?) = deliver(JSONObject(payuResponse.toString()))
            override fun onPaymentFailure(merchantResponse: Any?, payuResponse: Any?) = deliver(JSONObject(payuResponse.toString()))
            override fun onError(errorCode: String, errorMessage: String?) = finish { it.onError(ErrorResponse().apply { this.errorMessage = errorMessage }) }
        }
        val screen = host?.get()?.takeUnless { it.isFinishing }
        if (screen == null) finish { it.onError(ErrorResponse().apply { errorMessage = "The checkout is closed" }) }
        else OtpAssistSheet(screen).show()
    }

    /** the checkout has an outcome: the merchant's listener hears it and the checkout screen closes */
    private fun finish(outcome: (com.payu.ui.model.listeners.PayUCheckoutProListener) -> Unit) {
        PaymentStore.checkoutDone.value = true
        SdkUiInitializer.checkoutProListener?.let(outcome)
    }

    /**
     * checks a UPI handle with PayU's servers (signed key|validateVPA|handle|), or whether the mobile
     * of an EMI tenure may pay by its bank's EMI (get_checkout_details)
     */
    override fun verifyEligibilityAPI(paymentOption: PaymentOption, listener: VerifyServiceListener) {
        val vpa = (paymentOption as? UPIOption)?.vpa.orEmpty()
        val answer = { valid: Boolean, message: String? ->
            listener.eligibilityDetails(ApiResponse().apply {
                status = valid
                if (!valid) errorMessage = message ?: context.getString(R.string.payu_invalid_vpa)
                paymentOptionList = arrayListOf(paymentOption)
            })
        }
        if (paymentOption is EMIOption) {
            // unknown until PayU answers for this mobile at the tenure's bank
            paymentOption.isEligible = false
            val asked = JSONObject().put("bankCode", paymentOption.bankShortName ?: paymentOption.bankCode)
                .put("mobile", paymentOption.phoneNumber.orEmpty())
            checkoutDetails(CHECK_ELIGIBILITY, JSONObject().put("eligibility", asked)) { reply, error ->
                paymentOption.isEligible = reply?.optBoolean("eligible") == true
                answer(paymentOption.isEligible, error ?: context.getString(R.string.payu_mobile_not_eligible_error))
            }
            return
        }
        if (paymentOption !is UPIOption) {
            answer(false, context.getString(R.string.payu_mobile_not_eligible_error))
            return
        }
        // PayUHashBuilder takes the handle to sign from the parameters
        additional()[VPA_HASH] = vpa
        sign(VPA_HASH) { hash ->
            command(VPA_HASH, vpa, hash) { reply, error ->
                answer(reply?.optInt("isVPAValid") == 1, if (reply == null) error else null)
            }
        }
    }

    /**
     * PayU's get_checkout_details, signed over var1, which PayUHashBuilder reads from the parameter
     * under varName (the eligibility's, when set, wins over the checkout details' own, so it goes once signed)
     */
    private fun checkoutDetails(varName: String, var1: JSONObject, done: (JSONObject?, String?) -> Unit) {
        val text = var1.toString()
        additional()[varName] = text
        sign(CHECKOUT_DETAILS) { hash ->
            additional().remove(varName)
            command(CHECKOUT_DETAILS, text, hash, done = done)
        }
    }

    /** the saved options of the logged-in user (the token kept on the device), as quick options */
    override fun fetchGvQuickPay(info: HashMap<String, String>, isRefresh: Boolean, listener: OnFetchPaymentOptionsListener) {
        checkoutDetails(CHECKOUT_DETAILS_VAR, JSONObject().put("userToken", info["userToken"])) { reply, error ->
            if (reply == null) listener.onError(ErrorResponse().apply { errorMessage = error })
            else listener.onQuickOptionsFetched(savedModes(reply.optJSONArray("savedOptions")), true)
        }
    }

    /** each saved card or UPI handle, converted by the tree's converters, as a mode of its own */
    private fun savedModes(saved: JSONArray?): ArrayList<PaymentMode> {
        val modes = ArrayList<PaymentMode>()
        for (i in 0 until (saved?.length() ?: 0)) {
            val o = saved!!.getJSONObject(i)
            val option = QuickPaySavedOption(o.optString("category"), o.optString("ibiboCode"), o.optBoolean("isPgUP"),
                o.optBoolean("isTokenTxn"), o.optString("paymentType"), o.optString("pgDetails"), o.optString("pgTitle"),
                o.optString("phoneNumber"), payUPaymentParams.userCredential)
            val options = if (option.paymentType.equals("UPI", true)) UpiOptionConverter.toUpiOptions(context, option)
            else SavedCardConverter.toSavedCardOptions(option)
            options.forEach { modes.add(PaymentMode(it.paymentType, Utils.savedOptionLabel(it)).apply { optionDetail = arrayListOf(it) }) }
        }
        return modes
    }

    /** sends the mobile PayU's OTP for the saved options; done hears null, or why not */
    fun sendLoginOtp(mobile: String, done: (String?) -> Unit) =
        call("/gv/otp", hashMapOf("key" to payUPaymentParams.key, "mobile" to mobile)) { _, error -> done(error) }

    /** logs the mobile in with its OTP and keeps the user's token on the device; done hears null, or why not */
    fun login(mobile: String, otp: String, done: (String?) -> Unit) =
        call("/gv/login", hashMapOf("key" to payUPaymentParams.key, "mobile" to mobile, "otp" to otp)) { reply, error ->
            reply?.let { Utils.storeGlobalVaultUserToken(context, it.optString("userToken"), it.optString("mobile")) }
            done(error)
        }

    /**
     * checks the merchant's offers (or the one named) for the chosen option's category and bank: the
     * first that applies becomes the selected offer, with its instant discount; else the selected
     * offer tells why none applies
     */
    override fun validateOfferDetails(category: String, offerKey: String?, bankCode: String?, cardBin: String?, userParam: Any?,
                                      listener: ValidateOfferResultListener?) {
        val keys = offerKey ?: PaymentStore.getPayuResponse()?.offerKeys?.joinToString(",")
        if (keys.isNullOrEmpty()) return
        additional()[OFFER_KEYS] = keys
        sign(OFFER_HASH) { hash ->
            val vars = mapOf("var2" to payUPaymentParams.amount, "var3" to category, "var4" to bankCode)
            command(OFFER_HASH, keys, hash, vars) { reply, error ->
                val valid = reply?.optBoolean("isValid") == true
                InternalConfig.selectedOfferInfo = SelectedOfferInfo().apply {
                    isValid = valid
                    isAutoApply = offerKey == null
                    if (valid) {
                        offerMap = hashMapOf(category to SelectedOfferInfo.Offer(reply!!.optString("offerKey"), reply.optString("title"),
                            reply.optString("description")))
                        totalInstantDiscount = reply.optDouble("discount")
                    } else {
                        failureReason = reply?.optString("failureReason") ?: error
                    }
                }
                listener?.onValidateOfferResponse(valid)
            }
        }
    }

    override fun getImageForPaymentOption(imageParam: ImageParam, listener: OnFetchImageListener) {
        val url = imageParam.paymentOption?.imageURL ?: return
        com.payu.assetprovider.task.ImageFetchTask().apply { onResult = { listener.onImageGenerated(it) } }.execute(url)
    }

    override fun connectListener(activity: Activity, listener: BaseTransactionListener?) {
        host = (activity as? FragmentActivity)?.let { WeakReference(it) }
        transactionListener = listener
    }
    /**
     * These seven do nothing in this stub and never call their listener, unlike PayU's own layer,
     * which answers each request through the listener it is given. A screen that waits on one of
     * them (card BIN, EMI details, delete, offer check, lookup, IFSC, meal card balance) gets no
     * reply.
     */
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
        private const val CHECKOUT_DETAILS = "get_checkout_details"
        private const val CHECKOUT_DETAILS_VAR = "get_checkout_details_var1"
        private const val CHECK_ELIGIBILITY = "check_eligibility_var1"
        private const val OFFER_HASH = "check_offer_details"
        private const val OFFER_KEYS = "offerKeys"
        private val EXECUTOR = Executors.newCachedThreadPool()
    }
}
