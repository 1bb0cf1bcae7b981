/*
 * Stand-in for ImagePicker (Dhaval2404, package com.github.dhaval2404.imagepicker, imported by the app as
 * "com.imagepicker"): no registry serves it. Only what MainProfileActivity and PaymentrequestFragment use.
 */
package com.imagepicker.listener;

/**
 * Told when the image-source choice dialog closes.
 */
public interface DismissListener {

    void onDismiss();
}
