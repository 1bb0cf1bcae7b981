/*
 * Turns each edit of the UPI or phone input into view-model state: validation flags, button
 * visibility, handle suggestions and cursor position. beforeTextChanged saves the old text into
 * fragment.previousText. afterTextChanged then compares the new text with it to tell a plain
 * append apart from any other edit. The flags it sets depend first on the payment flow state and,
 * inside BNPL, on the payment type. When the payment type is UPI, the handle suggestion list is
 * narrowed or rebuilt and the input stroke is reset on every edit.
 */
package com.payu.ui.view.fragments

import android.text.Editable
import android.text.TextWatcher
import com.payu.base.models.BnplOption
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

internal class UpiInputWatcher(private val fragment: UpiFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val vm = fragment.paymentViewModel
        if (vm != null) {
            val str = editable.toString()
            // These resets run on every keystroke, so an error, Pay Now or verify message from the
            // previous text never outlives the edit.
            InternalConfig.paymentOptionSelected = false
            vm.shouldHighlightVpaValidity.value = false
            vm.isVpaValid.value = true
            vm.showPayNow.value = false
            vm.isVerifyVpaError.value = false
            // This is read before vpa is overwritten, so it is true for every edit after the first
            // one that stored a value, including a stored empty string.
            vm.isCollectRequestForEmail = vm.vpa != null
            vm.vpa = str
            // A null or unlisted flow state gets only the resets above.
            when (vm.paymentFlowState?.paymentState) {
                PaymentState.BNPL -> {
                    when (vm.paymentType) {
                        PaymentType.WALLET -> {
                            vm.enableProceedButton.value = Utils.isValidPhoneNumber(str)
                        }

                        PaymentType.UPI -> {
                            vm.isVpaValid.value = false
                            when {
                                str.trim().isNotEmpty() -> {
                                    vm.showingError.value = ""
                                    vm.isVpaValid.value = false
                                    // While the input has no '@' it is treated as a phone number,
                                    // so "98765" enables proceed and, if Utils.isValidNumber
                                    // agrees, sets onChangeText.
                                    vm.enableProceedButton.value = !str.contains('@')
                                    vm.onChangeText.value =
                                        !str.contains('@') && Utils.isValidNumber(str)
                                    vm.isShowDropdownList.value = false
                                    if (Utils.isValidPhoneNumber(str)) {
                                        vm.showPayNow.value = true
                                        vm.isValidPhoneNumber.value = true
                                    }
                                }

                                else -> {
                                    vm.onChangeText.value = false
                                }
                            }
                            // These run after the branch above and overwrite its dropdown and
                            // proceed values, so in this case proceed finally follows only
                            // Utils.isValidPhoneNumber.
                            vm.isShowDropdownList.value = false
                            vm.enableProceedButton.value = Utils.isValidPhoneNumber(str)
                        }

                        PaymentType.EMI -> {
                            // Only the first entry of the list is checked; an empty list yields
                            // no option.
                            val emiPaymentOptions = vm.paymentOptionList?.firstOrNull()
                            // The typed text goes along with the option's current eligibility; any
                            // other type in first position is ignored.
                            if (emiPaymentOptions is EMIOption) {
                                vm.onEmiEligibilityChanged(
                                    emiPaymentOptions,
                                    str,
                                    emiPaymentOptions.isEligible,
                                )
                            }
                        }

                        PaymentType.BNPL -> {
                            val paymentOption = vm.paymentOption
                            if (paymentOption is BnplOption) {
                                val bnplOption = paymentOption as BnplOption
                                val bnplOtpEligible = bnplOption.isEligible
                                // An option with unknown eligibility triggers no callback.
                                if (bnplOtpEligible != null) {
                                    vm.onBnplEligibilityChanged(
                                        bnplOption,
                                        str,
                                        bnplOtpEligible,
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                }

                PaymentState.PROCEED -> {
                    // With SI parameters, any non-blank text enables proceed, and the
                    // supported-VPA note is always shown in the fixed colour.
                    if (Utils.getSIParams() != null) {
                        vm.enableProceedButton.value = str.trim().isNotEmpty()
                        vm.verifyVpaUiMsg.value =
                            vm.context.getString(R.string.payu_vpa_supported_text)
                        vm.isVerifyVpaError.value = true
                        vm.verifyVpaTextColor.value = R.color.payu_color_0065ff
                        vm.isShowDropdownList.value = str.contains('@')
                    } else {
                        vm.isVpaValid.value = false
                        when {
                            str.trim().isNotEmpty() -> {
                                vm.showingError.value = ""
                                // "abc" leaves isVpaValid false, while "abc@ok" sets it true.
                                vm.isVpaValid.value = str.contains('@')
                                vm.enableProceedButton.value = str.contains('@')
                                vm.onChangeText.value = false
                                vm.isShowDropdownList.value = str.contains('@')
                            }
                            else -> {
                                vm.onChangeText.value = false
                            }
                        }
                        // These final writes decide the outcome. For "abc", proceed ends up
                        // enabled because the text is non-blank, even though it was disabled just
                        // above for lacking '@'.
                        vm.isShowDropdownList.value = str.contains('@')
                        vm.enableProceedButton.value = str.trim().isNotEmpty()
                    }
                }

                PaymentState.UPI -> {
                    if (Utils.getSIParams() != null) {
                        vm.enableProceedButton.value = str.trim().isNotEmpty()
                        vm.verifyVpaUiMsg.value =
                            vm.context.getString(R.string.payu_vpa_supported_text)
                        vm.isVerifyVpaError.value = true
                        vm.verifyVpaTextColor.value = R.color.payu_color_0065ff
                        vm.isShowDropdownList.value = str.contains('@')
                    } else {
                        vm.isVpaValid.value = false
                        when {
                            str.trim().isNotEmpty() -> {
                                vm.showingError.value = ""
                                vm.isVpaValid.value = str.contains('@')
                                vm.enableProceedButton.value = str.contains('@')
                                // Unlike PROCEED, this state also watches for a bare number and
                                // shows Pay Now once it is a valid phone number.
                                vm.onChangeText.value =
                                    !str.contains('@') && Utils.isValidNumber(str)
                                vm.isShowDropdownList.value = str.contains('@')
                                if (Utils.isValidPhoneNumber(str)) {
                                    vm.showPayNow.value = true
                                    vm.isValidPhoneNumber.value = true
                                }
                            }
                            else -> {
                                vm.onChangeText.value = false
                            }
                        }
                        vm.isShowDropdownList.value = str.contains('@')
                        vm.enableProceedButton.value = str.trim().isNotEmpty()
                    }
                }

                PaymentState.MOBILE -> {
                    vm.isVpaValid.value = false
                    // In mobile entry the only action is Pay Now, and it tracks phone validity.
                    vm.showPayNow.value = Utils.isValidPhoneNumber(str)
                }

                else -> {}
            }
        }

        // Stroke styling and suggestions apply only when the payment type is UPI, whatever the
        // flow state.
        if(fragment.paymentViewModel?.paymentType == PaymentType.UPI){
            // stroke
            fragment.inputView?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            ViewUtils.updateStrokeColor(
                fragment.requireContext(),
                fragment.inputView,
                R.color.payu_color_338f9dbd
            )

            // autoSuggestion
            val viewModel = fragment.paymentViewModel
            if (viewModel != null) {
                val currentVpa = editable.toString()
                val previousVpa = fragment.previousText

                // lastAtIdx and tillAt below hold the same index. Text without '@' leaves
                // reversedUpiHandles untouched.
                val lastAtIdx = currentVpa.lastIndexOf('@')

                if (currentVpa.contains("@")) {
                    val tempList: MutableList<String> = ArrayList()

                    val tillAt = currentVpa.lastIndexOf('@')

                    if (currentVpa.contains("@")) {
                        // The suffix keeps its '@', for example "name@ok" gives "@ok", so it is
                        // matched against handle prefixes.
                        val afterAt = currentVpa.substring(tillAt)

                        // When the text grew by appending after the same '@', the already filtered
                        // list is narrowed further; otherwise, after a deletion, mid-text edit or a
                        // newly typed '@', filtering restarts from the full handle list.
                        if (currentVpa.length >= previousVpa.length && currentVpa.startsWith(previousVpa) &&
                            previousVpa.lastIndexOf('@') == tillAt
                        ) {
                            // For example, going from previous "name@o" to "name@ok" shares '@' at
                            // index 4, so only the earlier matches are filtered again.
                            for (handle in viewModel.reversedUpiHandles) {
                                if (handle.startsWith(afterAt)) {
                                    tempList.add(handle)
                                }
                            }
                        } else {
                            // Going from "name@ok" back to "name@o" is shorter, so every handle is
                            // checked again.
                            for (handle in viewModel.upiHandles) {
                                if (handle.startsWith(afterAt)) {
                                    tempList.add(handle)
                                }
                            }
                        }
                    }

                    // The current matches replace the working list and become the base for
                    // narrowing on the next append.
                    viewModel.reversedUpiHandles.clear()
                    viewModel.reversedUpiHandles.addAll(tempList)
                    viewModel.isShowDropdownList.value = tempList.size > 0
                    // An exact handle match, such as "@ok" present in the list, commits the full
                    // VPA through updateVpa.
                    if (tempList.contains(currentVpa.substring(lastAtIdx))) {
                        viewModel.updateVpa(currentVpa)

                        // The cursor is moved only when the edit added to the end of the previous
                        // text. An edit in the middle keeps the user's caret.
                        if (currentVpa.substring(
                                0,
                                currentVpa.length - 1
                            ) == previousVpa || currentVpa.startsWith(previousVpa)
                        ) {
                            viewModel.newSelectionPosition.value = currentVpa.length
                        }
                    }
                }
            }
        }

        // move the cursor to the end when exactly one character was appended
        if (editable.toString().isEmpty()) return
        val currentText = editable.toString()
        // For example, previous "abc" and current "abcd" give "abc" here, which matches, so the
        // caret goes to index 4.
        if (currentText.substring(
                0,
                currentText.length - 1
            ) == fragment.previousText
        ) {
            fragment.upiEditText?.setSelection(currentText.length)
        }

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // This runs before the change is applied, so previousText always holds the text as it was
        // before the current edit.
        fragment.previousText = text.toString()
    }

    /**
     * Nothing is needed mid-change, because all work happens in afterTextChanged.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
