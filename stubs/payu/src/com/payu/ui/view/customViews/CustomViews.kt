/* Stand-in (PayU checkout UI, later release): the option sheet of a payment tile and small dialogs. */
package com.payu.ui.view.customViews

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.BottomSheetType
import com.payu.base.models.BnplOption
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

/** Closes the screen of a fragment model. */
class BackPressHandler(private val model: FragmentModel) : () -> Unit {
    override fun invoke() {
        model.fragment.parentFragmentManager.popBackStack()
    }
}

/**
 * The sheet a payment tile opens: the option's name, for UPI a handle field with a verify button
 * (proceed is enabled once the handle is verified), and the proceed button.
 */
class ModeBottomSheet(private val fragmentManager: FragmentManager, private val tag: String?) {
    var modeName: String? = null
    var bottomSheetType: BottomSheetType? = null
    var host: Fragment? = null
    var owner: Fragment? = null
    var title: String? = null
    var subText: String? = null
    var optionSubText: String? = null
    var vpaValue: String? = null
    var vpaHint: String? = null
    var imageUrl: String? = null
    var icon: Drawable? = null
    var logoDrawable: Drawable? = null
    var enabled = false
    var isCancellable = true
    var showButtons = false
    var bnpl = false
    var bnplToken: String? = null
    var paymentOption: PaymentOption? = null
    val eligibilityState = MutableLiveData<Boolean>()
    var verificationListener: BottomSheetVerificationListener? = null
    var proceedClickListener: View.OnClickListener? = null
    var negativeButtonClickListener: View.OnClickListener? = null
    var positiveButtonText: String? = null
    var negativeButtonText: String? = null
    var positiveButtonAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null

    private var sheet: RoundedCornerBottomSheet? = null

    /** the sheet, ready to show */
    fun configure(isL1: Boolean): ModeBottomSheet {
        sheet = RoundedCornerBottomSheet.newInstance(R.layout.payu_mode_bottom_sheet, object : RoundedCornerBottomSheet.OnBottomSheetListener {
            override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) = bind(view, bottomSheet)
            override fun bottomSheetAttach() {}
            override fun bottomSheetDetach() {}
            override fun handleBottomSheetClose() {
                dismissAction?.invoke()
            }
        })
        sheet?.isCancelable = isCancellable
        return this
    }

    fun show() {
        sheet?.show(fragmentManager, tag)
    }

    private fun bind(view: View, bottomSheet: RoundedCornerBottomSheet) {
        view.findViewById<TextView>(R.id.tvHeader)?.text = title ?: modeName
        view.findViewById<TextView>(R.id.tvSubheader)?.text = subText ?: optionSubText
        val proceed = view.findViewById<Button>(R.id.btnProceed)
        val vpaField = view.findViewById<EditText>(R.id.etPhoneAndUPI)
        val error = view.findViewById<TextView>(R.id.tvMobileNumberError)
        val verify = view.findViewById<Button>(R.id.btnSecondaryAction)
        val verifying = verificationListener
        proceed?.isEnabled = enabled && (verifying == null || eligibilityState.value == true)
        if (verifying == null) {
            vpaField?.visibility = View.GONE
            verify?.visibility = View.GONE
        } else {
            vpaField?.setText(vpaValue)
            vpaField?.hint = vpaHint
            verify?.setOnClickListener {
                verifying.onClick(view, object : VerificationResultListener {
                    override fun onResult(result: VerificationResult) {
                        eligibilityState.value = result.isValid
                        proceed?.isEnabled = result.isValid
                        error?.visibility = if (result.isValid) View.GONE else View.VISIBLE
                        error?.text = result.errorMessage
                    }
                })
            }
        }
        proceed?.setOnClickListener { v ->
            bottomSheet.dismiss()
            proceedClickListener?.onClick(v)
        }
    }

    /** a dialog of the title and the two buttons */
    fun build(cancellable: Boolean): PersonalisedRewardsDialogHandle {
        val context = (owner ?: host)?.requireContext()
        val dialog = AlertDialog.Builder(context).setTitle(title).setCancelable(cancellable)
            .setPositiveButton(positiveButtonText) { _, _ -> positiveButtonAction?.invoke() }
            .setNegativeButton(negativeButtonText) { v, _ -> negativeButtonClickListener?.onClick(null) }
            .create()
        return PersonalisedRewardsDialogHandle(dialog)
    }
}

class PersonalisedRewardsDialogHandle(private val dialog: AlertDialog?) {
    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

/** Tells that an offer was applied to an option. */
class OfferAppliedDialog(private val context: Context) {
    private var option: PaymentOption? = null

    fun setOffer(option: PaymentOption?) {
        this.option = option
    }

    fun show(option: PaymentOption?) {
        val shown = option ?: this.option
        AlertDialog.Builder(context).setMessage(context.getString(R.string.payu_offer_applied_text, shown?.offerKey ?: ""))
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
