/*
 * Runs one wallet top-up through the PayU CheckoutPro SDK as soon as the screen is created.
 * onCreate reads the amount and transaction id from the intent extras, and the user details and
 * merchant key and salt from SessionManager. It then calls startPayment, which builds the payment
 * parameters and opens checkout with a fixed config and an inline listener. That listener reports
 * every terminal outcome to AppConfig.ADDMONEYLISTENER, finishes the activity and shows a
 * snackbar. It also answers the SDK's hash requests using the session salt. onStatus, from
 * RequestListener, hides the progress dialog and shows a toast for any status other than
 * "SUCCESS".
 */
package com.beldero.payu

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.beldero.R
import com.beldero.appsession.SessionManager
import com.beldero.config.AppConfig
import com.beldero.listener.RequestListener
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

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * Acts as its own RequestListener: after onCreate, CONTEXT and requestListener both refer to this
 * instance, and the checkout callbacks cast CONTEXT back to Activity to finish it.
 */
class PayuPGActivity : AppCompatActivity(), RequestListener {
    val TAG = PayuPGActivity::class.java.simpleName
    var paymentParams: PayUPaymentParams? = null
    var requestListener: RequestListener? = null
    var CONTEXT: Context? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    var name: TextView? = null
    var username: TextView? = null
    var amt: TextView? = null
    private lateinit var pDialog: ProgressDialog
    private lateinit var payNowButton: Button
    private var toolbar: Toolbar? = null
    /**
     * These defaults last only until onCreate assigns the fields. If the intent carries no extras,
     * Amt and txn stay "0" and are sent to checkout as they are.
     */
    var Amt: String = "0"
    var Name: String = "Abc"
    var Mobile: String = "1234567890"
    var Email: String = "demo@abc.com"
    var ProductName: String = "Load Wallet"
    var surl: String = ""
    var furl: String = ""
    var txn: String = "0"
    var udf1: String = "0"
    var udf2: String = "123"
    var merchantHash: String = ""
    /**
     * Both are read from the login response in onCreate. prodKey becomes the merchant key and part
     * of the user credential, and prodSalt is the base key for every hash made here.
     */
    private var prodKey = "0"
    private var prodSalt = "0"
    private lateinit var session: SessionManager
    /**
     * Starts at 0, so the first startPayment passes the one-second check once the device has been
     * up for more than a second.
     */
    private var mLastClickTime: Long = 0
    var snackbar: Snackbar? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.activity_payu)
        CONTEXT = this@PayuPGActivity
        requestListener = this@PayuPGActivity
        session = SessionManager(applicationContext)
        // These must be loaded before startPayment runs, because preparePayUBizParams and
        // generateHash read them directly.
        prodKey = session.LOGIN_RESPONSE().payumerchantkey
        prodSalt = session.LOGIN_RESPONSE().payumerchantsalt

        pDialog = ProgressDialog(this@PayuPGActivity)
        pDialog.setCancelable(false)
        coordinatorLayout = findViewById(R.id.coordinator)
        toolbar = findViewById(R.id.toolbar)
        toolbar!!.title = getString(R.string.title_nav_money)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        name = findViewById(R.id.name)
        name!!.text = "${session.getUSER_FIRST()} ${session.getUSER_LAST()}"
        username = findViewById(R.id.user_name)
        username!!.text = session.getUSER_NAME()

        amt = findViewById(R.id.amt)
        payNowButton = findViewById(R.id.pay_now_button)

        try {
            val bundle = intent.extras
            if (bundle != null) {
                // Throws if the extra is missing or not a String. The catch below then prints the
                // error, startPayment is never reached and the screen stays open without checkout.
                val amount = bundle[AppConfig.AMT] as String
                txn = bundle[AppConfig.ID] as String
                Amt = amount
                amt!!.text = AppConfig.RUPEE_SIGN + amount
            }
            // Joins first and last name with no space, so "Ravi" and "Kumar" give "RaviKumar".
            // This differs from the spaced text shown at the top of the screen.
            Name = session.getUSER_FIRST() + session.getUSER_LAST()
            Mobile = session.getUSER_NAME()
            Email = session.getUSER_EMAIL()
            udf1 = session.getUSER_API_TOKEN()
            surl = session.getDomain() + AppConfig.PAYU_SUCCESS_URL
            furl = session.getDomain() + AppConfig.PAYU_FAIL_URL
            // Called last so that every field used by preparePayUBizParams has already been
            // assigned.
            startPayment()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startPayment() {
        // Ignore repeated starts within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // The time is recorded before the parameters are built, so a start that throws still
        // blocks another start for one second. Example: last = 4500 and now = 5200 gives 700 <
        // 1000, so the call returns.
        mLastClickTime = SystemClock.elapsedRealtime()
        paymentParams = preparePayUBizParams()
        initUiSdk(paymentParams!!)
    }

    private fun preparePayUBizParams(): PayUPaymentParams {

        // Pipe-joined command string hashed with the salt. The result goes into the additional
        // params under the same command name, vas_for_mobile_sdk.
        val vaultCmnString = "$prodKey|vas_for_mobile_sdk|default|"
        val strVasHash = HashGenerationUtils.generateHashFromSDK(vaultCmnString, prodSalt)

        // Embeds the credential "key:email", the same value passed to setUserCredential below, so
        // changing one format means changing both.
        val cmnUserString = "$prodKey|payment_related_details_for_mobile_sdk|$prodKey:$Email|"
        val strDeleteUserHash =
            HashGenerationUtils.generateHashFromSDK(cmnUserString, prodSalt)

        // udf details
        val udfMap = HashMap<String, Any?>()
        // These entries hold the literal strings "udf1" to "udf5", not the values of the udf1 and
        // udf2 fields.
        udfMap["udf1"] = "udf1"
        udfMap["udf2"] = "udf2"
        udfMap["udf3"] = "udf3"
        udfMap["udf4"] = "udf4"
        udfMap["udf5"] = "udf5"

        udfMap["vas_for_mobile_sdk"] = strVasHash
        udfMap["payment_related_details_for_mobile_sdk"] = strDeleteUserHash

        // Amount and transaction id go in as the raw strings from the intent, and the production
        // flag is fixed to true.
        return  PayUPaymentParams.Builder()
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
            .setAdditionalParams(udfMap)
            .setPayUSIParams(null)
            .build()
    }

    private fun initUiSdk(payUPaymentParams: PayUPaymentParams) {
        try {
            // An exception thrown by open is only printed, so the activity stays on screen with no
            // checkout and no listener update.
            PayUCheckoutPro.open(
                    this@PayuPGActivity,
                    payUPaymentParams,
                    getCheckoutProConfig(),
                    object : PayUCheckoutProListener {
                        // Every terminal callback follows the same order: notify ADDMONEYLISTENER,
                        // if it is set, then finish the activity, then show a snackbar on this
                        // activity's layout.
                        override fun onPaymentSuccess(response: Any) {
                            AppConfig.ADDMONEYLISTENER?.PaymentUpdate(
                                "DONE",
                                "payumoneypg",
                                AppConfig.SUCCESS_TEXT,
                                "Payment Success",
                                ""
                            )
                            (CONTEXT as Activity).finish()
                            showSnackBar(resources.getString(R.string.success))
                        }

                        override fun onPaymentFailure(response: Any) {
                            AppConfig.ADDMONEYLISTENER?.PaymentUpdate(
                                "FAILED",
                                "payumoneypg",
                                "FAILED",
                                "Payment Failed",
                                ""
                            )
                            (CONTEXT as Activity).finish()
                            showSnackBar(AppConfig.FAILED_TEXT)
                        }

                        // isTxnInitiated is not read, so a cancel is reported as "FAILED" with the
                        // cancelled-by-user message whether or not a transaction began.
                        override fun onPaymentCancel(isTxnInitiated: Boolean) {
                            AppConfig.ADDMONEYLISTENER?.PaymentUpdate(
                                "FAILED",
                                "payumoneypg",
                                "FAILED",
                                resources.getString(R.string.transaction_cancelled_by_user),
                                ""
                            )
                            (CONTEXT as Activity).finish()
                            showSnackBar(resources.getString(R.string.transaction_cancelled_by_user))
                        }

                        @SuppressLint("SuspiciousIndentation")
                        override fun onError(errorResponse: ErrorResponse) {
                            // String concatenation turns a null errorMessage into the text "null"
                            // for the listener. The snackbar below instead uses the generic string
                            // when the message is null or empty.
                            AppConfig.ADDMONEYLISTENER?.PaymentUpdate(
                                "FAILED",
                                "payumoneypg",
                                "FAILED",
                                "" + errorResponse.errorMessage,
                                ""
                            )
                            (CONTEXT as Activity).finish()
                            var errorMessage: String
                            if (errorResponse.errorMessage != null && errorResponse.errorMessage!!.isNotEmpty()) {
                                errorMessage = errorResponse.errorMessage!!
                            } else {
                                errorMessage = resources.getString(R.string.some_error_occurred)
                            }
                            showSnackBar(errorMessage)
                        }

                        override fun setWebViewProperties(webView: WebView?, bank: Any?) {
                            // No custom WebView setup
                        }

                        // The SDK calls this for each hash it needs. If hashString or hashName is
                        // missing, or the computed hash is empty, onHashGenerated is never called
                        // for that request.
                        override fun generateHash(
                                valueMap: HashMap<String, String?>,
                                hashGenerationListener: PayUHashGenerationListener
                        ) {
                            if (valueMap.containsKey("hashString") && valueMap.containsKey("hashName")) {
                                // The key can be present with a null value; in that case
                                // requireNonNull throws inside this callback.
                                val hashData: String = Objects.requireNonNull(
                                    valueMap["hashString"]
                                )!!
                                val hashName: String = Objects.requireNonNull(
                                    valueMap["hashName"]
                                )!!
                                // When the SDK sends postSalt, it is appended to the session salt,
                                // so salt "S" and postSalt "P" hash with key "SP".
                                var key = prodSalt
                                if(valueMap.containsKey("postSalt")) {
                                    key += valueMap["postSalt"].toString()
                                }

                                val hash: String
                                // Only lookup_api_hash, matched without regard to case, also
                                // passes the merchant key to the hash helper; every other hashName
                                // uses the two-argument form.
                                if (hashName.equals("lookup_api_hash", ignoreCase = true)) {
                                    hash = HashGenerationUtils.generateHashFromSDK(hashData,key, prodKey)
                                } else {
                                    hash = HashGenerationUtils.generateHashFromSDK(hashData,key)
                                }

                                if (!TextUtils.isEmpty(hash)) {
                                    val dataMap = HashMap<String,String?>()
                                    // The reply map is keyed by the requested hashName, so the SDK
                                    // can match the hash to its request.
                                    dataMap[hashName] = hash
                                    hashGenerationListener.onHashGenerated(dataMap)
                                }
                            }
                        }
                    })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCheckoutProConfig(): PayUCheckoutProConfig {
        val payUCheckoutProConfig = PayUCheckoutProConfig()
        // The order list passed here puts the three modes from getCheckoutOrderList first, in that
        // sequence.
        payUCheckoutProConfig.paymentModesOrder = getCheckoutOrderList()
        payUCheckoutProConfig.showCbToolbar = true
        payUCheckoutProConfig.autoSelectOtp = true
        payUCheckoutProConfig.autoApprove = true
        payUCheckoutProConfig.surePayCount = 0
        // Both exit confirmations are off, so leaving checkout goes straight to onPaymentCancel.
        payUCheckoutProConfig.showExitConfirmationOnPaymentScreen = false
        payUCheckoutProConfig.showExitConfirmationOnCheckoutScreen = false
        payUCheckoutProConfig.merchantName = getString(R.string.app_name)
        payUCheckoutProConfig.merchantLogo = R.mipmap.ic_launcher
        // Both timeout values are passed to the SDK unchanged.
        payUCheckoutProConfig.waitingTime = 45000
        payUCheckoutProConfig.merchantResponseTimeout = 15000
        return payUCheckoutProConfig
    }

    private fun getCheckoutOrderList(): ArrayList<PaymentMode> {
        val paymentModes: ArrayList<PaymentMode> = ArrayList()
        // List order is display order: UPI first, then the two wallets.
        paymentModes.add(PaymentMode(PaymentType.UPI, "Google Pay"))
        paymentModes.add(PaymentMode(PaymentType.WALLET, "PhonePe"))
        paymentModes.add(PaymentMode(PaymentType.WALLET, "PAYTM"))

        return paymentModes
    }

    private fun showSnackBar(message: String) {
        // The !! throws if the layout has no view with id coordinator, since findViewById would
        // have returned null in onCreate.
        Snackbar.make(
            coordinatorLayout!!,
            message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onStatus(code: String, status: String?) {
        try {
            // The dialog is hidden before any branch runs, so it closes even for "SUCCESS" and for
            // unknown codes.
            hideDialog()

            // "SUCCESS" shows nothing. "FAILED", "ERROR" and any other code all show status as a
            // long toast.
            when (code) {
                "FAILED" -> {
                    Toast.makeText(CONTEXT!!, status, Toast.LENGTH_LONG).show()
                }
                "ERROR" -> {
                    Toast.makeText(CONTEXT!!, status, Toast.LENGTH_LONG).show()
                }
                "SUCCESS" -> {
                }
                else -> Toast.makeText(CONTEXT!!, status, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // Failures here, such as a null CONTEXT before onCreate, are logged with the class
            // name and the exception to Crashlytics, not rethrown.
            FirebaseCrashlytics.getInstance().log(TAG)
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun showDialog() {
        // The isShowing check means repeated calls neither show the dialog twice nor dismiss a
        // dialog that is already hidden.
        if (!pDialog.isShowing) pDialog.show()
    }

    private fun hideDialog() {
        if (pDialog.isShowing) pDialog.dismiss()
    }
}
