/*
 * Shows a bottom sheet dialog that inflates a caller-supplied layout and hands the inflated view
 * back to a callback. The layout id travels in the fragment arguments set by newInstance and is
 * read back in onCreate, so it is in place by the time onCreateView needs it. The callback comes
 * from setListener or, if none was set, from the host context when the fragment attaches. The
 * callback hears about the view right after creation and about cancellation of the dialog.
 */
package com.payu.commonui.model.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.commonui.R

class LayoutBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays null if neither setListener nor the host supplies a callback, and then both
     * notifications are skipped.
     */
    private var listener: BottomSheetCallback? = null
    private var layoutId: Int? = null
    fun setLayoutId(layoutId: Int?) {
        this.layoutId = layoutId
    }

    override fun getTheme(): Int = R.style.PayU_BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set earlier through setListener wins over the host context.
        if (listener == null && context is BottomSheetCallback) {
            listener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only cancellation reaches here; a plain dismiss() call from code does not go through
        // onCancel.
        listener?.handleBottomSheetClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Overwrites any id set earlier through setLayoutId; getInt gives 0 if the key is
            // absent.
            setLayoutId(it.getInt(ARG_LAYOUT_ID))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(false)
            // Together with the line above, an outside touch or a swipe down cannot close the
            // sheet.
            behavior.isHideable = false
        }

    /**
     * Throws if no id was supplied by either newInstance or setLayoutId before the view is
     * created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(layoutId!!, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.getInflatedView(view, this)
    }

    fun setListener(listener: BottomSheetCallback) {
        this.listener = listener
    }

    interface BottomSheetCallback {
        fun handleBottomSheetClose()
        fun getInflatedView(view: View, fragment: LayoutBottomSheetFragment)
    }

    companion object {
        private const val ARG_LAYOUT_ID = "layoutId"

        @JvmStatic
        fun newInstance(layoutId: Int): LayoutBottomSheetFragment = LayoutBottomSheetFragment().apply {
                arguments = Bundle().apply { putInt(ARG_LAYOUT_ID, layoutId) }
            }
    }
}
