/*
 * Stand-in (PayU checkout UI, later release): the UPI handle (VPA) entry of the UPI collect flow,
 * opened by NetBankingFragment.addNewCard with the UPI option and its eligibility state. The tree's
 * UpiInputWatcher follows the typing and offers the handles PayU's servers know, UpiHandleBuilder
 * completes a chosen one; PayU checks the handle (EligibilityResultListener) before the payment.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentState
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.utils.PaymentStore
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.TextRowAdapter
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.PaymentViewModel

class UpiFragment : Fragment() {
    var paymentViewModel: PaymentViewModel? = null
    var inputView: View? = null
    var upiEditText: EditText? = null
    var previousText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payu_upi_handle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = arguments?.getParcelable<PaymentModel>("paymentModel")
        val option = model?.paymentOption as? UPIOption ?: return
        val vm = ViewModelProvider(this).get(PaymentViewModel::class.java)
        paymentViewModel = vm
        vm.paymentOption = option
        vm.paymentType = option.paymentType
        // the handle (or UPI number) is typed as in the UPI state; mobile eligibility asks a mobile number
        vm.paymentFlowState = PaymentFlowState().apply {
            paymentState = if (model.paymentFlowState?.paymentState == PaymentState.MobileEligibility) PaymentState.MOBILE else PaymentState.UPI
        }
        if (vm.upiHandles.isEmpty()) PaymentStore.getPayuResponse()?.upiHandles?.let {
            vm.upiHandles.addAll(it)
            vm.reversedUpiHandles.addAll(it)
        }

        val field = view.findViewById<EditText>(R.id.etPhoneAndUPI)
        val error = view.findViewById<TextView>(R.id.tvMobileNumberError)
        val proceed = view.findViewById<Button>(R.id.btnProceed)
        val handles = view.findViewById<RecyclerView>(R.id.rvHandles)
        upiEditText = field
        inputView = field
        field.addTextChangedListener(UpiInputWatcher(this))

        val pickHandle = UpiHandleBuilder(vm)
        handles.layoutManager = LinearLayoutManager(context)
        handles.adapter = object : TextRowAdapter() {
            override fun getItemCount() = vm.reversedUpiHandles.size
            override fun label(position: Int) = vm.reversedUpiHandles[position]
            override fun onClick(view: View, position: Int) = pickHandle(vm.reversedUpiHandles[position])
        }
        vm.isShowDropdownList.observe(viewLifecycleOwner) { show ->
            handles.visibility = if (show) View.VISIBLE else View.GONE
            handles.adapter?.notifyDataSetChanged()
        }
        vm.updatedVpa.observe(viewLifecycleOwner) { vpa ->
            if (field.text.toString() != vpa) {
                field.setText(vpa)
                field.setSelection(vpa.length)
            }
        }
        vm.newSelectionPosition.observe(viewLifecycleOwner) { field.setSelection(it.coerceAtMost(field.length())) }
        vm.enableProceedButton.observe(viewLifecycleOwner) { proceed.isEnabled = it }
        proceed.isEnabled = false
        proceed.setOnClickListener {
            error.visibility = View.GONE
            if (vm.isVpaValid.value != true) {
                showError(error, getString(R.string.payu_invalid_vpa))
                return@setOnClickListener
            }
            option.vpa = vm.vpa
            SdkUiInitializer.apiLayer?.verifyEligibilityAPI(option, EligibilityResultListener(object : VerificationResultListener {
                override fun onResult(result: VerificationResult) {
                    if (result.isValid) {
                        ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java).paymentSelected(option)
                    } else {
                        showError(error, result.errorMessage)
                    }
                }
            }))
        }
    }

    private fun showError(error: TextView, message: String?) {
        paymentViewModel?.shouldHighlightVpaValidity?.value = true
        error.text = message
        error.visibility = View.VISIBLE
    }
}
