/*
 * Stand-in (PayU checkout UI, later release): the checkout screen PayUCheckoutPro.open starts. It
 * hosts the tree's PaymentOptionsFragment and the screens the checkout opens over it, a pay button
 * for the option chosen in a list, and closes once the payment has an outcome. Leaving it without
 * paying cancels the payment (the merchant's onPaymentCancel).
 */
package com.payu.ui.view.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.checkoutpro.utils.PaymentStore
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.PaymentOptionsFragment
import com.payu.ui.viewmodel.CheckoutViewModel

class CheckoutActivity : AppCompatActivity() {

    private lateinit var viewModel: CheckoutViewModel
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payu_checkout_activity)
        title = SdkUiInitializer.apiLayer?.config?.merchantName
        PaymentStore.checkoutDone.value = false
        viewModel = ViewModelProvider(this).get(CheckoutViewModel::class.java)
        SdkUiInitializer.apiLayer?.connectListener(this, viewModel)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.checkoutContainer, PaymentOptionsFragment()).commit()
        }
        val pay = findViewById<Button>(R.id.btnPay)
        viewModel.payableAmount.observe(this) { amount ->
            pay.visibility = if (amount == null) View.GONE else View.VISIBLE
            pay.text = getString(R.string.payu_pay_amount, Utils.toStringFormatted(amount))
        }
        pay.setOnClickListener { viewModel.selectedPaymentOption?.let { viewModel.paymentSelected(it) } }
        viewModel.fragmentEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // a screen that opens the next one while it starts (a UPI list without apps opens the
                // handle entry) is skipped on the way back
                val current = supportFragmentManager.findFragmentById(R.id.checkoutContainer)
                if (current != null && !current.isResumed && supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                }
                supportFragmentManager.beginTransaction().replace(R.id.checkoutContainer, it.fragment, it.tag)
                    .addToBackStack(it.tag).commit()
            }
        }
        viewModel.errorEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        }
        PaymentStore.checkoutDone.observe(this) { finished ->
            if (finished == true) {
                done = true
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            viewModel.resetViewDetails(false, false)
            supportFragmentManager.popBackStack()
            return
        }
        done = true
        SdkUiInitializer.checkoutProListener?.onPaymentCancel(false)
        super.onBackPressed()
    }
}
