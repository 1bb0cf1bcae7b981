/*
 * Handles a tap on a payment tile in PaymentOptionsFragment. It first checks for an activity and a
 * network connection, builds a ModeBottomSheet, and logs the tile click twice through two
 * analytics calls. Then it branches on the payment type. UPI, NB, WALLET and BNPL configure and
 * show the sheet. CARD opens a card form through the view model. Every other type, including a
 * null type, resets the OTP parser and shows the default flow. The companion proceed handlers run
 * when the sheet's proceed button is tapped: each hides the keyboard, pushes a PaymentModel into
 * the API layer's payment state, and logs "Tiles Proceed Clicked" using the fragment's
 * hasGvDetails flag and the tile index.
 */
package com.payu.ui.view.fragments

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.payu.base.models.BnplOption
import com.payu.base.models.BottomSheetType
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.otpparser.OtpParser
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.ModeBottomSheet

/**
 * Handles a tap on a [PaymentMode] tile: logs the click and opens the matching flow
 * (UPI VPA bottom sheet, option bottom sheet, BNPL bottom sheet, card form or the default flow).
 */
class PaymentTileClickHandler(
    val fragment: PaymentOptionsFragment
) : Function3<View, PaymentMode, Int, Unit> {
    /**
     * Position is the tile index and is passed unchanged into every analytics call and proceed
     * handler.
     */
    override fun invoke(view: View, paymentMode: PaymentMode, position: Int) {
        val activity = fragment.getActivity()
        // If the fragment has no activity, the tap is ignored silently.
        if (activity != null) {
            // Without a network connection, only the network error is shown; nothing is logged and
            // no sheet or fragment opens.
            if (ViewUtils.isInternetAvailable(activity)) {
                val mode = paymentMode
                val index = position
                // The sheet is created for every type, but only the UPI, NB, WALLET and BNPL
                // branches call show. For CARD and the default branch it is discarded.
                val bottomSheet =
                    ModeBottomSheet(fragment.getChildFragmentManager(), PaymentOptionsFragment.logTag)
                bottomSheet.modeName = mode.getName()
                bottomSheet.bottomSheetType = BottomSheetType.L1_BOTTOM_SHEET
                bottomSheet.host = fragment
                val paymentType: PaymentType? = mode.getType()
                // A tile with no type is logged under the fixed "Unlock Saved Options" label. The
                // when below then sends it to the default branch.
                if (paymentType != null) {
                    val name: String? = AnalyticsUtils.getCTANameValueForPaymentType(paymentType)
                    // If no CTA name maps to the type, that analytics call is skipped and the flow
                    // continues.
                    if (name != null) {
                        AnalyticsUtils.logTilesData(
                            fragment.requireContext(),
                            name,
                            "Tiles View Clicked",
                            fragment.hasGvDetails,
                            index
                        )
                    }
                    val kibanaName: String? =
                        AnalyticsUtils.getCTANameValueForPaymentType(paymentType)
                    if (kibanaName != null) {
                        AnalyticsUtils.logTilesDataForKibana(
                            fragment.requireContext(),
                            kibanaName,
                            "Tiles View Clicked",
                            index,
                            fragment.hasGvDetails
                        )
                    }
                } else {
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(),
                        "Unlock Saved Options",
                        "Tiles View Clicked",
                        fragment.hasGvDetails,
                        index
                    )
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(),
                        "Unlock Saved Options",
                        "Tiles View Clicked",
                        index,
                        fragment.hasGvDetails
                    )
                }
                // Each branch reads only the first entry of the mode's option details.
                when (paymentType) {
                    PaymentType.UPI -> {
                        val upiOption: PaymentOption? =
                            mode.getOptionDetail()?.get(0)
                        var upiLogoDrawable: Drawable? = null
                        val ctx: android.content.Context? = fragment.getContext()
                        if (ctx != null) {
                            val res: Resources? = ctx.getResources()
                            if (res != null) {
                                upiLogoDrawable =
                                    ResourcesCompat.getDrawable(res, R.drawable.powered_by_upi, null)
                            }
                        }
                        // This cast requires the first option detail to be a UPIOption. A null
                        // list or another type throws here, before the sheet is shown.
                        val upiOpt: UPIOption = mode.getOptionDetail()?.get(0) as UPIOption
                        // The VPA input is reset and eligibility is set to false, so the sheet
                        // starts unverified until UpiVerificationClickListener updates it.
                        bottomSheet.vpaValue = ""
                        bottomSheet.vpaHint = null
                        bottomSheet
                            .eligibilityState
                            .setValue(false)
                        bottomSheet.enabled = true
                        bottomSheet.subText = fragment.getContext()?.getString(R.string.payu_enter_vpa_id)
                        bottomSheet.verificationListener = UpiVerificationClickListener(fragment, upiOpt)
                        // The listener captures upiOpt and index, so the proceed handler works
                        // with the option that was current when the tile was tapped.
                        bottomSheet.proceedClickListener = View.OnClickListener { v ->
                            onUpiProceedClick(
                                fragment,
                                upiOpt,
                                index,
                                v
                            )
                        }
                        bottomSheet.logoDrawable = upiLogoDrawable
                        bottomSheet.paymentOption = upiOption
                        bottomSheet.owner = fragment
                        bottomSheet.configure(true).show()
                    }
                    PaymentType.NB, PaymentType.WALLET -> {
                        val option: PaymentOption? = mode.getOptionDetail()?.get(0)
                        bottomSheet.optionSubText = mode.getL1OptionSubText()
                        bottomSheet.imageUrl = option?.getImageURL()
                        // The option may be null when the mode has no details. In that case the
                        // proceed handler skips the payment-state update but still logs the click.
                        bottomSheet.proceedClickListener = View.OnClickListener { v ->
                            onPaymentProceedClick(
                                fragment,
                                option,
                                mode,
                                index,
                                v
                            )
                        }
                        bottomSheet.paymentOption = option
                        bottomSheet.owner = fragment
                        bottomSheet.configure(true).show()
                    }
                    PaymentType.BNPL -> {
                        val bnplOption: BnplOption = mode.getOptionDetail()?.get(0) as BnplOption
                        // The token comes from resolveBnplToken, and bnplToken is used when that
                        // returns null.
                        val pantryToken: String? = run {
                            val offerVm = fragment.viewModel
                            offerVm?.resolveBnplToken() ?: run {
                                val payVm = fragment.viewModel
                                payVm?.bnplToken
                            }
                        }
                        // When there is no token or no image URL, the sheet is still shown, but
                        // with no token, eligibility, verification listener or proceed listener.
                        if (pantryToken != null) {
                            val imageUrl: String? = bnplOption.getImageURL()
                            if (imageUrl != null) {
                                val eligible: Boolean? = bnplOption.isEligible()
                                bottomSheet.bnplToken = pantryToken
                                bottomSheet.bnpl = true
                                // A null eligibility counts as not eligible, which also leaves the
                                // sheet disabled.
                                bottomSheet.eligibilityState.setValue(eligible == true)
                                bottomSheet.enabled = bnplOption.isEligible() == true
                                bottomSheet.imageUrl = imageUrl
                                bottomSheet.verificationListener =
                                    BnplVerificationClickListener(fragment, bnplOption)
                                bottomSheet.proceedClickListener = View.OnClickListener { v ->
                                    onBnplProceedClick(
                                        fragment,
                                        mode,
                                        index,
                                        v
                                    )
                                }
                            }
                        }
                        bottomSheet.paymentOption = bnplOption
                        bottomSheet.owner = fragment
                        bottomSheet.host = fragment
                        bottomSheet.configure(true).show()
                    }
                    // Cards skip the bottom sheet entirely and open a new CardFormFragment tagged
                    // with initiated_from = "Cards". Nothing happens if the view model is null.
                    PaymentType.CARD -> {
                        val newCardFormFragment =
                            CardFormFragment()
                        val args = Bundle()
                        args.putSerializable(
                            "initiated_from",
                            "Cards"
                        )
                        newCardFormFragment.setArguments(args)
                        val cardVm = fragment.viewModel
                        cardVm?.openFragment(newCardFormFragment, null, null)
                    }
                    else -> {
                        val defaultVm = fragment.viewModel
                        if (defaultVm != null) {
                            val activity = fragment.requireActivity()
                            // If an OTP parser instance is returned, its lifeCycleOnDestroy runs
                            // before the view model is given the instance from a second
                            // getInstance call.
                            if (OtpParser.getInstance(activity) != null) {
                                OtpParser.getInstance(activity)?.lifeCycleOnDestroy()
                            }
                            defaultVm.otpParser = OtpParser.getInstance(activity)
                        }
                        // showDefault runs even when the view model is null, through the safe
                        // call, which then does nothing.
                        fragment.viewModel?.showDefault()
                    }
                }
            } else {
                ViewUtils.showNetworkError(activity)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onUpiProceedClick(
            fragment: PaymentOptionsFragment,
            upiOption: UPIOption,
            index: Int,
            view: View
        ) {
            // The keyboard is hidden first so it does not stay over the next screen after the VPA
            // entry.
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())
            // The payment model is built from the captured UPI option, and the toolbar reflects
            // that option's additional charge.
            SdkUiInitializer.getApiLayer()?.updatePaymentState(
                Utils.getPaymentModel(
                    upiOption,
                    null
                ),
                ViewUtils.getToolbar(fragment.requireContext(), upiOption.getAdditionalCharge())
            )
            // Logging always uses the UPI CTA name, whatever the mode's own type is.
            val name: String? = AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.UPI)
            if (name != null) {
                AnalyticsUtils.logTilesData(
                    fragment.requireContext(),
                    name,
                    "Tiles Proceed Clicked",
                    fragment.hasGvDetails,
                    index
                )
                AnalyticsUtils.logTilesDataForKibana(
                    fragment.requireContext(),
                    name,
                    "Tiles Proceed Clicked",
                    index,
                    fragment.hasGvDetails
                )
            }
        }

        @JvmStatic
        fun onPaymentProceedClick(
            fragment: PaymentOptionsFragment,
            option: PaymentOption?,
            mode: PaymentMode,
            index: Int,
            view: View
        ) {
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())
            // With a null option, the payment state is left unchanged and only the analytics below
            // run.
            if (option != null) {
                val paymentModel: PaymentModel? = Utils.getPaymentModel(option, null)
                paymentModel?.let {
                    SdkUiInitializer.getApiLayer()
                        ?.updatePaymentState(
                            it,
                            ViewUtils.getToolbar(fragment.requireContext(), option.additionalCharge)
                        )
                }
            }
            // This handler is shared by NB and WALLET, so the analytics name comes from the mode's
            // type and not from a fixed type.
            val paymentType: PaymentType? = mode.getType()
            if (paymentType != null) {
                val name: String? = AnalyticsUtils.getCTANameValueForPaymentType(paymentType)
                if (name != null) {
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(),
                        name,
                        "Tiles Proceed Clicked",
                        fragment.hasGvDetails,
                        index
                    )
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(),
                        name,
                        "Tiles Proceed Clicked",
                        index,
                        fragment.hasGvDetails
                    )
                }
            }
        }

        @JvmStatic
        fun onBnplProceedClick(
            fragment: PaymentOptionsFragment,
            mode: PaymentMode,
            index: Int,
            view: View
        ) {
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())
            val firstOption: PaymentOption? = mode.getOptionDetail()?.get(0)
            if (firstOption != null) {
                // The category is cleared on the option object held by the mode itself, before the
                // model is built. Later readers of this mode therefore also see a null category.
                firstOption.setCategory(null)
            }
            firstOption?.let { option ->
                val paymentModel: PaymentModel? = Utils.getPaymentModel(option, null)
                paymentModel?.let {
                    SdkUiInitializer.getApiLayer()
                        ?.updatePaymentState(
                            it,
                            ViewUtils.getToolbar(fragment.requireContext(), option.getAdditionalCharge())
                        )
                }
            }
            // As with UPI, the BNPL CTA name is fixed, and logging runs even when the mode had no
            // option to turn into a payment model.
            val name: String? = AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.BNPL)
            if (name != null) {
                AnalyticsUtils.logTilesData(
                    fragment.requireContext(),
                    name,
                    "Tiles Proceed Clicked",
                    fragment.hasGvDetails,
                    index
                )
                AnalyticsUtils.logTilesDataForKibana(
                    fragment.requireContext(),
                    name,
                    "Tiles Proceed Clicked",
                    index,
                    fragment.hasGvDetails
                )
            }
        }
    }
}
