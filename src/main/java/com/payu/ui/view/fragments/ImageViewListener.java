/*
 * Hands an image delivered by the asset fetch callback to the ImageView given at construction,
 * with ImageViewUtils.setImage doing the actual rendering when onImageGenerated fires.
 */
package com.payu.ui.view.fragments;

import android.widget.ImageView;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

public final class ImageViewListener implements OnFetchImageListener {

    public final ImageView imageView;

    public ImageViewListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onImageGenerated(ImageDetails imageDetails) {
        ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
        imageViewUtils.setImage(imageView, imageDetails);
    }
}
