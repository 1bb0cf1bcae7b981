/* Stand-in (PayU checkout UI, later release): the rows of the bank list and small view data. */
package com.payu.ui.model.models

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener

/** A row section of the bank list (NetBankingAdapter). */
open class AdapterViewSections {
    class TopBanks(
        val paymentType: PaymentType,
        val topBankList: ArrayList<PaymentOption>,
        val paymentState: PaymentState?,
        val fragmentManager: FragmentManager,
        val bankListener: OnBankAdapterListener,
        val offerListener: OnOfferDetailsListener
    ) : AdapterViewSections()

    class LoginSection(val phoneNumber: String?) : AdapterViewSections()
    class OTMMessageView(val title: String, val subTitle: String) : AdapterViewSections()
    class Offer : AdapterViewSections()
    class SearchSection : AdapterViewSections()
    class Summary(val summary: String?) : AdapterViewSections()
    class AddNewCard(
        val title: String?, val subTitle: String?, val showIcon: Boolean, val showArrow: Boolean,
        val icon: Int?, val image: Int?, val enabled: Boolean, val isCurrency: Boolean, val isSelected: Boolean
    ) : AdapterViewSections()
    class TpvAccountView(val accountList: ArrayList<PaymentOption>) : AdapterViewSections()
}

class BottomSheetLoaderData(val message: String?)

class FragmentModel(val fragment: Fragment, val tag: String?) {
    var handleBackPress: (() -> Unit)? = null
}

class ToolTipModel(val title: String?, val description: String?, val image: Int?)

class VerificationResult(val isValid: Boolean, val errorMessage: String?, val successMessage: String?)
