/*
 * Callable that, when invoked, assigns its held data to a newly created MPinSetupFragment.
 */
package com.payu.ui.view.fragments.mpinsetup

import com.payu.ui.model.models.SetMPinData

internal class SetMPinDataAction(private val mPinData: SetMPinData) : () -> Unit {
    override fun invoke() {
        MPinSetupFragment().setMPinData = mPinData
    }

}
