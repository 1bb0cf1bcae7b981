/*
 * Image fetch callback for the card number handler. The target view is looked up through
 * getIssuerImage when the image arrives, not at construction, so it follows the handler's current
 * issuer view.
 */
package com.payu.ui.view.fragments.handlers;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

/**
 * Sets the fetched image on the handler's issuer image view.
 */
public final class ImageFieldListener implements OnFetchImageListener {

    public final CardNumberHandler handler;

    public ImageFieldListener(CardNumberHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onImageGenerated(ImageDetails imageDetails) {
        ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
        imageViewUtils.setImage(handler.getIssuerImage(), imageDetails);
    }
}
