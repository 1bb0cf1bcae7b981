/*
 * Formats text in an EditText as the user edits it, in one of two modes chosen by the view's id.
 * For the expiry field it checks the month digits, and it inserts or restores a slash after them
 * or clears the field when the month can't be valid. For any other field it strips whitespace and
 * regroups the characters with the separator, using Amex grouping on the add-card field, then
 * moves the cursor past separators it added or removed. beforeTextChanged records the pre-edit
 * length that afterTextChanged reads.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.InputChangeListener

class CardInputWatcher(val editText: EditText?, private val groupSize: Int, private val separator: Char, private val listener: InputChangeListener?) : TextWatcher {

    /**
     * Set only on the et_add_card field; any other field keeps the initial false and so always
     * uses groupSize grouping.
     */
    private var isAmex : Boolean = false
    /**
     * Length of the last formatted text, compared with the new length to tell whether an edit grew
     * or shrank the text when placing the cursor.
     */
    private var lastLength: Int = 0
    /**
     * Length before the current edit, captured in beforeTextChanged; the expiry branch uses it to
     * detect deletions.
     */
    private var beforeLength: Int = 0
    // Amex card numbers start with 34 or 37
    private val amexPattern: String = "^3[47][\\d]+"

    override fun afterTextChanged(editable: Editable) {
        if (editText != null && editText.id == R.id.etExpiry) {
            // Detached while rewriting so the setText, clear and replace calls below don't
            // re-enter this watcher; it is reattached after the listener call.
            editText.removeTextChangedListener(this)
            // Deletion case: if the slash was removed from a longer entry, e.g. '12/3' becoming
            // '123', the slash is put back at index 2 when the month is valid, otherwise the field
            // is cleared.
            if (beforeLength > 0 && beforeLength > editable.length) {
                if (-1 == editable.indexOf("/", 0, true) && editable.length > 2) {
                    val month = editable.subSequence(0, 2).toString()
                    if (isValidMonth(month)) {
                        val finalString = editable.toString().withIndex().joinToString("") { (index, char) ->
                            if (index == 2) "/$char" else char.toString()
                        }
                        editText.setText(finalString)
                        editText.setSelection(finalString.length)
                    } else {
                        editText.text?.clear()
                    }
                }
            } else if (editable.length == 5) {
                val month = editable.subSequence(0, 2).toString()
                if (!isValidMonth(month)) {
                    editable.replace(0, 2, "")
                }
            } else if (editable.length == 3) {
                // A third character typed after the month gets a slash before it: '123' becomes
                // '12/3' with the cursor at the end, while '133' clears the field because 13 isn't
                // a month.
                val month = editable.subSequence(0, 2).toString()
                if (isValidMonth(month)) {
                    val finalString = editable.toString().withIndex().joinToString("") { (index, char) ->
                        if (index == 2) "/$char" else char.toString()
                    }
                    editText.setText(finalString)
                    editText.setSelection(finalString.length)
                } else {
                    editText.text?.clear()
                }
            } else if (editable.length < 3) {
                val month = editable.toString()
                if (!isValidMonth(month)) {
                    editText.text?.clear()
                }
            }
            // Reports the text after any rewrite, not the editable as received.
            listener?.onInputChanged(editText?.id, editText?.text.toString())
            editText.addTextChangedListener(this)
        } else {
            if (editable.isNotEmpty()) {
                // A zero separator turns regrouping off, and the text goes to the listener
                // unchanged.
                if (separator != 0.toChar()) {
                    // Whitespace is stripped so separators that are spaces aren't counted when the
                    // text is regrouped.
                    val s = editable.toString().replace("\\s".toRegex(), "")
                    if(editText != null && editText.id == R.id.et_add_card)
                        isAmex = Regex(amexPattern).matches(s)
                    val newString = if (TextUtils.isEmpty(s) || s.toString().equals(separator.toString(), true)) {
                        ""
                    } else {
                        s.withIndex().joinToString("") { (index, c) ->
                            if (isAmex) {
                                // Amex grouping is 4-6-5: a separator follows the 4th and 10th
                                // digits unless that digit is last, e.g. '378282246310005' becomes
                                // '3782 822463 10005'.
                                when (index + 1) {
                                    4 -> if (4 != s.length) "$c$separator" else "$c"
                                    10 -> if (10 != s.length) "$c$separator" else "$c"
                                    else -> "$c"
                                }
                            } else {
                                // A separator follows every (groupSize - 1) characters except at
                                // the end; with groupSize 5 and a space, '12345678' becomes '1234
                                // 5678'.
                                if ((index + 1) % (groupSize - 1) == 0 && index + 1 != s.length) {
                                    "$c$separator"
                                } else {
                                    c.toString()
                                }
                            }
                        }
                    }
                    // Cursor position read before setText replaces the text; it is then shifted
                    // for separators added or removed next to it.
                    var cc = editText?.selectionStart
                    editText?.removeTextChangedListener(this)
                    editText?.setText(newString)
                    val length = newString.length
                    if (cc != length && length > 0) {
                        if (isAmex) {
                            when (cc) {
                                // Positions 5 and 12 sit just after the Amex separators, and
                                // position 15 sends the cursor to the end.
                                5, 12 ->
                                    if (length > lastLength) {
                                        cc = cc?.plus(1)
                                    } else if (length < lastLength) {
                                        cc = cc?.minus(1)
                                    }
                                15 -> cc = length
                            }
                        } else {
                            // Trace with groupSize 5: typing '5' after '1234' gives cursor 5 and
                            // new text '1234 5' of length 6; 5 % 5 is 0 and 6 exceeds lastLength
                            // 4, so the cursor moves to 6, past the separator.
                            if (cc!! > 0 && (cc % groupSize) == 0) {
                                if (length > lastLength) {
                                    cc++
                                } else if (length < lastLength) {
                                    cc--
                                }
                            }
                        }
                        editText?.setSelection(cc!!)
                    } else {
                        // A cursor already at the new length, or empty text, puts the cursor at
                        // the end.
                        editText?.setSelection(editText.text.length)
                    }
                    editText?.addTextChangedListener(this)
                    // Kept for the next call's grow-or-shrink comparison.
                    lastLength = length
                    listener?.onInputChanged(editText?.id, newString)
                } else {
                    listener?.onInputChanged(editText?.id, editable.toString())
                }
            } else {
                // Reset so the next entry is compared against an empty field.
                lastLength = 0
                listener?.onInputChanged(editText?.id, editable.toString())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeLength = s?.length ?: 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    companion object {
        /**
         * One digit passes when below 2 and two digits when below 13; anything else, including
         * text Utils.isValidNumberFormat rejects, gives false.
         */
        fun isValidMonth(month: String): Boolean {
            return when {
                Utils.isValidNumberFormat(month) && month.length == 1 -> month.toInt() < 2
                Utils.isValidNumberFormat(month) && month.length == 2 -> month.toInt() < 13
                else -> false
            }
        }
    }
}
