/* Stand-in (PayU checkout UI, later release): bottom sheet content handlers and the offer filter. */
package com.payu.ui.model.managers

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.payu.base.models.PaymentMode
import com.payu.base.models.SelectedOfferInfo
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import java.util.Stack

/** Binds a bottom sheet's layout; the base closes the sheet on its close button. */
open class BottomSheetManager : RoundedCornerBottomSheet.OnBottomSheetListener {
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        view.findViewById<View>(R.id.ivClose)?.setOnClickListener { bottomSheet.dismiss() }
    }
    override fun bottomSheetAttach() {}
    override fun bottomSheetDetach() {}
    override fun handleBottomSheetClose() {}
}

/** The "load and pay" sheet of a closed loop wallet: its balance, the amount, and the pay button. */
class ClwBottomSheetHandler(
    private val context: Context?,
    private val onLoadAndPay: () -> Unit?,
    private val walletName: String,
    private val balance: String,
    private val amount: String
) : BottomSheetManager() {
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        super.getInflatedView(view, bottomSheet)
        view.findViewById<TextView>(R.id.tvWalletName)?.text = walletName
        context?.let { view.findViewById<TextView>(R.id.tvBalanceAmount)?.text = Utils.getFormattedAmount(Utils.toDoubleOrZero(balance), it) }
        view.findViewById<Button>(R.id.btnAction)?.setOnClickListener {
            bottomSheet.dismiss()
            onLoadAndPay()
        }
    }
}

object OfferFilterManager {
    /** the payment modes the user went through, latest on top */
    @JvmField val paymentStack = Stack<PaymentMode>()

    /** the modes an offer applies to (its map is keyed by offer category) */
    @JvmStatic
    fun filterPaymentMode(offer: SelectedOfferInfo, modes: ArrayList<PaymentMode>?): ArrayList<PaymentMode> {
        val keys = offer.offerMap?.keys ?: return ArrayList()
        return ArrayList(modes.orEmpty().filter { Utils.getCategoryForOffer(it.type?.name) in keys })
    }
}
