/*
 * Stand-in (PayU checkout UI, later release): the lists of the checkout screens. Each row is one
 * line of text (android's simple_list_item_1) naming the mode, bank or app.
 */
package com.payu.ui.model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.view.fragments.PaymentOptionsFragment
import com.payu.ui.view.fragments.PaymentTileClickHandler

/** A list of rows of text; a click on a row calls onClick with its position. */
abstract class TextRowAdapter : RecyclerView.Adapter<TextRowAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    abstract fun label(position: Int): String?
    open fun onClick(view: View, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = label(position)
        holder.text.setOnClickListener { onClick(it, holder.adapterPosition) }
    }
}

interface OnQuickOptionAdapterListener {
    fun makePayment(paymentOption: PaymentOption, position: Int)
    fun otherOptionClicked()
    fun showOfferView(shouldAppendCharges: Boolean)
    fun validate(paymentOption: PaymentOption, listener: ValidateOfferResultListener)
}

/** The "all payment options" tiles: cards and pay-later open their form or sheet, the others their list. */
class OtherPaymentOptionsAdapter(
    private val fragment: PaymentOptionsFragment,
    private val listener: OnOtherPaymentOptionsAdapterListener,
    private val modes: ArrayList<PaymentMode>,
    private val fragmentManager: FragmentManager,
    private val offerListener: OfferApplyListener?
) : TextRowAdapter() {
    override fun getItemCount() = modes.size
    override fun label(position: Int) = modes[position].name

    override fun onClick(view: View, position: Int) {
        val mode = modes[position]
        when (mode.type) {
            PaymentType.CARD, PaymentType.BNPL -> PaymentTileClickHandler(fragment).invoke(view, mode, position)
            else -> listener.otherOptionSelected(mode)
        }
    }
}

