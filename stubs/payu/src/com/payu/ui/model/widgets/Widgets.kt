/* Stand-in (PayU checkout UI, later release): the card number field and the rounded bottom sheet. */
package com.payu.ui.model.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.ui.R

/** The card number field. */
class MonitoringEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)

/** A bottom sheet showing one layout; its listener binds the views. */
class RoundedCornerBottomSheet : BottomSheetDialogFragment() {
    private var layoutId = 0
    private var listener: OnBottomSheetListener? = null

    interface OnBottomSheetListener {
        fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet)
        fun bottomSheetAttach()
        fun bottomSheetDetach()
        fun handleBottomSheetClose()
    }

    fun setListener(listener: OnBottomSheetListener?) {
        this.listener = listener
    }

    override fun getTheme(): Int = R.style.PayU_BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener?.getInflatedView(view, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener?.bottomSheetAttach()
    }

    override fun onDetach() {
        listener?.bottomSheetDetach()
        super.onDetach()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        listener?.handleBottomSheetClose()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(layoutId: Int, listener: OnBottomSheetListener? = null) = RoundedCornerBottomSheet().apply {
            this.layoutId = layoutId
            this.listener = listener
        }
    }
}
