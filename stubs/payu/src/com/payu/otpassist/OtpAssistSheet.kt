/*
 * Stand-in (PayU OTP assist, later release): the sheet of an OTP-assisted card payment, shown over
 * the checkout in commonui's LayoutBottomSheetFragment. The payer types the OTP the card's bank
 * sent; it goes to the address PayU gave (OtpAssistRegistry's config), and once PayU takes it the
 * tree's SecureTxnApi has the merchant sign the status request and its StatusPollTask polls the
 * payment's status until SecureTxnResponseHandler hands the outcome to the checkout
 * (OtpAssistRegistry's callback). Closes with the checkout.
 */
package com.payu.otpassist

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.checkoutpro.utils.PaymentStore
import com.payu.commonui.model.widgets.LayoutBottomSheetFragment
import com.payu.otpassist.apis.SecureTxnApi
import com.payu.otpassist.apis.StatusPollTask
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.viewmodel.OtpAssistViewModel
import com.payu.ui.R
import okhttp3.Headers
import org.json.JSONObject
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Timer

class OtpAssistSheet(private val host: FragmentActivity) : LayoutBottomSheetFragment.BottomSheetCallback {

    private val viewModel = ViewModelProvider(host).get(OtpAssistViewModel::class.java)

    fun show() {
        SecureTxnApi.viewModel = viewModel
        LayoutBottomSheetFragment.newInstance(R.layout.payu_otp_assist).apply { setListener(this@OtpAssistSheet) }
            .show(host.supportFragmentManager, TAG)
    }

    override fun getInflatedView(view: View, fragment: LayoutBottomSheetFragment) {
        val otp = view.findViewById<EditText>(R.id.etOtp)
        val error = view.findViewById<TextView>(R.id.tvOtpError)
        val submit = view.findViewById<Button>(R.id.btnSubmitOtp)
        viewModel.loading.observe(fragment.viewLifecycleOwner) { submit.isEnabled = !it }
        PaymentStore.checkoutDone.observe(fragment.viewLifecycleOwner) { if (it == true) fragment.dismiss() }
        submit.setOnClickListener {
            val config = OtpAssistRegistry.config ?: return@setOnClickListener
            val payment = config.postData.orEmpty().split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            viewModel.loading.value = true
            PayUNetworkHandler().executeApi(PayUNetworkData().apply {
                url = config.otpPostUrl.orEmpty()
                contentType = "application/x-www-form-urlencoded"
                request = mapOf("key" to payment["key"], "txnid" to payment["txnid"], "otp" to otp.text.toString())
                    .entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v ?: "", "UTF-8") }
            }, object : PayUAsyncTaskResponse {
                override fun onPayUAsyncTaskResponse(api: String, response: String, headers: Headers, statusCode: Int) {
                    if (statusCode == 200) {
                        error.visibility = View.GONE
                        pollStatus()
                        return
                    }
                    viewModel.loading.value = false
                    error.text = runCatching { JSONObject(response).getString("message") }.getOrDefault(response)
                    error.visibility = View.VISIBLE
                }
            })
        }
    }

    /** the payer left the sheet (back on the checkout): the payment's status is not polled any more */
    override fun handleBottomSheetClose() {
        SecureTxnApi.pollTimer?.cancel()
        SecureTxnApi.pollTimer = null
    }

    /** PayU took the OTP: the payment's status is polled, each request signed by the merchant */
    private fun pollStatus() {
        SecureTxnApi.pollTimer?.cancel()
        SecureTxnApi.pollTimer = Timer(true)
        SecureTxnApi.pollCount = 0
        SecureTxnApi.retryCount = 0
        SecureTxnApi.txnHash = null
        viewModel.pollingActive = true
        SecureTxnApi.instance.buildStatusRequest()
        SecureTxnApi.pollTimer?.schedule(StatusPollTask(), 0, POLL_MILLIS)
    }

    companion object {
        const val TAG = "otpAssist"
        private const val POLL_MILLIS = 1000L
    }
}
