package com.beldero.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads remote images (operator icons, profile pictures, the splash image) into image views with
 * Universal Image Loader. A failed or empty URL leaves whatever the view already shows.
 */
public class ImageUtil {
    /**
     * Icons and avatars rarely change, so they are kept in memory and on disk.
     */
    public static final DisplayImageOptions DEFAULT_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    /**
     * The KYC profile picture is replaced by the user, so it is always fetched again.
     */
    public static final DisplayImageOptions KYC_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .considerExifParams(true)
            .build();

    public static void displayImage(ImageView view, String path, ImageLoadingListener listener) {
        // The view's context is used only to set up the loader the first time it is needed. After
        // that, the loader keeps the application context.
        getImageLoader(view.getContext()).displayImage(path, view, DEFAULT_OPTIONS, listener);
    }

    public static void displayImageKYC(ImageView view, String path, ImageLoadingListener listener) {
        // This uses the same loader as displayImage. Only the options differ: here both caches are
        // skipped.
        getImageLoader(view.getContext()).displayImage(path, view, KYC_OPTIONS, listener);
    }

    /**
     * The loader is a process-wide singleton that may be initialised only once; whichever of this
     * class and HomeFragment comes first does it.
     */
    public static ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The isInited check stops a second init on the shared loader. The application context is
        // passed so that the process-wide loader holds on to no activity.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }
}
