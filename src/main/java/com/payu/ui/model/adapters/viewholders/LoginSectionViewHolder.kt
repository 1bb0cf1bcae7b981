/*
 * Binds a RecyclerView login section row, showing its phone number and sending taps on that number
 * or the settings icon to the listener's showLoginSettings.
 */
package com.payu.ui.model.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.payu.ui.R
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.models.AdapterViewSections

internal class LoginSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    /**
     * Null until bind runs, so onClick does nothing before then.
     */
    private var onNetBankingAdapterListener: OnNetBankingAdapterListener? = null

    private var tvLoggedInPhoneNumber: TextView = itemView.findViewById(R.id.tvGlobalVaultPhoneNumber)
    private var ivLoginSettings: ImageView = itemView.findViewById(R.id.ivGvSettings)

    fun bind(
        item: AdapterViewSections.LoginSection,
        onNetBankingAdapterListener: OnNetBankingAdapterListener
    ) {
        // Replaced on every bind, so a recycled holder calls the latest listener.
        this.onNetBankingAdapterListener = onNetBankingAdapterListener
        tvLoggedInPhoneNumber.text = item.phoneNumber
        // Both views share this holder as click listener, and onClick tells them apart by view id.
        tvLoggedInPhoneNumber.setOnClickListener(this)
        ivLoginSettings.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tvGlobalVaultPhoneNumber ||
            v?.id == R.id.ivGvSettings )
            onNetBankingAdapterListener?.showLoginSettings()
    }
}
