/*
 * Stand-in (PayU checkout UI, later release): the card form. The tree's handlers check the number,
 * expiry and CVV as they are typed; the pay button pays with the card once all three are valid.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.payu.base.models.CardOption
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.utils.OtherParamsUtils
import com.payu.ui.R
import com.payu.ui.view.fragments.handlers.CardNumberHandler
import com.payu.ui.view.fragments.handlers.ErrorBannerHandler
import com.payu.ui.view.fragments.handlers.ExpiryCvvHandler
import com.payu.ui.viewmodel.CardViewModel
import com.payu.ui.viewmodel.CheckoutViewModel

class CardFormFragment : Fragment() {
    @JvmField val logTag = "CardFormFragment"
    var viewModel: CardViewModel? = null
    @JvmField var etCardNumber: EditText? = null
    @JvmField var etExpiry: EditText? = null
    @JvmField var etCvv: EditText? = null
    var cardNumberText: TextView? = null
    var expiryText: TextView? = null
    @JvmField var cardImage: ImageView? = null
    @JvmField var pageImage: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payu_card_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(this).get(CardViewModel::class.java)
        viewModel = vm
        etCardNumber = view.findViewById(R.id.et_add_card)
        etExpiry = view.findViewById(R.id.etExpiry)
        etCvv = view.findViewById(R.id.etCvv)
        cardNumberText = etCardNumber
        expiryText = etExpiry
        cardImage = view.findViewById(R.id.iv_issuer_image)
        CardNumberHandler(vm).apply {
            bindViews(view, false)
            observeViewModel(requireActivity())
        }
        ExpiryCvvHandler(vm).apply {
            bindViews(view)
            observeViewModel(requireActivity())
        }
        ErrorBannerHandler(vm).apply {
            errorText = view.findViewById(R.id.tvMobileNumberError)
            observeError(viewLifecycleOwner)
        }
        val pay = view.findViewById<Button>(R.id.btnProceed)
        vm.validationState.observe(viewLifecycleOwner) { pay.isEnabled = it }
        // the handlers publish each field's check once it has run
        for (checked in listOf(vm.cardNumberValid, vm.expiryCompleted, vm.cvvCompleted)) {
            checked.observe(viewLifecycleOwner) { vm.refreshValidation(vm.validationState) }
        }
        pay.isEnabled = false
        pay.setOnClickListener { payWithCard(vm) }
    }

    private fun payWithCard(vm: CardViewModel) {
        val (month, year) = vm.expiry.split("/")
        val card = CardOption().apply {
            paymentType = PaymentType.CARD
            cardNumber = vm.cardNumber.replace(" ", "")
            expiryMonth = month
            expiryYear = "20$year"
            cvv = vm.cvv
            otherParams = OtherParamsUtils.buildOtherParams("cc", vm.cardScheme.value?.name)
        }
        ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java).paymentSelected(card)
    }

    fun onLayoutMeasured() {}
}

/** The screen managing the user's saved cards (from the quick options); managing them is not served, so it stays empty. */
open class SavedCardsFragment : Fragment() {
    @JvmField var viewModel: com.payu.ui.viewmodel.SavedCardsViewModel? = null
}

class AllSavedCardsFragment : SavedCardsFragment() {
    @JvmField var isSavedCardsOnly = false
    @JvmField var savedCardsHeight = 0
    @JvmField var savedCardsLayout: View? = null
    @JvmField var globalLayoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null
    fun onLayoutMeasured() {}
}

