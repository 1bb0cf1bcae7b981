/*
 * Connects the expiry and CVV inputs of the card screen to a card view model. bindViews looks up
 * the fields and attaches CardInputWatchers, focus listeners and tooltip click handlers;
 * observeViewModel then maps the view model's LiveData onto strokes, error texts, disabled
 * styling, focus moves and tooltips. Typing flows through onInputChanged, which stores and
 * validates the value and publishes completion flags, while error messages are set only when a
 * field loses focus. Completion chains the fields: a finished expiry moves focus to CVV, and a
 * finished CVV hides the keyboard and clears focus, which in turn runs the blur validation.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.CardInputWatcher
import com.payu.ui.view.fragments.InputChangeListener
import com.payu.ui.viewmodel.BaseCardViewModel
import com.payu.ui.viewmodel.CardViewModel

class ExpiryCvvHandler(viewModel: CardViewModel) : InputChangeListener,
    View.OnFocusChangeListener {

    /**
     * Typed as the base view model although the constructor takes a CardViewModel; every call in
     * this handler uses base members, so no cast is needed.
     */
    val viewModel: BaseCardViewModel = viewModel
    val expiryMaxLength = 3
    val expirySeparator = '/'

    var expiryEditText: EditText? = null
    var cvvEditText: EditText? = null
    var expiryTextWatcher: CardInputWatcher? = null
    var cvvTextWatcher: CardInputWatcher? = null

    var cvvTooltipIcon: ImageView? = null
    var expiryTooltipIcon: ImageView? = null

    var expiryLayout: ConstraintLayout? = null
    var cvvLayout: ConstraintLayout? = null

    var expiryErrorText: TextView? = null
    var cvvErrorText: TextView? = null
    var expiryLabel: TextView? = null
    var cvvLabel: TextView? = null
    fun bindViews(view: View) {

        expiryEditText = view.findViewById(R.id.etExpiry)
        cvvEditText = view.findViewById(R.id.etCvv)

        cvvLayout = view.findViewById(R.id.rlCvv)
        expiryLayout = view.findViewById(R.id.rlExpiry)

        cvvErrorText = view.findViewById(R.id.tvErrorCvv)
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry)

        cvvLabel = view.findViewById(R.id.tvCvv)
        expiryLabel = view.findViewById(R.id.tvExpiry)

        expiryTooltipIcon = view.findViewById(R.id.ivToolTipExpiry)
        cvvTooltipIcon = view.findViewById(R.id.ivToolTipCvv)

        // Both watchers call back into onInputChanged with their view id; each is given its own
        // length argument and separator character.
        cvvEditText?.let { cvvTextWatcher = CardInputWatcher(it,6, '\u0000',this) }
        expiryEditText?.let { expiryTextWatcher = CardInputWatcher(it, expiryMaxLength, expirySeparator,this) }

        expiryEditText?.addTextChangedListener(expiryTextWatcher)
        cvvEditText?.addTextChangedListener(cvvTextWatcher)

        expiryEditText?.onFocusChangeListener = this
        cvvEditText?.onFocusChangeListener = this

        // The click handlers ignore the clicked view; the expiry tooltip is built in this handler,
        // while the CVV one is left to the view model.
        expiryTooltipIcon?.setOnClickListener { view -> onExpiryTooltipClick(view) }
        cvvTooltipIcon?.setOnClickListener { view -> onCvvTooltipClick(view) }

    }

    private fun onCvvTooltipClick(view: View) {
        viewModel.onCvvToolTipClicked()
    }

    private fun onExpiryTooltipClick(view: View) {
        // Marks a tooltip as visible and publishes the expiry tooltip from localized strings; the
        // expiryToolTip observer then shows it as a text tooltip anchored to the icon.
        viewModel.toolTipVisible.value=true
        viewModel.expiryToolTip.value = ToolTipModel(
            title = viewModel.context.getString(R.string.payu_card_expiry),
            description = viewModel.context.getString(R.string.payu_credit_card_expiry), null)
    }

    // Only the state of the field whose focus changed is refreshed
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (view?.id == R.id.etExpiry) {
        // On focus gain the focus state is published only when no expiry error is pending, so an
        // existing error stroke and message stay until the value is corrected.
        if (hasFocus) {
            viewModel.validateExpiry()
            viewModel.isExpiryFocused = true
            if (viewModel.expiryError.value==null)
                viewModel.expiryFocused.value = true
        } else {
            // Blur is the only place this handler writes an expiry error, so typing alone never
            // shows one; the fresh validation decides between the message and null.
            viewModel.isExpiryFocused = false
            viewModel.validateExpiry()
            if (!viewModel.isExpiryValid)
                viewModel.expiryError.value =viewModel.context.getString(R.string.payu_invalid_expiry)
            else viewModel.expiryError.value=null
        }
        }

        // Mirrors the expiry branch for CVV, using the CVV error string.
        if (view?.id == R.id.etCvv) {
        if (hasFocus) {
            viewModel.validateCvv()
            viewModel.isCvvFocused = true
            if (viewModel.cvvError.value==null)
                viewModel.cvvFocused.value=true
        } else {
            viewModel.isCvvFocused = false
            viewModel.validateCvv()
            if (!viewModel.isCvvValid)
                viewModel.cvvError.value=viewModel.context.getString(R.string.payu_cvv_error)
            else viewModel.cvvError.value=null
        }
        }
    }

    /**
     * Each edit stores the raw text, flags inputChanged so any open tooltip is hidden, validates,
     * and publishes validity as the completion flag; for example, a valid expiry sets
     * expiryCompleted true, and its observer moves focus to the CVV field.
     */
    override fun onInputChanged(viewId: Int, text: String) {
        if (viewId == R.id.etCvv) {
            viewModel.cvv = text
            viewModel.inputChanged.value = true
            viewModel.validateCvv()
            viewModel.cvvCompleted.value=viewModel.isCvvValid
        } else if (viewId == R.id.etExpiry) {
            viewModel.expiry = text
            viewModel.inputChanged.value = true
            viewModel.validateExpiry()
            viewModel.expiryCompleted.value=viewModel.isExpiryValid
        }
    }

    /**
     * FragmentActivity is itself a LifecycleOwner, so the observers live for the activity's
     * lifecycle with no cast.
     */
    fun observeViewModel(activity: FragmentActivity) {

        // An error draws the stroke in the error color resource and shows the message under the
        // field; null restores the default stroke and hides it.
        viewModel.cvvError.observe(activity){ error ->

            if (error==null){

                ViewUtils.updateStrokeColor(activity,cvvLayout)
                cvvErrorText?.visibility=View.GONE
            }   else{

                ViewUtils.updateStrokeColor(activity,cvvLayout,R.color.payu_color_de350b)
                cvvErrorText?.visibility=View.VISIBLE
                cvvErrorText?.text=error
            }
        }

        viewModel.expiryError.observe(activity){ error ->

            if (error==null){

                ViewUtils.updateStrokeColor(activity,expiryLayout)
                expiryErrorText?.visibility=View.GONE
            }   else  {

                ViewUtils.updateStrokeColor(activity,expiryLayout,R.color.payu_color_de350b)
                expiryErrorText?.visibility=View.VISIBLE
                expiryErrorText?.text=error
            }
        }
        // Disabling dims both fields and labels to 0.5 alpha and resets their backgrounds, leaving
        // the tooltip icons and typed values untouched; enabling restores full alpha.
        viewModel.cardDetailsDisabled.observe(activity){ disabled ->

            cvvEditText?.isEnabled = !disabled
            expiryEditText?.isEnabled = !disabled

            if (disabled) {

                cvvLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                expiryLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)

                cvvEditText?.alpha = 0.5f
                expiryEditText?.alpha =0.5f

                cvvLabel?.alpha = 0.5f
                expiryLabel?.alpha =0.5f
            } else {

                cvvEditText?.alpha = 1.0f
                expiryEditText?.alpha = 1.0f

                cvvLabel?.alpha = 1.0f
                expiryLabel?.alpha =1.0f
            }
        }

        viewModel.expiryCompleted.observe(activity){ jump ->

            if (jump){

                cvvEditText?.requestFocus()
            }
        }

        // clearFocus makes the CVV field lose focus, so onFocusChange runs the blur validation and
        // sets or clears cvvError.
        viewModel.cvvCompleted.observe(activity){ done ->

            if (done) {

                cvvEditText?.let { ViewUtils.hideSoftKeyboard(it) }
                cvvEditText?.clearFocus()
            }
        }

        // Focus styling uses the configured primary color with a default resource and hides the
        // error line; losing focus restores the default stroke without touching the error text.
        viewModel.cvvFocused.observe(activity){ focused ->

            if(focused){

                val color = SdkUiInitializer.apiLayer?.config?.primaryColor
                ViewUtils.updateStrokeColor(activity,cvvLayout, color, R.color.one_payu_colorPrimary)
                cvvErrorText?.visibility=View.GONE
            } else{

                ViewUtils.updateStrokeColor(activity,cvvLayout)
            }
        }

        viewModel.expiryFocused.observe(activity){ focused ->

            if(focused){

                val color = SdkUiInitializer.apiLayer?.config?.primaryColor
                ViewUtils.updateStrokeColor(activity,expiryLayout, color, R.color.one_payu_colorPrimary)
                expiryErrorText?.visibility=View.GONE
            } else{

                ViewUtils.updateStrokeColor(activity,expiryLayout)
            }
        }

        viewModel.cardNumberValid.observe(activity){ }

        viewModel.expiryToolTip.observe(activity){ tip ->

            if (tip!=null){

                ViewUtils.showTextToolTip(activity,expiryTooltipIcon,null, tip)
            }
        }

        viewModel.cvvToolTip.observe(activity){ tip ->

            if (tip!=null){

                ViewUtils.showImageToolTip(activity,cvvTooltipIcon,null, tip)
            }
        }

        // Every edit reported to onInputChanged sets inputChanged, so typing in either field
        // dismisses a shown tooltip.
        viewModel.inputChanged.observe(activity){ push ->

            if (push){

                ViewUtils.hideToolTip()
            }
        }
    }
}
