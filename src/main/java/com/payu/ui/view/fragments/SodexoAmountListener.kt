/*
 * Records a chosen Sodexo load amount on the card option and passes that option to the fragment's
 * view model.
 */
package com.payu.ui.view.fragments

import com.payu.base.models.SodexoCardOption
import com.payu.ui.model.utils.MultipleClickHandler

internal class SodexoAmountListener(
    private val sodexoCardOption: SodexoCardOption?,
    private val fragment: PaymentOptionsFragment,
) : (Double) -> Unit {
    override fun invoke(loadAmount: Double) {
        // Repeated quick invocations are dropped by this gate, so one tap triggers at most one
        // update.
        if (MultipleClickHandler.isSafeOnClickListener()) {
            if (sodexoCardOption != null) {
                sodexoCardOption.loadAmount = loadAmount.toString()
                fragment.viewModel?.updateLoadAmount(sodexoCardOption)
            }
        }
    }
}
