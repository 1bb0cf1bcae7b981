/*
 * Bottom-sheet dialog showing one wallet's name, icon and balance, plus either a top-up panel or
 * an mPIN panel chosen by the WalletCardData flags. The caller must assign walletCardData before
 * the view is created, because onViewCreated fetches the activity-scoped CheckoutViewModel and
 * only then binds the card. In top-up mode the amount field, the quick-add chips and
 * AmountTextWatcher all rewrite the same field, and each change leads to updateActionState, which
 * gates the action button on the minimum amount. Pressing the action button stores the entered
 * amount on the payment option and hands it to the view model.
 */
package com.payu.ui.view.fragments.mpinsetup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.base.models.ImageParam
import com.payu.base.models.MPinAction
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.WalletCardData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.CheckoutViewModel
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class WalletDetailsFragment(
) : BottomSheetDialogFragment() {

    /**
     * Activity-scoped view model, null until onViewCreated runs.
     */
    var viewModel: CheckoutViewModel? = null
    /**
     * Read by onViewCreated and updateActionState; if it is still null when the view is created,
     * nothing is bound and the views keep their layout defaults.
     */
    var walletCardData: WalletCardData? = null

    var actionButton: Button? = null
    var secondaryButton: Button? = null
    var brandIcon: ImageView? = null
    var walletNameView: TextView? = null
    var balanceView: TextView? = null
    var balanceWarningView: TextView? = null
    /**
     * Assigned only in top-up mode; while it is null, proceedWithLoad leaves the load amount
     * untouched.
     */
    var topUpAmountField: EditText? = null
    var topUpButton1: TextView? = null
    var topUpButton2: TextView? = null
    var topUpButton3: TextView? = null
    var topUpButton4: TextView? = null
    var topUpContainer: ConstraintLayout? = null
    var topUpAmountContainer: LinearLayout? = null
    var mPinContainer: LinearLayout? = null

    override fun getTheme(): Int {
        return R.style.PayU_BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.PayU_BottomSheetDialogTheme
        )
        // Expands the sheet each time it is shown, so the whole card is visible without dragging.
        dialog.setOnShowListener { expandBottomSheet(dialog, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.payu_wallet_details_layout, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            activity ?: throw Exception("Invalid Activity")
        ).get(
            CheckoutViewModel::class.java
        )
        walletCardData?.let {
            bindWalletCard(it)
        }
    }

    /**
     * Looks up the views from the inflated layout, sets panel visibility from the two flags, fills
     * in the name, balance and icon, and wires the buttons. It ends by setting the button's
     * initial enabled state. The lookups go through view, so this must run after onCreateView.
     */
    fun bindWalletCard(data: WalletCardData) {
        brandIcon = view?.findViewById<ImageView>(R.id.ivBrandIcon)
        walletNameView = view?.findViewById<TextView>(R.id.tvWalletName)
        balanceView = view?.findViewById<TextView>(R.id.tvBalanceAmount)

        topUpContainer =  view?.findViewById<ConstraintLayout>(R.id.clTopUpContainer)
        topUpAmountContainer = view?.findViewById<LinearLayout>(R.id.llTopupAmountContainer)
        mPinContainer =  view?.findViewById<LinearLayout>(R.id.llEnterMPinContainer)
        balanceWarningView = view?.findViewById<TextView>(R.id.tvBalanceWarning)
        actionButton = view?.findViewById<Button>(R.id.btnAction)
        secondaryButton = view?.findViewById<Button>(R.id.btnSecondaryAction)

        ViewUtils.updateBackgroundColor(
            requireContext(),
            actionButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        topUpAmountContainer?.visibility = View.GONE
        if (data.showInsufficientTag.not()) {
            balanceWarningView?.visibility = View.GONE
        } else {
            balanceWarningView?.visibility = View.VISIBLE
        }

        if (data.showTopUpCard) {
            topUpAmountField = view?.findViewById<EditText>(R.id.etTopUpAmount)
            topUpButton1 = view?.findViewById<TextView>(R.id.tvTopUp1)
            topUpButton2 = view?.findViewById<TextView>(R.id.tvTopUp2)
            topUpButton3 = view?.findViewById<TextView>(R.id.tvTopUp3)
            topUpButton4 = view?.findViewById<TextView>(R.id.tvTopUp4)

            actionButton?.text = data.actionText
            val minAmount = Utils.toStringFormatted(data.minTopUpAmountNeeded)
            // When getFormattedAmount returns null, this falls back to a rupee sign before the
            // unformatted string. The result is also the fallback text for the quick-add chips.
            val formtMinAmount = Utils.getFormattedAmount(
                Utils.toDoubleOrZero(minAmount),
                requireContext()
            )?:"₹${minAmount}"

            // One flag object, shared with the watcher, outlives this call so the watcher can tell
            // its own setText apart from user edits.
            val updating = Ref.BooleanRef()

            // The prefill happens before the watcher is attached, so it is neither reformatted nor
            // used to update the button; the final updateActionState call covers that.
            topUpAmountField?.setText(formtMinAmount)
            topUpAmountField?.setSelection(
                formtMinAmount.length
            )

            topUpAmountField?.addTextChangedListener(
                AmountTextWatcher(
                    fragment = this,
                    updating = updating
                )
            )

            // Each quick-add chip adds a fixed sum to whatever the field holds; the formatted
            // minimum is passed only as fallback text.
            topUpButton1?.setOnClickListener {
                addTwoFifty(
                    formtMinAmount,
                    it
                )
            }
            topUpButton2?.setOnClickListener {
                addFiveHundred(
                    formtMinAmount,
                    it
                )
            }
            topUpButton3?.setOnClickListener {
                addOneThousand(
                    formtMinAmount,
                    it
                )
            }
            topUpButton4?.setOnClickListener {
                addTwoThousand(
                    formtMinAmount,
                    it
                )
            }

            mPinContainer?.visibility = View.GONE
            topUpContainer?.visibility = View.VISIBLE
        } else {
            mPinContainer?.visibility = View.VISIBLE
            topUpContainer?.visibility = View.GONE
        }

        walletNameView?.text = data.walletName
        balanceView?.text = Utils.getFormattedAmount(data.currentBalance, requireContext())
        // walletIcon is used as a drawable resource id and set as the icon's background.
        data.walletIcon?.toInt()?.let {
            brandIcon?.background = ContextCompat.getDrawable(
                requireContext(), it
            )
        }

        actionButton?.setOnClickListener() {
            proceedWithLoad(data, it)
        }

        secondaryButton?.visibility = View.GONE

        // Requests the payment option's image with a default drawable picked by payment type; the
        // result goes to a WalletIconCallback holding this fragment.
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(
            ImageParam(
                data.paymentOption,
                false,
                Utils.getDefaultDrawable(
                    data.paymentOption.paymentType
                )
            ),
            WalletIconCallback(this)
        )
        updateActionState()
    }

    /**
     * Logs the proceed click with the wallet name and mobile number, and copies the field's amount
     * into paymentOption.loadAmount. It then starts mPIN setup if no mPIN is set, or proceeds with
     * payment otherwise.
     */
    private fun proceedWithLoad(
        data: WalletCardData,
        it: View,
    ) {
        AnalyticsUtils.logKibanaInfoEvent(
            requireContext(),
            "olw_load_balance_proceed_clicked",
            JSONObject().apply {
                put(
                    "wallet_name", data.paymentOption.bankName,
                )
                put(
                    "mobile", viewModel?.getMobileNumber()
                )
            }
        )
        // The amount is stored as a Double's string: "₹1,500" becomes "1500", then 1500.0, then
        // "1500.0". An unparseable field stores "0.0".
        topUpAmountField?.text?.toString()?.let { Utils.removeRupeeSymbolFromPrefix(it).replace(",", "") }
            ?.let { Utils.toDoubleOrZero(it) }?.toString()?.let {
                data.paymentOption.loadAmount = it
            }

        // Without an mPIN, the view model launches the SETMPIN action for this option instead of
        // paying.
        if (data.paymentOption.isMPinSet.not()) {
            viewModel?.launchMPinAction(
                requireContext(),
                MPinAction.SETMPIN,
                data.paymentOption
            )
        } else {
            viewModel?.proceedWithPaymentOption(
                data.paymentOption,
                true
            )
        }
    }

    /**
     * Parses the current field text, adds 250 and writes back the formatted sum, so "₹1,000" gives
     * 1250.0; unparseable text counts as 0, giving 250. The setText fires AmountTextWatcher, which
     * reformats the text and refreshes the action button.
     */
    private fun addTwoFifty(
        formtMinAmount: String,
        it: View?,
    ) {
        val calculatedAmount = Utils.toDoubleOrZero(
            Utils.removeRupeeSymbolFromPrefix(topUpAmountField?.text.toString()).replace(",", "")
        ) + 250.0
        val formedAmount = Utils.getFormattedAmount(
            calculatedAmount,
            requireContext()
        )
        topUpAmountField?.setText(formedAmount?:formtMinAmount)
    }

    /**
     * Same steps as addTwoFifty with an increment of 500.
     */
    private fun addFiveHundred(
        formtMinAmount: String,
        it: View?,
    ) {
        val calculatedAmount = Utils.toDoubleOrZero(
            Utils.removeRupeeSymbolFromPrefix(topUpAmountField?.text.toString()).replace(",", "")
        ) + 500.0
        val formedAmount = Utils.getFormattedAmount(
            calculatedAmount,
            requireContext()
        )
        topUpAmountField?.setText(formedAmount?:formtMinAmount)
    }

    /**
     * Same steps as addTwoFifty with an increment of 1000.
     */
    private fun addOneThousand(
        formtMinAmount: String,
        it: View?,
    ) {
        val calculatedAmount = Utils.toDoubleOrZero(
            Utils.removeRupeeSymbolFromPrefix(topUpAmountField?.text.toString()).replace(",", "")
        ) + 1000.0
        val formedAmount = Utils.getFormattedAmount(
            calculatedAmount,
            requireContext()
        )
        topUpAmountField?.setText(formedAmount?:formtMinAmount)
    }

    /**
     * Same steps as addTwoFifty with an increment of 2000.
     */
    private fun addTwoThousand(
        formtMinAmount: String,
        it: View?,
    ) {
        val calculatedAmount = Utils.toDoubleOrZero(
            Utils.removeRupeeSymbolFromPrefix(topUpAmountField?.text.toString()).replace(",", "")
        ) + 2000.0
        val formedAmount = Utils.getFormattedAmount(
            calculatedAmount,
            requireContext()
        )
        topUpAmountField?.setText(formedAmount?:formtMinAmount)
    }

    /**
     * In top-up mode, enables the action button only when the parsed amount is at least
     * minTopUpAmountNeeded, with a null minimum counting as 0.0. With a minimum of 500, "₹499"
     * disables it and "₹500" enables it. In mPIN mode it changes nothing.
     */
    fun updateActionState() {
        if (walletCardData?.showTopUpCard == true) {
            val amount = Utils.toDoubleOrZero(
                Utils.removeRupeeSymbolFromPrefix(topUpAmountField?.text.toString()).replace(",", "")
            )
            if (amount >= (walletCardData?.minTopUpAmountNeeded?:0.0)) {
                ViewUtils.enableView(actionButton)
            } else {
                ViewUtils.disableView(actionButton)
            }
        }
    }

    companion object {
        /**
         * Finds the material sheet container by its library id and forces it into the expanded
         * state. It also sets the window to resize when the soft keyboard opens.
         */
        private fun expandBottomSheet(
            dialog: BottomSheetDialog,
            dialogInterface: DialogInterface?,
        ) {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
            val window = dialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        const val DEFAULT_INDEX = 0
    }
}
