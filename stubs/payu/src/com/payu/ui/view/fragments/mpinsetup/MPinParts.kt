/* Stand-in (PayU checkout UI, later release): the MPIN setup screen and the wallet icon callback. */
package com.payu.ui.view.fragments.mpinsetup

import androidx.fragment.app.Fragment
import com.payu.assetprovider.model.ImageDetails
import com.payu.base.listeners.OnFetchImageListener
import com.payu.ui.model.models.SetMPinData
import com.payu.ui.model.utils.ImageViewUtils

class MPinSetupFragment : Fragment() {
    var setMPinData: SetMPinData? = null
}

/** Shows the wallet's brand image on the wallet details screen. */
class WalletIconCallback(private val fragment: WalletDetailsFragment) : OnFetchImageListener {
    override fun onImageGenerated(imageDetails: ImageDetails) {
        ImageViewUtils.setImage(fragment.view?.findViewById(com.payu.ui.R.id.ivBrandIcon), imageDetails)
    }
}
