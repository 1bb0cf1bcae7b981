/*
 * Bottom-sheet dialog that shows only a loading image, using the PayU sheet theme. Once its view
 * exists it applies the shared dialog settings to the image and sets the screen name on the
 * activity-scoped CheckoutViewModel, so the sheet must be attached to an activity before
 * onViewCreated runs.
 */
package com.payu.ui.view.fragments.mpinsetup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.CheckoutViewModel

class LoaderBottomSheet (
) : BottomSheetDialogFragment() {


    override fun getTheme(): Int {
        return R.style.PayU_BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.PayU_BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.payu_bottomsheet_loader, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val loaderView = view.findViewById<AppCompatImageView>(R.id.payu_loader)
        ViewUtils.setPayUDialogSettings(loaderView, requireActivity())
        // The view model is fetched with the activity as owner, so the screen name lands on the
        // same instance other fragments of that activity use; a detached fragment throws here
        // instead.
        ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(
            CheckoutViewModel::class.java
        ).apply {
            screenName.value = "L1 Checkout Screen"
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
