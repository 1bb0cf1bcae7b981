/*
 * Renders an image delivered by the asset fetch callback into the card form fragment's cardImage
 * view. The field is read when the callback fires, so whatever view the fragment holds at that
 * moment is used.
 */
package com.payu.ui.view.fragments;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

public final class CardImageListener implements OnFetchImageListener {

    public final CardFormFragment fragment;

    public CardImageListener(CardFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageGenerated(ImageDetails imageDetails) {
        ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
        imageViewUtils.setImage(fragment.cardImage, imageDetails);
    }
}
