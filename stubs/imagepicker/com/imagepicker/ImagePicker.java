/*
 * Stand-in for ImagePicker (Dhaval2404, package com.github.dhaval2404.imagepicker, imported by the app as
 * "com.imagepicker"): no registry serves it. Only what MainProfileActivity and PaymentrequestFragment use,
 * written in Java with the Kotlin companion's shape (ImagePicker.Companion.with(activity),
 * ImagePicker.with(fragment), getError, RESULT_ERROR).
 */
package com.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.imagepicker.constant.ImageProvider;
import com.imagepicker.listener.DismissListener;
import com.imagepicker.util.PermissionUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the system image picker (ACTION_GET_CONTENT, image/*) for the calling activity or fragment.
 * The picked image's content Uri arrives in the caller's onActivityResult as the result Intent's
 * data; a cancelled pick arrives as RESULT_CANCELED. Where the app's manifest declares the permission
 * to read images and it is not granted yet, the picker asks for it instead and opens on the next start.
 */
public class ImagePicker {

    /** Result code of a failed pick; the message is read with getError. */
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_ERROR = "extra.error";

    public static final Companion Companion = new Companion();

    public static Builder with(Fragment fragment) {
        return new Builder(null, fragment);
    }

    public static String getError(Intent data) {
        return Companion.getError(data);
    }

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity, null);
        }

        /** The error message a failed pick carries, or a general one when there is none. */
        public String getError(Intent data) {
            String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
            return error != null ? error : "Unknown Error";
        }
    }

    public static class Builder {

        private final Activity activity;
        private final Fragment fragment;
        private Function1<? super ImageProvider, Unit> imageProviderInterceptor;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        /*
         * The system picker hands back the original image: cropping, compression and the size cap
         * are accepted so the callers' chains compile, but this stand-in does not apply them.
         */
        public Builder crop() {
            return this;
        }

        public Builder cropSquare() {
            return this;
        }

        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        /** Told which source was chosen, just before the picker opens. */
        public Builder setImageProviderInterceptor(Function1<? super ImageProvider, Unit> interceptor) {
            this.imageProviderInterceptor = interceptor;
            return this;
        }

        /**
         * Accepted for the callers' chains: the gallery is the only source here, so no choice
         * dialog is shown and the listener is never called.
         */
        public Builder setDismissListener(DismissListener dismissListener) {
            return this;
        }

        /**
         * Unlike the library, which opens its own ImagePickerActivity and returns that activity's
         * result, this stub sends the system picker's result straight to the caller.
         */
        public void start(int reqCode) {
            Activity host = fragment != null ? fragment.requireActivity() : activity;
            String read = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
            String[] required = PermissionUtil.INSTANCE.isPermissionInManifest(host, read) ? new String[]{read} : new String[0];
            if (!PermissionUtil.INSTANCE.isPermissionGranted(host, required)) {
                ActivityCompat.requestPermissions(host, required, reqCode);
                return;
            }
            if (imageProviderInterceptor != null) {
                imageProviderInterceptor.invoke(ImageProvider.GALLERY);
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (fragment != null) {
                fragment.startActivityForResult(intent, reqCode);
            } else {
                activity.startActivityForResult(intent, reqCode);
            }
        }
    }
}
