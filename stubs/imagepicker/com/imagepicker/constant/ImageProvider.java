/*
 * Stand-in for ImagePicker (Dhaval2404, package com.github.dhaval2404.imagepicker, imported by the app as
 * "com.imagepicker"): no registry serves it. Only what MainProfileActivity and PaymentrequestFragment use.
 */
package com.imagepicker.constant;

/**
 * Where the picked image comes from; this stand-in picks from the gallery only.
 */
public enum ImageProvider {
    /**
     * The library's enum also has CAMERA and BOTH. This stub keeps only GALLERY.
     */
    GALLERY
}
