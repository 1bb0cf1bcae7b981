/*
 * Connects a CheckoutViewModel2's LiveData events to screen actions on the host activity: adding
 * and popping fragments, showing and dismissing bottom sheets and progress dialogs, and launching
 * CheckoutActivity. viewModel must be assigned before observeViewModel, since every registration
 * is skipped while it is null. User actions mostly work by setting viewModel events whose
 * observers, registered here, do the UI work. The controller also serves as sheet listener, and
 * the customLayout flag decides whether an inflated sheet gets the quick-pay option list or the
 * cancel-confirmation buttons. A local stack of FragmentModel entries is kept alongside the
 * fragment manager's back stack.
 */
package com.payu.ui.view.customViews

import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener
import com.payu.ui.model.adapters.QuickPayAdapter
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.BottomSheetManager
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.CPCallbackType
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.CheckoutViewModel2
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel
import java.util.Stack

class CheckoutSheetController(val activity: FragmentActivity, private val options: ArrayList<PaymentOption>) : RoundedCornerBottomSheet.OnBottomSheetListener, OnQuickOptionAdapterListener, ValidateOfferResultListener {

    private val tag = CheckoutSheetController::class.java.simpleName + System.currentTimeMillis()
    private var optionsSheet: RoundedCornerBottomSheet? = null
    private var currentFragment: Fragment? = null
    /**
     * Set to true by showBottomSheet; while true, getInflatedView wires the confirmation buttons
     * instead of building the quick-pay list.
     */
    private var customLayout: Boolean = false
    /**
     * Gets each fragment added by showFragment; popped along with the fragment manager in
     * popFragment and on every cancel path.
     */
    private val backStack = Stack<FragmentModel>()
    var viewModel: CheckoutViewModel2? = null
    /**
     * Assigned from outside; dismissed by makePayment, openCheckout and the dismissQuickPayEvent
     * observer.
     */
    var quickPaySheet: RoundedCornerBottomSheet? = null
    private var adapter: QuickPayAdapter? = null
    /**
     * Listener from the latest validate call, told of success when an offer-applied event arrives.
     */
    private var validateOfferListener: ValidateOfferResultListener? = null

