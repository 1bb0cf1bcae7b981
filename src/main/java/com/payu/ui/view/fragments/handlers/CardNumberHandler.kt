/*
 * Wires the card-number input of the card payment screen to a card view model in both directions.
 * bindViews looks up the views, attaches a CardInputWatcher to the add-card field and to the Bajaj
 * field with this handler as listener, and gives initial focus and the keyboard. observeViewModel
 * must then be called to turn LiveData changes into label text, stroke color, error or offer text,
 * scheme image and disabled styling. Text edits come back through onInputChanged, which stores the
 * number in the view model, validates it and publishes the result.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageParam
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.view.CardInputWatcher
import com.payu.ui.view.fragments.InputChangeListener
import com.payu.ui.viewmodel.BaseCardViewModel
import com.payu.ui.viewmodel.CardViewModel

/**
 * CardNumberHandler manages all interactions related to the card number input inside the
 * Card Payment screen.
 *
 * Responsibilities:
 * - Bind card number input fields (Add Card & Bajaj card number)
 * - Handle text updates and formatting for card number entry
 * - Observe ViewModel state and update UI accordingly
 * - Show/hide errors and offer messages
 * - Update card scheme image when the card scheme changes
 * - Manage focus behaviour, keyboard visibility and UI stroke colors
 */

