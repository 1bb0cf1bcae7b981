/*
 * Reformats the top-up amount as the user types, then refreshes the fragment's action button
 * state. The shared updating flag is raised around the watcher's own setText, so the nested
 * afterTextChanged call that setText fires returns at once instead of reformatting again.
 */
package com.payu.ui.view.fragments.mpinsetup

import android.text.Editable
import android.text.TextWatcher
import com.payu.ui.model.utils.Utils
import kotlin.jvm.internal.Ref

class AmountTextWatcher(
    private val fragment: WalletDetailsFragment,
    private val updating: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(editable: Editable?) {
        val editText = fragment.topUpAmountField
        if (editText != null) {
            if (updating.element || editable == null) return

            updating.element = true

            val raw = editable.toString()
                .replace("₹", "")
                .replace(",", "")

            val amount = Utils.toDoubleOrZero(raw)
            val formatted = Utils.getFormattedAmount(amount, fragment.requireContext())

            editText.setText(formatted ?: "")
            if (formatted != null) {
                editText.setSelection(formatted.length)
            }

            updating.element = false
        }
        fragment.updateActionState()
    }
}