    /**
     * Each observer uses the activity as lifecycle owner, so it only runs while the activity is
     * active and is dropped when it is destroyed.
     */
    fun observeViewModel() {
        viewModel?.offerViewEvent?.observe(activity, Observer { event ->
            event.let {
                // The offer dialog and the callback to the stored listener happen only when
                // getContentIfNotHandled yields true.
                if (it.getContentIfNotHandled() == true) {
                    validateOfferListener?.onValidateOfferResponse(true)
                    val offerAppliedDialog = OfferAppliedDialog(activity)
                    offerAppliedDialog.show(null)
                }
            }
        })
        viewModel?.progressEvent?.observe(activity, Observer { event ->
            event.let {
                // A true value shows the progress dialog; false or no content hides it.
                if (it.getContentIfNotHandled() == true) {
                    ViewUtils.showProgressDialog(activity)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
        })
        viewModel?.addFragmentEvent?.observe(activity, Observer {
            showFragment(it)
        })
        viewModel?.removeFragmentEvent?.observe(activity, Observer {
            clearFragment(it)
        })
        viewModel?.openCheckoutEvent?.observe(activity, Observer { event ->
            event.let {
                openCheckout(it)
            }
        })
        viewModel?.bottomSheetEvent?.observe(activity, Observer { pair ->
            showBottomSheet(pair)
        })
        viewModel?.dismissQuickPayEvent?.observe(activity, Observer { shouldClear ->
            dismissPaymentSheet(shouldClear)
        })
        viewModel?.dismissBottomSheetEvent?.observe(activity, Observer { shouldShow ->
            dismissOptionsSheet(shouldShow)
        })
        viewModel?.refreshOptionsEvent?.observe(activity, Observer { event ->
            refreshAdapter(event)
        })
        viewModel?.popFragmentEvent?.observe(activity, Observer { shouldClear ->
            popFragment(shouldClear)
        })
    }

    /**
     * Displays a fragment in the activity's fragment container.
     *
     * @param fragmentModel The fragment model containing information about the fragment to be displayed.
     */
    private fun showFragment(fragmentModel: FragmentModel) {
        currentFragment = fragmentModel.fragment
        // The fragment goes on top of android.R.id.content and is recorded on both back stacks;
        // executePendingTransactions runs the commit at once, so it is attached before this
        // returns.
        val transaction = activity.supportFragmentManager.beginTransaction()
        fragmentModel.handleBackPress = BackPressHandler(fragmentModel)
        backStack.add(fragmentModel)
        transaction
            .add(android.R.id.content, fragmentModel.fragment, fragmentModel.tag)
            .addToBackStack(null)
            .commit()
        activity.supportFragmentManager.executePendingTransactions()
    }

    private fun popFragment(shouldClear: Boolean) {
        if (shouldClear) {
            // popBackStack is asynchronous, so the fragment leaves after this returns, while the
            // local stack and currentFragment change immediately; a false argument does nothing.
            activity.supportFragmentManager.popBackStack()
            if (backStack.isNotEmpty()) {
                backStack.pop()
            }
            currentFragment = null
        }
    }

    /**
     * Clears the current fragment displayed in the activity's fragment container.
     */
    private fun clearFragment(shouldClear: Boolean) {
        // Removes only the fragment last shown, without touching either back stack, and runs the
        // removal immediately.
        if (currentFragment != null) {
            activity.supportFragmentManager?.beginTransaction()?.remove(currentFragment!!)?.commit()
        }
        activity.supportFragmentManager.executePendingTransactions()
        currentFragment = null
    }

    private fun showBottomSheet(pair: Pair<Int, BottomSheetManager?>) {
        customLayout = true
        val layout = pair.first
        val bottomSheetManager = pair.second
        // Uses the manager-aware instance when a manager is given and the plain layout otherwise;
        // with this controller as listener, its inflation reaches getInflatedView with
        // customLayout true.
        optionsSheet = (if (bottomSheetManager != null) RoundedCornerBottomSheet.newInstance(layout, bottomSheetManager) else null)
            ?: RoundedCornerBottomSheet.newInstance(layout)
        optionsSheet?.setListener(this@CheckoutSheetController)
        optionsSheet?.show(activity.supportFragmentManager, "bottomSheetFragment")
    }

    private fun dismissOptionsSheet(shouldShow: Boolean) {
        optionsSheet?.dismiss()
    }

    private fun openCheckout(event: Event<Boolean>) {
        // Closes the quick-pay sheet and clears the selected offer before the full checkout
        // starts; the result returns to the activity under request code 102.
        quickPaySheet?.dismiss()
        InternalConfig.selectedOfferInfo = null
        val intent = Intent(activity, CheckoutActivity::class.java)
        activity.startActivityForResult(intent, 102)
    }

    private fun refreshAdapter(event: Event<Boolean>) {
        adapter?.notifyDataSetChanged()
    }

    private fun dismissPaymentSheet(shouldClear: Boolean) {
        quickPaySheet?.dismiss()
    }

    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        // Custom sheets such as the cancel confirmation only get their buttons wired.
        if (customLayout) {
            setupButtons(view)
            return
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_main)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        // Not cancelable, so back presses and outside taps don't close it on their own; the key
        // listener sends the back key to handleBackKey instead.
        sheet.isCancelable = false
        sheet.dialog?.setOnKeyListener { di, keyCode, event -> handleBackKey(di, keyCode, event) }
        // The adapter is kept so refreshOptionsEvent can redraw the list.
        adapter = QuickPayAdapter(options, this@CheckoutSheetController)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        ivClose.setOnClickListener { view -> onExitClick(view) }
    }

    override fun bottomSheetAttach() {

    }

    override fun bottomSheetDetach() {
    }

    override fun handleBottomSheetClose() {
    }

    override fun makePayment(paymentOption: PaymentOption, position: Int) {
        // Logs the option's list position before the payment starts.
        AnalyticsUtils.logProceedToPayFromQuickPay(activity, position, paymentOption.paymentType.toString(), paymentOption.bankName)
        // Payment starts only when a viewModel is set: the option is marked as a quick-pay
        // transaction, and its payment model and a toolbar built with its additional charge go to
        // the API layer. The sheet is dismissed either way.
        viewModel?.apply {
            activity?.let {
                paymentOption.quickPayTxn = true
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    Utils.getPaymentModel(paymentOption, null),
                    ViewUtils.getToolbar(it, paymentOption.additionalCharge)
                )
            }
        }
        quickPaySheet?.dismiss()
    }

    override fun otherOptionClicked() {
        AnalyticsUtils.logOtherFromQuickPay(activity)
        // Handled by the openCheckoutEvent observer, which calls openCheckout.
        viewModel?.openCheckoutEvent?.value = Event(true)
    }

    override fun showOfferView(shouldShow: Boolean) {
        // Posts Event(true) whatever shouldShow is, so the observer shows the offer-applied dialog
        // and reports success to the stored listener.
        viewModel?.offerViewEvent?.value = Event(true)
    }