/** The saved (quick) options. */
class QuickOptionsAdapter(private var options: ArrayList<PaymentMode>, private val listener: OnQuickOptionAdapterListener) :
    TextRowAdapter() {

    interface OnQuickOptionAdapterListener {
        fun setSelectedPaymentMode(paymentInstrument: PaymentMode)
        fun onItemClick(paymentOptionData: PaymentMode)
        fun showOfferNotAvailableSnackBar()
        fun updateSelectedPaymentOption(paymentOption: PaymentOption)
        fun updateHeaderAmount(paymentOption: PaymentOption, priceWithoutConvenience: Boolean)
        fun updateHeaderAmount(paymentOption: PaymentOption?)
        fun validateOffer()
        fun validate(paymentOption: PaymentOption, upiModeItemValidateResultListener: ValidateOfferResultListener)
        fun showOfferView(shouldAppendCharges: Boolean)
    }

    fun setQuickOptionList(list: ArrayList<PaymentMode>) {
        options = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size
    override fun label(position: Int) = options[position].name

    override fun onClick(view: View, position: Int) {
        listener.setSelectedPaymentMode(options[position])
        listener.onItemClick(options[position])
    }
}

/** The saved options of the quick pay sheet, then the way to the other options. */
class QuickPayAdapter(private val options: ArrayList<PaymentOption>, private val listener: OnQuickOptionAdapterListener) :
    TextRowAdapter() {
    override fun getItemCount() = options.size + 1
    override fun label(position: Int) =
        if (position < options.size) com.payu.ui.model.utils.Utils.savedOptionLabel(options[position]) else "Other payment options"
    override fun onClick(view: View, position: Int) {
        if (position < options.size) listener.makePayment(options[position], position) else listener.otherOptionClicked()
    }
}

class RecommendedOptionAdapter(private val modes: ArrayList<PaymentMode>) : TextRowAdapter() {
    private var onItemClick: ((PaymentMode) -> Unit)? = null

    fun setOnItemClickListener(listener: (PaymentMode) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = modes.size
    override fun label(position: Int) = modes[position].name
    override fun onClick(view: View, position: Int) {
        onItemClick?.invoke(modes[position])
    }
}

class HorizontalTilesAdapter(private val options: ArrayList<PaymentOption>) : TextRowAdapter() {
    override fun getItemCount() = options.size
    override fun label(position: Int) = options[position].bankName
}

/**
 * The bank / wallet / app / EMI list: the top banks, then the others. Choosing a row selects it (the
 * checkout then offers to pay with it) and has its offer checked, the amount following once one
 * applies; an EMI bank goes on to its tenures; the UPI handle row opens the handle entry.
 */
class NetBankingAdapter(
    private val paymentState: PaymentState?,
    private val bankListener: OnBankAdapterListener,
    private val offerListener: OnOfferDetailsListener,
    private val nbListener: OnNetBankingAdapterListener
) : TextRowAdapter() {
    private val sections = ArrayList<AdapterViewSections>()
    private var topBanks: AdapterViewSections.TopBanks? = null
    private var banks: ArrayList<PaymentOption> = ArrayList()
    private var upiCollect: AdapterViewSections.AddNewCard? = null
    private var selected: PaymentOption? = null
    var offerUpdated = false

    private fun rows(): List<Any> = listOfNotNull<Any>(upiCollect) + (topBanks?.topBankList ?: emptyList<PaymentOption>()) + banks

    override fun getItemCount() = rows().size

    override fun label(position: Int): String? = when (val row = rows()[position]) {
        is AdapterViewSections.AddNewCard -> row.title
        is PaymentOption -> (if (row === selected) "\u2713 " else "") + row.bankName
        else -> null
    }

    override fun onClick(view: View, position: Int) {
        when (val row = rows()[position]) {
            is AdapterViewSections.AddNewCard -> bankListener.addNewCard()
            is EMIOption -> bankListener.emiSelected(row, false)
            is PaymentOption -> {
                val isTop = topBanks?.topBankList?.contains(row) == true
                selected?.let { bankListener.itemUnSelected(topBanks?.topBankList?.contains(it) == true) }
                selected = row
                bankListener.itemSelected(row, false, isTop)
                bankListener.validateOffer(row, object : ValidateOfferResultListener {
                    override fun onValidateOfferResponse(isOfferValid: Boolean) {
                        if (isOfferValid && selected === row) bankListener.itemSelected(row, false, isTop)
                    }
                })
                notifyDataSetChanged()
            }
        }
    }

    fun addSection(section: AdapterViewSections) {
        sections.add(section)
        notifyDataSetChanged()
    }

    fun removeSections(section: AdapterViewSections) {
        sections.remove(section)
        if (section === upiCollect) upiCollect = null
        notifyDataSetChanged()
    }

    fun setBankListData(list: ArrayList<PaymentOption>) {
        banks = list
        notifyDataSetChanged()
    }

    fun updateTopBanks(top: AdapterViewSections.TopBanks) {
        topBanks = top
        notifyDataSetChanged()
    }

    fun setUpiCollectView(addNewCard: AdapterViewSections.AddNewCard) {
        upiCollect = addNewCard
        notifyDataSetChanged()
    }

    fun setResetBankSelection() {
        selected = null
        notifyDataSetChanged()
    }

    fun setClearBankAdapter() = setResetBankSelection()
    fun setErrorOnBankListItem(option: PaymentOption) {}
    fun setOfferListData(list: ArrayList<PaymentOption>) {}
    fun setSkuOfferListData(list: ArrayList<PaymentOption>) {}
    fun setHideSearchView(hide: Boolean) {}
    fun setDisplayTopBanks(isSi: Boolean?) {}
    fun setShowTezOmniView(show: Boolean?) {}
    fun setShowOfferViewInUPICollect(show: Boolean?) {}
    fun setAllBanksText(text: String) {}
    fun setAllBanksIcon(icon: Int?) {}
    fun setTpvAccountInfoView(view: AdapterViewSections.TpvAccountView, isUpi: Boolean, showVpa: Boolean) {}
}
