/*
 * Stand-in (PayU checkout UI, later release): the form of an EMI bank chosen in the EMI list (the
 * api layer's next step): its tenures, the payer's mobile (the tree's MobileNumberHandler, which has
 * PayU check the mobile's eligibility as it is typed) and PAN (PanNumberHandler), the error banner
 * (ErrorBannerHandler). Choosing a tenure has its eligibility checked again (EmiEligibilityCallback).
 * The pay button pays with the tenure once the form is valid.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentModel
import com.payu.ui.R
import com.payu.ui.model.adapters.TextRowAdapter
import com.payu.ui.view.CardInputWatcher
import com.payu.ui.view.fragments.handlers.ErrorBannerHandler
import com.payu.ui.view.fragments.handlers.MobileNumberHandler
import com.payu.ui.view.fragments.handlers.PanNumberHandler
import com.payu.ui.viewmodel.CardViewModel
import com.payu.ui.viewmodel.CheckoutViewModel

class EmiFragment : Fragment() {
    var baseCardViewModel: CardViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payu_emi_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bank = arguments?.getParcelable<PaymentModel>("paymentModel")?.paymentOption as? EMIOption ?: return
        val tenures = bank.optionList.orEmpty().filterIsInstance<EMIOption>()
        if (tenures.isEmpty()) return
        val vm = ViewModelProvider(this).get(CardViewModel::class.java)
        baseCardViewModel = vm
        vm.paymentOptionList = arrayListOf(tenures[0])
        view.findViewById<TextView>(R.id.tvHeader).text = bank.bankName

        val mobile = MobileNumberHandler(vm)
        mobile.bindViews(view)
        mobile.observeLiveData(requireActivity())
        mobile.mobileInput?.onFocusChangeListener = mobile
        PanNumberHandler(vm).apply {
            panInput = view.findViewById(R.id.etPanNumber)
            panStrokeView = panInput
            panStateView = view.findViewById(R.id.tvPanLabel)
            errorView = view.findViewById(R.id.tvPanError)
            panTextWatcher = CardInputWatcher(panInput, 0, 0.toChar(), this)
            panInput?.addTextChangedListener(panTextWatcher)
            panInput?.onFocusChangeListener = this
            observeLiveData(requireActivity())
        }
        ErrorBannerHandler(vm).apply {
            errorLayout = view.findViewById(R.id.clErrorBanner)
            errorText = view.findViewById(R.id.tvMobileNumberError)
            observeError(viewLifecycleOwner)
        }

        val checkEligibility = EmiEligibilityCallback(this)
        view.findViewById<RecyclerView>(R.id.rvTenures).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : TextRowAdapter() {
                override fun getItemCount() = tenures.size
                override fun label(position: Int) = (if (tenures[position] === vm.paymentOptionList?.firstOrNull()) "\u2713 " else "") +
                    tenures[position].bankName + ", " + tenures[position].interestRate + "% interest"

                override fun onClick(view: View, position: Int) {
                    vm.paymentOptionList = arrayListOf(tenures[position])
                    notifyDataSetChanged()
                    checkEligibility(tenures[position], vm.mobileNumber.trim(), "")
                }
            }
        }

        val pay = view.findViewById<Button>(R.id.btnProceed)
        pay.isEnabled = false
        vm.validationState.observe(viewLifecycleOwner) { pay.isEnabled = it }
        pay.setOnClickListener {
            val tenure = vm.paymentOptionList?.firstOrNull() as? EMIOption ?: return@setOnClickListener
            tenure.phoneNumber = vm.mobileNumber.trim()
            @Suppress("UNCHECKED_CAST")
            (tenure.otherParams as? HashMap<String, Any?>)?.put("pan", vm.panNumber)
            ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java).paymentSelected(tenure)
        }
        // the prefilled mobile is checked for the first tenure
        checkEligibility(tenures[0], vm.mobileNumber.trim(), "")
    }
}