    override fun validate(paymentOption: PaymentOption, listener: ValidateOfferResultListener) {
        validateOfferListener = listener
        // The offer key is the bankCode entry of otherParams turned into text; otherParams that
        // isn't a HashMap is passed as null.
        val offerKey = Utils.getValueFromPaymentOption("bankCode", paymentOption.otherParams as? HashMap<String, Any?>)
            .toString()
        val category = Utils.getCategoryForOffer(paymentOption.paymentType?.name)
        viewModel?.let { viewModel ->
            if (OfferViewModel.isOfferValidationEnabled()) {
                category?.let {
                    viewModel.progressEvent.value = Event(true)
                    SdkUiInitializer.apiLayer?.validateOfferDetails(
                        category, null, offerKey, null,
                        viewModel.getOfferValidationParam(), viewModel
                    )
                }
            }
        }
    }

    override fun onValidateOfferResponse(isOfferInvalid: Boolean) {
    }

    private fun setupButtons(view: View?) {
        val tvNo = view?.findViewById<Button>(R.id.btnNo)
        // The No button gets the configured primary colour, with R.color.one_payu_colorPrimary as
        // fallback, and only closes the confirmation sheet; Yes cancels the payment.
        ViewUtils.updateBackgroundColor(
            activity,
            tvNo,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(tvNo, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        tvNo?.setOnClickListener { onShowAllClick(it) }
        val tvYes = view?.findViewById<TextView>(R.id.tvYes)
        tvYes?.setOnClickListener { onCancelClick(it) }
    }

    private fun handleBackKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key's down action is handled, so one press doesn't act twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            // A null config also leads to the confirmation sheet below.
            viewModel?.let {
                val config = SdkUiInitializer.apiLayer?.config
                // Without exit confirmation the payment is cancelled at once: local stack popped,
                // API layer reset, fragment removed and both sheets dismissed through their
                // events, then Cancel is logged and checkoutProListener gets
                // onPaymentCancel(false).
                if (config != null && !config.showExitConfirmationOnCheckoutScreen) {
                    if (backStack.isNotEmpty()) {
                        backStack.pop()
                    }
                    SdkUiInitializer.apiLayer?.reset()
                    it.removeFragmentEvent.value = true
                    it.dismissQuickPayEvent.value = true
                    it.dismissBottomSheetEvent.value = true
                    AnalyticsUtils.logCPCallbackEventKibana(it.context, CPCallbackType.Cancel)
                    SdkUiInitializer.checkoutProListener?.onPaymentCancel(false)
                    return false
                }
                // Ask the user to confirm before cancelling the payment
                it.bottomSheetEvent.value = Pair(R.layout.payu_cancel_payment_confirmation, null)
            }
        }
        // Returns false on every path, leaving the key to the dialog's own handling.
        return false
    }

    /**
     * Close icon: same steps as handleBackKey, without the key checks.
     */
    private fun onExitClick(view: View) {
        viewModel?.let {
            val config = SdkUiInitializer.apiLayer?.config
            if (config != null && !config.showExitConfirmationOnCheckoutScreen) {
                if (backStack.isNotEmpty()) {
                    backStack.pop()
                }
                SdkUiInitializer.apiLayer?.reset()
                it.removeFragmentEvent.value = true
                it.dismissQuickPayEvent.value = true
                it.dismissBottomSheetEvent.value = true
                AnalyticsUtils.logCPCallbackEventKibana(it.context, CPCallbackType.Cancel)
                SdkUiInitializer.checkoutProListener?.onPaymentCancel(false)
                return
            }
            // Ask the user to confirm before cancelling the payment
            it.bottomSheetEvent.value = Pair(R.layout.payu_cancel_payment_confirmation, null)
        }
    }

    /**
     * Confirmation's Yes: cancels with the same steps as the direct-cancel path, without checking
     * the exit-confirmation setting.
     */
    private fun onCancelClick(view: View) {
        viewModel?.let {
            if (backStack.isNotEmpty()) {
                backStack.pop()
            }
            SdkUiInitializer.apiLayer?.reset()
            it.removeFragmentEvent.value = true
            it.dismissQuickPayEvent.value = true
            it.dismissBottomSheetEvent.value = true
            AnalyticsUtils.logCPCallbackEventKibana(it.context, CPCallbackType.Cancel)
            SdkUiInitializer.checkoutProListener?.onPaymentCancel(false)
        }
    }

    /**
     * Confirmation's No: the sheet is dismissed and checkout continues.
     */
    private fun onShowAllClick(view: View) {
        viewModel?.dismissBottomSheetEvent?.value = true
    }

}
