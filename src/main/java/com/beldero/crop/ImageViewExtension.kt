package com.beldero.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.io.IOException

/**
 * Shows a drawable resource in the view, cut to a circle when applyCircle is set (profile
 * pictures).
 */
fun ImageView.setDrawableImage(@DrawableRes resource: Int, applyCircle: Boolean = false) {
    // decodeResource gives null for a resource it cannot decode as a bitmap, such as a vector
    // drawable, so that case falls back to setImageResource without the circle.
    val bitmap = if (applyCircle) BitmapFactory.decodeResource(resources, resource) else null
    if (bitmap != null) setCircleBitmap(bitmap) else setImageResource(resource)
}

/**
 * Shows a picked or cropped local image (content or file Uri), cut to a circle when applyCircle
 * is set.
 */
fun ImageView.setLocalImage(uri: Uri, applyCircle: Boolean = false) {
    val bitmap = if (applyCircle) {
        try {
            // openInputStream may give null, and decodeStream gives null for data it cannot read;
            // either way, and on a failed open, the plain setImageURI below is used. The stream is
            // closed by use.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    } else null
    if (bitmap != null) setCircleBitmap(bitmap) else setImageURI(uri)
}

/**
 * With isCircular, the bitmap is drawn as a circle whose diameter is its shorter side.
 */
private fun ImageView.setCircleBitmap(bitmap: Bitmap) {
    setImageDrawable(RoundedBitmapDrawableFactory.create(resources, bitmap).apply { isCircular = true })
}