class CardNumberHandler(viewModel: CardViewModel) : InputChangeListener,
    View.OnFocusChangeListener {
    /**
     * The constructor requires a CardViewModel but the field is typed as the base class, so the
     * Bajaj path in onInputChanged casts it back.
     */
    val viewModel: BaseCardViewModel = viewModel
    val maxLength = 5
    val separator = " "
    /**
     * Written only by the emiOption observer and read when a non-null card scheme arrives; if the
     * scheme is published first, the image request carries null.
     */
    var emiOption: EMIOption? = null

    var cardNumberLabel: TextView? = null
    var issuerImage: ImageView? = null
    var offerText: TextView? = null
    var cameraImage: ImageView? = null

    var cardNumberLayout: ConstraintLayout? = null

    var addCardEditText: MonitoringEditText? = null
    var addCardTextWatcher: CardInputWatcher? = null

    var bajajCardNumberEditText: EditText? = null
    var bajajTextWatcher: CardInputWatcher? = null
    /**
     * Any id missing from the layout leaves its field null, and every later use of these views is
     * null-safe.
     */
    fun bindViews(view: View, isBajaj: Boolean) {

        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)
        addCardEditText = view.findViewById(R.id.et_add_card)
        cardNumberLayout = view.findViewById(R.id.rlCardNumber)
        issuerImage = view.findViewById(R.id.iv_issuer_image)
        offerText = view.findViewById(R.id.tvOfferText)
        cameraImage = view.findViewById(R.id.iv_camera_image)

        bajajCardNumberEditText = view.findViewById(R.id.et_bajaj_card_no)

        // Only the true case changes visibility; with false both fields keep whatever visibility
        // the layout gives them.
        if (isBajaj) {
            bajajCardNumberEditText?.visibility = View.VISIBLE
            addCardEditText?.visibility = View.GONE
            issuerImage?.visibility = View.GONE
        }

        // Both watchers report to this handler's onInputChanged with their view id, which is how
        // the two fields are told apart there.
        addCardEditText?.let {
            addCardTextWatcher = CardInputWatcher(it, maxLength, separator[0], this)
        }

        bajajCardNumberEditText?.let {
            bajajTextWatcher = CardInputWatcher(it, maxLength, separator[0], this)
        }

        addCardEditText?.addTextChangedListener(addCardTextWatcher)

        bajajCardNumberEditText?.addTextChangedListener(bajajTextWatcher)



        // The focus listener is attached only after this request, so the initial focus never
        // reaches onFocusChange and the view model is told directly below.
        addCardEditText?.requestFocus()
        if (addCardEditText != null && addCardEditText!!.id == R.id.et_add_card) {
            viewModel.onCardNumberFocusChanged(true)
        }
        addCardEditText?.let {
            ViewUtils.showSoftKeyboard(it)
        }

        // In Bajaj mode the add-card field is GONE and cannot take focus, so focus and the
        // keyboard end up on the Bajaj field; when both are focusable, this later request wins.
        bajajCardNumberEditText?.requestFocus()
        if (bajajCardNumberEditText != null && bajajCardNumberEditText!!.id == R.id.et_add_card) {
            viewModel.onCardNumberFocusChanged(true)
        }
        bajajCardNumberEditText?.let {
            ViewUtils.showSoftKeyboard(it)
        }
        // Only the add-card field reports focus changes; the Bajaj field's focus is never
        // forwarded to the view model.
        addCardEditText?.onFocusChangeListener = this

    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        viewModel.onCardNumberFocusChanged(hasFocus)
    }
    /**
     * The context must be a LifecycleOwner such as an activity, or the cast throws
     * ClassCastException; the observers stay active for that owner's lifecycle.
     */
    fun observeViewModel(context: Context) {

        viewModel.cardNumberLabelText.observe(context as LifecycleOwner) { label ->
                cardNumberLabel?.text = label
        }

        viewModel.cardNumberError.observe(context) { error ->

            if (error == null) {

                // With no error the stroke follows focus, using the configured primary color with
                // a default resource while focused and the plain stroke otherwise; offerText
                // doubles as the error line, so it is hidden here.
                if (addCardEditText?.hasFocus() == true) {

                    val color = SdkUiInitializer.apiLayer?.config?.primaryColor

                    ViewUtils.updateStrokeColor(
                        context,
                        cardNumberLayout,
                        color,
                        R.color.one_payu_colorPrimary
                    )

                } else {

                    ViewUtils.updateStrokeColor(context, cardNumberLayout)
                }

                offerText?.visibility = View.GONE
            }

            else {

                // An error paints the stroke and reuses offerText to show the message in the error
                // color resource.
                ViewUtils.updateStrokeColor(
                    context,
                    cardNumberLayout,
                    R.color.payu_color_de350b
                )

                offerText?.text = error
                offerText?.visibility = View.VISIBLE

                offerText?.setTextColor(
                    ContextCompat.getColor(context, R.color.payu_color_de350b)
                )
            }
        }

        viewModel.cardScheme.observe(context as LifecycleOwner){ scheme ->

            if (scheme != null) {

                // The request uses the cached EMI option and the placeholder drawable, with a
                // callback wrapping this handler; a null scheme resets the issuer image to that
                // same placeholder.
                val imageParam = ImageParam(emiOption, true, R.drawable.payu_cards_placeholder)

                SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                    imageParam, ImageFieldListener(this)
                )


            } else {

                issuerImage?.setImageResource(R.drawable.payu_cards_placeholder)
            }
        }


        viewModel.cardNumberDisabled.observe(context as LifecycleOwner){ disabled ->

            addCardEditText?.isEnabled = !disabled
            cameraImage?.isEnabled = !disabled

            // Disabling dims the field, issuer image, label and camera icon to 0.5 alpha, hides
            // the offer line, resets the background and clears the typed number; enabling restores
            // alpha 1.0 only.
            val alp = if (disabled) {

                cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)

                offerText?.visibility = View.GONE

                addCardEditText?.setText(null)

                0.5f

            } else 1.0f

             addCardEditText?.alpha = alp
             issuerImage?.alpha = alp
             cardNumberLabel?.alpha = alp
             cameraImage?.alpha = alp
        }

        viewModel.cardNumberFocused.observe(context as LifecycleOwner){ focused ->

            if (focused){

                val color = SdkUiInitializer.apiLayer?.config?.primaryColor
                ViewUtils.updateStrokeColor(
                    context,
                    cardNumberLayout,
                    color,
                    R.color.one_payu_colorPrimary
                )

            }   else{

                ViewUtils.updateStrokeColor(context, cardNumberLayout)
            }
        }

        viewModel.cardNumberValid.observe(context as LifecycleOwner){ selected ->

            if (selected) {

                cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                viewModel.onCardNumberValid("EMI")
            }
        }

        viewModel.emiOption.observe(context as LifecycleOwner){ option ->

            emiOption = option
        }

        // Offer messages share offerText with errors but use another color resource; a null or
        // empty message hides the line, which also hides any error shown in it.
        viewModel.offerMessage.observe(context as LifecycleOwner){ offerError ->

            if (!offerError.isNullOrEmpty()) {
                cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                offerText?.text = offerError
                offerText?.visibility = View.VISIBLE
                offerText?.setTextColor(ContextCompat.getColor(context, R.color.payu_color_36b37e))
            } else {
                offerText?.visibility = View.GONE
            }
        }

    }

    /**
     * The number is stored before validateCardNumber runs and cardNumberValid is published only
     * afterwards, so the observer sees the result for this exact text.
     */
    override fun onInputChanged(viewId: Int, text: String) {
        if (viewId == R.id.et_add_card) {
            viewModel.cardNumber = text
            viewModel.inputChanged.value = true
            viewModel.isCardNumberEdited = true
            viewModel.validateCardNumber()
            viewModel.cardNumberValid.value = viewModel.isCardNumberValid
        } else if (viewId == R.id.et_bajaj_card_no) {

            viewModel as CardViewModel
            viewModel.cardNumberError.value = null
            // Whitespace is stripped before checking, so "1234 5678" is tested as "12345678"; an
            // all-space entry becomes empty and counts as invalid without calling Utils.
            viewModel.isCardNumberValid = Regex("\\s").replace(text, "").let { it.isNotEmpty() && Utils.isValidBajajcardNumber(it) }
            viewModel.refreshValidation(viewModel.validationState)
        }
    }

}
