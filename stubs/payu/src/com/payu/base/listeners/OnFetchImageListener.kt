/* Stand-in (PayU base, later release): receives the image the api layer made for a payment option. */
package com.payu.base.listeners

import com.payu.assetprovider.model.ImageDetails

interface OnFetchImageListener {
    fun onImageGenerated(imageDetails: ImageDetails)
}
