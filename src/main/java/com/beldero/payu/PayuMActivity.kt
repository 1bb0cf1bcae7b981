/*
 * Runs a wallet top-up through the PayU CheckoutPro SDK. The screen shows the user and the amount
 * from the launching intent, and its pay button first asks the app server for an order ID. The
 * server reply arrives in onStatus, which stores the order ID in txn and calls startPayment only
 * when the reply's statuscode is SUCCESS. startPayment builds PayUPaymentParams from the intent
 * values, the merchant key and salt read from the session, and two SDK hashes, then opens checkout
 * with the config and mode order from the two property getters. The SDK reports results through an
 * anonymous listener whose dialogs close the activity, and requests further hashes through
 * generateHash.
 */
package com.beldero.payu

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.beldero.R
import com.beldero.appsession.SessionManager
import com.beldero.config.AppConfig
import com.beldero.config.CommonsObjects
import com.beldero.fancydialog.Animation
import com.beldero.fancydialog.FancyAlertDialogs
import com.beldero.fancydialog.Icon
import com.beldero.listener.BalUpdateListener
import com.beldero.listener.RequestListener
import com.beldero.requestmanager.UPIOrderIDRequest
import com.beldero.usingupi.activity.UsingUPIActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import org.json.JSONObject

class PayuMActivity : AppCompatActivity(), RequestListener {
    val TAG = PayuMActivity::class.java.simpleName
    /**
     * Holds this activity. The SDK callbacks use it to build dialogs and cast it back to Activity
     * to finish it.
     */
    var CONTEXT: Context? = null
    private var toolbar: Toolbar? = null
    /**
     * Elapsed-realtime stamp of the last accepted startPayment call, used to drop repeat calls
     * within one second.
     */
    private var mLastClickTime: Long = 0
    var name: TextView? = null
    var username: TextView? = null
    var amt: TextView? = null
    private var pDialog: ProgressDialog? = null
    var requestListener: RequestListener? = null
    var balUpdateListener: BalUpdateListener? = null
    var balUpdateListener2: BalUpdateListener? = null

