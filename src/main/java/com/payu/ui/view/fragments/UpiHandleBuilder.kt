/*
 * Swaps the domain of the current VPA by keeping the text before its last '@' and appending the
 * chosen handle.
 */
package com.payu.ui.view.fragments

import com.payu.ui.viewmodel.PaymentViewModel

internal class UpiHandleBuilder(private val viewModel: PaymentViewModel) : (String) -> Unit {
    override fun invoke(handle: String) {
        val vpa = viewModel.vpa
        viewModel.updatedVpa.value =
            StringBuilder().append(vpa?.subSequence(0, vpa.lastIndexOf('@'))).append(
                handle
            ).toString()
    }
}
