/*
 * Shows a non-cancelable bottom sheet that reports a status taken from statusData, which must be
 * set before the view is created. Once the view exists, it gets the activity's CheckoutViewModel,
 * fills in the header, subheader, icon and tinted container, and then schedules its own dismissal
 * after data.dismissInterval. When that dismissal runs, it calls postDelayAction if one is set.
 * Otherwise, after a successful MPIN setup, it selects the payment option, comparing the payment
 * amount with the option balance.
 */
package com.payu.ui.view.fragments.mpinsetup

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.OlwPaymentViewModel

class StatusBottomSheetFragment: BottomSheetDialogFragment() {

    var viewModel: CheckoutViewModel? = null
    var statusData: SimpleStatusBottomSheetData? = null
    var iconView: ImageView? = null
    var headerView: TextView? = null
    var subheaderView: TextView? = null
    var infoContainer: LinearLayout? = null

    override fun getTheme(): Int {
        return R.style.PayU_BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payu_layout_mpin_set_status_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity

        // Scoping the provider to the activity returns the CheckoutViewModel shared with the
        // activity's other fragments. It throws when the fragment is detached.
        val tempViewModel =
            activity?.let { ViewModelProvider(it)[CheckoutViewModel::class.java] } ?: throw Exception(
                "Invalid Activity"
            )
        viewModel=tempViewModel
        // When statusData is null, no views are bound, no dismissal is scheduled and the sheet
        // stays cancelable.
        statusData?.also { data ->
            iconView = this.view?.findViewById(R.id.ivHeaderIcon)
            headerView = this.view?.findViewById(R.id.tvHeader)
            subheaderView = this.view?.findViewById(R.id.tvSubheader)
            infoContainer = this.view?.findViewById(R.id.llStatusInfoContainer)

            headerView?.text = data.title
            subheaderView?.text = data.message
            iconView?.background =
                ContextCompat.getDrawable(requireContext(), data.statusIcon)
            val color = ContextCompat.getColor(requireContext(), data.bgColor)
            infoContainer?.backgroundTintList = ColorStateList.valueOf(color)
            viewModel?.also {
                OlwPaymentViewModel.scheduleDismiss(data.dismissInterval) {
                    dismiss()
                    viewModel?.also { olwViewModel ->
                        data.postDelayAction?.invoke() ?: run {
                            if (data.isSetMPinSuccess) {
                                // A missing or unparsable amount or balance counts as 0.0. For
                                // example, amount 500 with balance 1000 selects plainly, while
                                // amount 1000 with balance 1000 passes true.
                                if ((SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDoubleOrNull()
                                        ?: 0.0) < data.paymentOption.balance.toDoubleOrNull()
                                        ?: 0.0
                                ) {
                                    olwViewModel.selectPaymentOption(data.paymentOption)
                                } else {
                                    olwViewModel.selectPaymentOption(data.paymentOption, true)
                                }
                            }
                        }
                    }
                }

            }
            // Back presses and outside taps can no longer close the sheet, so it closes through
            // the scheduled dismiss.
            isCancelable = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
