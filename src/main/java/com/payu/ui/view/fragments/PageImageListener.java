/*
 * Renders an image delivered by the asset fetch callback into the card form fragment's pageImage
 * view. The field is read when the callback fires, so the view current at that moment is used.
 */
package com.payu.ui.view.fragments;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

public final class PageImageListener implements OnFetchImageListener {

    public final CardFormFragment fragment;

    public PageImageListener(CardFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageGenerated(ImageDetails imageDetails) {
        ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
        imageViewUtils.setImage(fragment.pageImage, imageDetails);
    }
}
