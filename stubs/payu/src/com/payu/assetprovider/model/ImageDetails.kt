/* Stand-in (PayU asset provider): an image made for a payment option, as a Bitmap or a PictureDrawable. */
package com.payu.assetprovider.model

import com.payu.assetprovider.enums.DrawableType

class ImageDetails(
    val url: String?,
    val key: String?,
    val defaultDrawable: Int?,
    val drawableType: DrawableType?,
    val image: Any?
)