    private var BACK_PRESS: Long = 0
    private var session: SessionManager? = null
    private var payNowButton: Button? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    var snackbar: Snackbar? = null
    /**
     * Amt, Name, Mobile and Email keep these fixed defaults unless onCreate finds all five
     * required extras. Amt is also the amount the pay button sends to the server.
     */
    var Amt = "0"
    var Name = "Abc"
    var Mobile = "1234567890"
    var Email = "demo@abc.com"
    var ProductName = "Load Wallet"
    /**
     * Success and failure URLs given to PayU. They stay empty unless onCreate builds them from the
     * session domain, which happens only when all required extras are present.
     */
    var surl = ""
    var furl =  ""
    /**
     * Transaction ID given to PayU. onStatus sets it from the server's orderid before startPayment
     * runs, or to an empty string when the reply lacks that field.
     */
    var txn = "0"
    /**
     * Takes the API-token extra in onCreate.
     */
    var udf1 = "0"
    var udf2 = "123"
    var merchantHash = ""
    /**
     * Last parameters built by startPayment.
     */
    var paymentParams: PayUPaymentParams? = null
    /**
     * Merchant key and salt. onCreate replaces them from the session's login response, and every
     * hash this class builds uses them.
     */
    private var prodKey = "0"
    private var prodSalt = "0"
    private var switchSplitPayment: SwitchCompat? = null
    private var llSplitPaymentDetails: LinearLayout? = null
    private var spSplitPaymentType: AppCompatSpinner? = null
    private var btnSplitMore: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.activity_payu)
        CONTEXT = this@PayuMActivity
        requestListener = this
        balUpdateListener = AppConfig.BALUPDATELISTENER
        balUpdateListener2 = AppConfig.BALUPDATELISTENER_WALLET

        // session manager
        session = SessionManager(applicationContext)
        // Key and salt are loaded here before any button can trigger the order request, so hashes
        // built later use the session values instead of the defaults.
        prodKey = session!!.LOGIN_RESPONSE().payumerchantkey
        prodSalt = session!!.LOGIN_RESPONSE().payumerchantsalt
        // Non-cancelable progress dialog. It is shown while the order-ID request is in flight and
        // dismissed when onStatus runs.
        pDialog = ProgressDialog(this@PayuMActivity)
        pDialog!!.setCancelable(false)

        // Coordinator Layout
        coordinatorLayout = findViewById<View>(R.id.coordinator) as CoordinatorLayout

        //Toolbar
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar!!.title = getString(R.string.title_nav_money)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        name = findViewById(R.id.name)
        name!!.text = session!!.getUSER_FIRST() + " " + session!!.getUSER_LAST()
        username = findViewById(R.id.user_name)
        username!!.text = session!!.getUSER_NAME()
        amt = findViewById(R.id.amt)

        // ID Initialize
        payNowButton = findViewById(R.id.pay_now_button)
        // getting intent data
        try {
            val intent = intent
            val bundle = intent.extras
            if (bundle != null) {
                // Each extra is cast to String?. A non-string value throws ClassCastException,
                // which the catch below prints, and all defaults stay in place.
                val amtx = bundle.get(AppConfig.AMT) as String?
                val namex = bundle.get(AppConfig.NAME) as String?
                val mobilex = bundle.get(AppConfig.MOBILE) as String?
                val emailx = bundle.get(AppConfig.EMAIL) as String?
                val apitokex = bundle.get(session!!.PARAM_API()) as String?
                if (amtx != null && namex != null && mobilex != null && emailx != null && apitokex != null) {
                    // Values are copied only when all five extras are present. If one is missing,
                    // every default is kept, including the empty surl and furl.
                    Amt = amtx
                    Name = namex
                    Mobile = mobilex
                    Email = emailx
                    udf1 = apitokex
                    // Both URLs are the session domain with a fixed suffix appended.
                    surl = session!!.getDomain() + AppConfig.PAYU_SUCCESS_URL
                    furl = session!!.getDomain() + AppConfig.PAYU_FAIL_URL
                    amt!!.text = AppConfig.RUPEE_SIGN + amtx
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The lambda reads Amt at click time, so it sends whatever amount onCreate settled on. The
        // order type is always main.
        payNowButton!!.setOnClickListener { CheckOrderID("main", Amt) }
    }

    fun startPayment() {
        // Guards against double launches. If the last accepted call was at 5000 ms and a new call
        // comes at 5600 ms, the 600 ms gap is under 1000, so the call returns without opening
        // checkout.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
        // The stamp is updated before the params are built, so a failure further down still blocks
        // calls for the next second.
        mLastClickTime = SystemClock.elapsedRealtime()

        paymentParams = preparePayUBizParams()
        initUiSdk(paymentParams!!)
    }

    fun preparePayUBizParams(): PayUPaymentParams {
        //To get vasForMobileSdk hash
        val vasForMobileSdkHash =
            HashGenerationUtils.generateHashFromSDK("$prodKey|vas_for_mobile_sdk|default|", prodSalt)

        //To get paymentRelatedDetailForMobileSdk hash
        val paymentRelatedDetailsForMobileSdkHash =
            HashGenerationUtils.generateHashFromSDK("$prodKey|payment_related_details_for_mobile_sdk|$prodKey:$Email|", prodSalt)

        // Extra fields handed to the SDK through setAdditionalParams. The five udf entries carry
        // their own names as text, and the two hash entries carry the values computed above.
        val map = HashMap<String, Any?>()

        /**
         * User Defined Fields
         */
        map["udf1"] = "udf1"
        map["udf2"] = "udf2"
        map["udf3"] = "udf3"
        map["udf4"] = "udf4"
        map["udf5"] = "udf5"
        map["vas_for_mobile_sdk"] = vasForMobileSdkHash
        map["payment_related_details_for_mobile_sdk"] = paymentRelatedDetailsForMobileSdkHash
        // The user credential is the same key:Email string used in the second hash. Amount is the
        // Amt string unchanged, and the transaction ID is txn from the server reply.
        return PayUPaymentParams.Builder()
            .setAmount(Amt)
            .setIsProduction(true)
            .setKey(prodKey)
            .setProductInfo(ProductName)
            .setPhone(Mobile)
            .setTransactionId(txn)
            .setFirstName(Name)
            .setEmail(Email)
            .setSurl(surl)
            .setFurl(furl)
            .setUserCredential("$prodKey:$Email")
            .setAdditionalParams(map)
            .setPayUSIParams(null)
            .build()
    }

    /**
     * Opens CheckoutPro with the given params and a fresh config. Any exception thrown while
     * opening is printed and swallowed, so the user sees no dialog in that case.
     */
    fun initUiSdk(payUPaymentParams: PayUPaymentParams) {
        try{
        PayUCheckoutPro.open(
            this@PayuMActivity,
            payUPaymentParams,
            checkoutProConfig,
            object : PayUCheckoutProListener {
            // Each result callback builds a non-cancellable dialog whose OK and Cancel buttons
            // both finish this activity. It then also shows a snackbar on the coordinator layout.
            override fun onPaymentSuccess(response: Any) {
                FancyAlertDialogs.Builder(CONTEXT)
                    .setBackgroundColor(
                        Color.parseColor(
                            AppConfig.SUCCESS
                        )
                    )
                    .setTitle(AppConfig.SUCCESS_TEXT)
                    .setMessage("Payment Success")
                    .setNegativeBtnText(resources.getString(R.string.cancel))
                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                    .setPositiveBtnText(resources.getString(R.string.ok))
                    .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                    .setAnimation(Animation.POP).isCancellable(false)
                    .setIcon(
                        ContextCompat.getDrawable(
                            CONTEXT!!,
                            R.drawable.ic_success
                        ), Icon.Visible
                    )
                    .OnPositiveClicked { (CONTEXT as Activity).finish() }
                    .OnNegativeClicked { (CONTEXT as Activity).finish() }
                    .build()
                showSnackBar(resources.getString(R.string.success))
            }

            // Shows the same dialog layout in failure colours. The SDK response object is not
            // inspected.
            override fun onPaymentFailure(response: Any) {
                FancyAlertDialogs.Builder(CONTEXT)
                    .setBackgroundColor(
                        Color.parseColor(
                            AppConfig.FAILED
                        )
                    )
                    .setTitle(AppConfig.FAILED_TEXT)
                    .setMessage("Payment Failed")
                    .setNegativeBtnText(resources.getString(R.string.cancel))
                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                    .setPositiveBtnText(resources.getString(R.string.ok))
                    .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                    .setAnimation(Animation.POP).isCancellable(false)
                    .setIcon(
                        ContextCompat.getDrawable(
                            CONTEXT!!,
                            R.drawable.ic_failed
                        ), Icon.Visible
                    )
                    .OnPositiveClicked { (CONTEXT as Activity).finish() }
                    .OnNegativeClicked { (CONTEXT as Activity).finish() }
                    .build()
                showSnackBar(AppConfig.FAILED_TEXT)
            }

            // Runs on cancel whether or not the transaction was started; isTxnInitiated does not
            // change what is shown.
            override fun onPaymentCancel(isTxnInitiated: Boolean) {
                FancyAlertDialogs.Builder(CONTEXT)
                    .setBackgroundColor(
                        Color.parseColor(
                            AppConfig.WARNING
                        )
                    )
                    .setTitle(resources.getString(R.string.oops))
                    .setMessage(
                        resources.getString(R.string.transaction_cancelled_by_user)
                    )
                    .setNegativeBtnText(resources.getString(R.string.cancel))
                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                    .setPositiveBtnText(resources.getString(R.string.ok))
                    .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                    .setAnimation(Animation.POP).isCancellable(false)
                    .setIcon(
                        ContextCompat.getDrawable(
                            CONTEXT!!,
                            R.drawable.ic_warning_black_24dp
                        ), Icon.Visible
                    )
                    .OnPositiveClicked { (CONTEXT as Activity).finish() }
                    .OnNegativeClicked { (CONTEXT as Activity).finish() }
                    .build()
                showSnackBar(resources.getString(R.string.transaction_cancelled_by_user))
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onError(errorResponse: ErrorResponse) {
                FancyAlertDialogs.Builder(CONTEXT)
                    .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                    .setTitle(resources.getString(R.string.oops))
                    .setMessage(errorResponse.errorMessage + "")
                    .setNegativeBtnText(resources.getString(R.string.cancel))
                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                    .setPositiveBtnText(resources.getString(R.string.ok))
                    .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                    .setAnimation(Animation.POP).isCancellable(false)
                    .setIcon(
                        ContextCompat.getDrawable(
                            CONTEXT!!,
                            R.drawable.ic_warning_black_24dp
                        ), Icon.Visible
                    )
                    .OnPositiveClicked { (CONTEXT as Activity).finish() }
                    .OnNegativeClicked { (CONTEXT as Activity).finish() }
                    .build()
                // The snackbar falls back to a generic string when the message is null or empty,
                // because showSnackBar rejects a null message.
                val msg =
                    if (errorResponse.errorMessage != null && errorResponse.errorMessage!!.length > 0) errorResponse.errorMessage else resources.getString(
                        R.string.some_error_occurred
                    )
                showSnackBar(msg)
            }

            override fun setWebViewProperties(webView: WebView?, bank: Any?) {
                // No custom WebView properties are applied
            }

            // Answers the SDK's hash requests. It needs both hashString and hashName in valueMap;
            // otherwise it returns without calling the listener.
            override fun generateHash(
                valueMap: HashMap<String, String?>,
                hashGenerationListener: PayUHashGenerationListener
            ) {
                if (valueMap.containsKey("hashString") && valueMap.containsKey("hashName")) {
                    val hashData =
                        valueMap["hashString"]
                    val hashName =
                        valueMap["hashName"]
                    // A postSalt entry is appended to the salt, so salt S with postSalt P gives
                    // SP.
                    var saltt = prodSalt
                    if (valueMap.containsKey("postSalt")) saltt = saltt +
                            valueMap["postSalt"]
                    var finalHash: String? = null
                    // Only a hashName equal to lookup_api_hash, ignoring case, adds prodKey as a
                    // third argument. Every other name uses the data and salt alone.
                    finalHash = if (hashName!!.equals(
                            "lookup_api_hash",
                            ignoreCase = true
                        )
                    ) HashGenerationUtils.generateHashFromSDK(
                        hashData!!, saltt, prodKey
                    ) else HashGenerationUtils.generateHashFromSDK(
                        hashData!!, saltt
                    )
                    // An empty or null result is dropped, so the SDK gets no onHashGenerated call
                    // for that request.
                    if (!TextUtils.isEmpty(finalHash)) {
                        val dataMap =
                            HashMap<String, String?>()
                        // The result map is keyed by the requested hashName, so each answer
                        // carries the name it was asked for.
                        dataMap[hashName] = finalHash!!
                        hashGenerationListener.onHashGenerated(dataMap)
                    }
                }
            }
        })
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A new config object is built on each read, so changes to one returned instance do not carry
     * over to the next.
     */
    val checkoutProConfig: PayUCheckoutProConfig
        get() {
            val payUCheckoutProConfig = PayUCheckoutProConfig()
            payUCheckoutProConfig.paymentModesOrder = checkoutOrderList
            payUCheckoutProConfig.showCbToolbar = true
            payUCheckoutProConfig.autoSelectOtp = true
            payUCheckoutProConfig.autoApprove = true
            // surePayCount 0 and both exit confirmations turned off are passed to the SDK as
            // given.
            payUCheckoutProConfig.surePayCount = 0
            payUCheckoutProConfig.showExitConfirmationOnPaymentScreen = false
            payUCheckoutProConfig.showExitConfirmationOnCheckoutScreen = false
            payUCheckoutProConfig.merchantName = this@PayuMActivity.getString(R.string.app_name)
            payUCheckoutProConfig.merchantLogo = R.mipmap.ic_launcher
            payUCheckoutProConfig.waitingTime = 45000
            payUCheckoutProConfig.merchantResponseTimeout = 15000
            return payUCheckoutProConfig
        }

    /**
     * Builds a new list on each read: one UPI entry, then two wallet entries, in the order handed
     * to paymentModesOrder.
     */
    val checkoutOrderList: ArrayList<PaymentMode>
        get() {
            val arrayList = ArrayList<PaymentMode>()
            arrayList.add(PaymentMode(PaymentType.UPI, "Google Pay"))
            arrayList.add(PaymentMode(PaymentType.WALLET, "PhonePe"))
            arrayList.add(PaymentMode(PaymentType.WALLET, "PAYTM"))
            return arrayList
        }

    /**
     * message must be non-null and coordinatorLayout must already be set by onCreate, or the !!
     * throws.
     */
    fun showSnackBar(message: String?) {
        val snackbar = Snackbar
            .make(
                coordinatorLayout!!, message!!,
                Snackbar.LENGTH_LONG
            )
        snackbar.show()
    }

    /**
     * Asks the server for an order ID before payment. It checks the network, shows the progress
     * dialog, and posts the API token, type, amount and format to the domain plus version path
     * plus order endpoint. The reply comes back to onStatus through requestListener.
     */
    private fun CheckOrderID(_type: String, _amt: String) {
        try {
            val isInternet = CommonsObjects.networkCheck.checkNow(CONTEXT)
            // checkNow returns a nullable Boolean. A null throws here and is caught below, where
            // it is recorded in Crashlytics.
            if (isInternet!!) {
                pDialog!!.setMessage(resources.getString(R.string.please_wait))
                showDialog()
                val params: MutableMap<String, String?> =
                    HashMap()
                params[session!!.PARAM_API()] = session!!.getUSER_API_TOKEN()
                params[AppConfig.TYPE] = _type
                params[AppConfig.AMT] = _amt
                params[session!!.PARAM_FORMAT()] = session!!.PARAM_JSONFILE()
                val addMoneyRequest =
                    UPIOrderIDRequest.getInstance(CONTEXT)
                addMoneyRequest.serverRequest(
                    requestListener, session!!.getDomain() +
                            session!!.v5 + AppConfig.GENERAT_ORORDER_PAYUMONEY,
                    params
                )
            } else {
                // Offline case: a warning dialog with no-op buttons, leaving the activity open so
                // the user can tap pay again.
                FancyAlertDialogs.Builder(CONTEXT)
                    .setBackgroundColor(
                        Color.parseColor(
                            AppConfig.WARNING
                        )
                    )
                    .setTitle(getString(R.string.oops))
                    .setMessage(getString(R.string.no_internet_connection))
                    .setNegativeBtnText(resources.getString(R.string.cancel))
                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                    .setPositiveBtnText(resources.getString(R.string.ok))
                    .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                    .setAnimation(Animation.POP).isCancellable(false)
                    .setIcon(
                        ContextCompat.getDrawable(
                            CONTEXT!!,
                            R.drawable.ic_warning_black_24dp
                        ), Icon.Visible
                    )
                    .OnPositiveClicked { }
                    .OnNegativeClicked { }
                    .build()
            }
        } catch (e: Exception) {
            // Errors are logged to Crashlytics and printed, not rethrown, so the screen stays open
            // with no payment started.
            FirebaseCrashlytics.getInstance().log(UsingUPIActivity.TAG)
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Handles every server reply for this screen. The progress dialog is hidden first whatever the
     * code. ORDERID is the only code that can start payment, and every other code tells each
     * balance listener that is set to update.
     */
    override fun onStatus(code: String, response: String?) {
        var sts = ""
        try {
            hideDialog()
            when (code) {
                "SUCCESS" -> {
                    if (balUpdateListener != null) balUpdateListener!!.onUpdate(
                        session, null, "1", "2"
                    )
                    if (balUpdateListener2 != null) balUpdateListener2!!.onUpdate(
                        session, null, "1", "2"
                    )
                }
                "ORDERID" -> if (response != "null" && response != "" && response != "[]") {
                    // The reply is parsed as a JSON object only after the strings null, empty and
                    // [] are ruled out. A body that is not a JSON object throws and lands in the
                    // catch.
                    val jObject = JSONObject(response)
                    // txn is updated before the status check, so a failed reply still replaces the
                    // previous order ID.
                    txn =
                        if (jObject.has("orderid")) jObject.getString("orderid") else ""
                    val statuscode =
                        if (jObject.has("statuscode")) jObject.getString("statuscode") else ""
                    sts = if (jObject.has("status")) jObject.getString("status") else ""
                    // Payment starts only when statuscode is exactly SUCCESS. Otherwise the
                    // server's status text is toasted, and that text is empty when the field is
                    // missing.
                    if (statuscode == "SUCCESS") {
                        startPayment()
                    } else {
                        Toast.makeText(CONTEXT, sts, Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Replies that look empty get a generic retry message and no balance update.
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show()
                }
                "ERROR" -> {
                    // ERROR, FAILED and any unknown code show the raw response text, then refresh
                    // balances the same way SUCCESS does.
                    Toast.makeText(CONTEXT, response, Toast.LENGTH_LONG).show()
                    if (balUpdateListener != null) balUpdateListener!!.onUpdate(
                        session, null, "1", "2"
                    )
                    if (balUpdateListener2 != null) balUpdateListener2!!.onUpdate(
                        session, null, "1", "2"
                    )
                }
                "FAILED" -> {
                    Toast.makeText(CONTEXT, response, Toast.LENGTH_LONG).show()
                    if (balUpdateListener != null) balUpdateListener!!.onUpdate(
                        session, null, "1", "2"
                    )
                    if (balUpdateListener2 != null) balUpdateListener2!!.onUpdate(
                        session, null, "1", "2"
                    )
                }
                else -> {
                    Toast.makeText(CONTEXT, response, Toast.LENGTH_LONG).show()
                    if (balUpdateListener != null) balUpdateListener!!.onUpdate(
                        session, null, "1", "2"
                    )
                    if (balUpdateListener2 != null) balUpdateListener2!!.onUpdate(
                        session, null, "1", "2"
                    )
                }
            }
        } catch (e: Exception) {
            // Parsing or listener errors are recorded under this class's TAG and printed. The
            // progress dialog was already hidden before the failure.
            FirebaseCrashlytics.getInstance().log(TAG)
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * The isShowing checks turn a repeated show or hide call into a no-op.
     */
    private fun showDialog() {
        if (!pDialog!!.isShowing) pDialog!!.show()
    }

    private fun hideDialog() {
        if (pDialog!!.isShowing) pDialog!!.dismiss()
    }
}
