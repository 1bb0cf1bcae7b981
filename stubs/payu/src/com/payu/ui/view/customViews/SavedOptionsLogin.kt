/*
 * Stand-in (PayU checkout UI, later release): the login to the saved options on the options screen
 * (clUnlockSavedOptions, which the "unlock saved options" tile shows): PayU sends an OTP to the
 * mobile, the user types it, and the token PayU answers is kept on the device; the checkout then
 * fetches the user's saved options.
 */
package com.payu.ui.view.customViews

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.checkoutpro.layers.PayUServerApiLayer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.viewmodel.CheckoutViewModel

class SavedOptionsLogin(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val mobile = findViewById<EditText>(R.id.etGvMobile)
        val otp = findViewById<EditText>(R.id.etGvOtp)
        val verify = findViewById<Button>(R.id.btnGvVerify)
        val error = findViewById<TextView>(R.id.tvGvError)
        val layer = SdkUiInitializer.apiLayer as? PayUServerApiLayer
        mobile.setText(layer?.payUPaymentParams?.phone)
        val show = { message: String? ->
            error.text = message
            error.visibility = if (message == null) GONE else VISIBLE
        }
        findViewById<Button>(R.id.btnGvOtp).setOnClickListener {
            layer?.sendLoginOtp(mobile.text.toString().trim()) { failed ->
                show(failed)
                if (failed == null) {
                    otp.visibility = VISIBLE
                    verify.visibility = VISIBLE
                }
            }
        }
        verify.setOnClickListener {
            layer?.login(mobile.text.toString().trim(), otp.text.toString()) { failed ->
                show(failed)
                if (failed == null) checkout()?.onGvSignedIn()
            }
        }
    }

    private fun checkout(): CheckoutViewModel? {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return (c as? FragmentActivity)?.let { ViewModelProvider(it).get(CheckoutViewModel::class.java) }
    }
}
