/*
 * Downloads an image from a URL on a background thread and returns it wrapped in ImageDetails.
 * Paths ending in svg are parsed into a PictureDrawable, and other paths are decoded with
 * BitmapFactory. An invalid URL or any exception yields an ImageDetails whose fields are all null.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.util.Log
import android.webkit.URLUtil
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.svgHandler.SvgDecoder
import com.payu.assetprovider.task.base.BaseAsyncTask
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class ImageFetchTask : BaseAsyncTask<String, Void, ImageDetails>() {

    override fun doInBackground(vararg params: String?): ImageDetails {
        // Only the first parameter is used. A missing, null or invalid URL skips the network work
        // entirely.
        if (params.isNotEmpty() && params[0]?.let { URLUtil.isValidUrl(it) } == true) {
            val url = URL(params[0])
            var urlConnection: HttpURLConnection? = null
            return try {
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.connect()
                // The branch depends on the URL path, not the response headers. For example,
                // "/a/logo.svg?v=2" has the path "/a/logo.svg", so it takes the SVG branch.
                if (url.path.endsWith(ImageType.SVG.name.lowercase((Locale.ROOT)))) {
                    val svg =
                        SvgDecoder.parse(urlConnection.inputStream)
                    val pictureDrawable = PictureDrawable(svg.renderToPicture())
                    ImageDetails(null, null, null, DrawableType.PictureDrawable, pictureDrawable)
                } else {
                    val bitmap = BitmapFactory.decodeStream(urlConnection.inputStream)
                    ImageDetails(null, null, null, DrawableType.Bitmap, bitmap)
                }
            } catch (e: Exception) {
                Log.d(ImageFetchTask::class.simpleName, "Exception while Fetching Image : ${e.message}")
                ImageDetails(null, null, null, null, null)
            } finally {
                // Runs after success and failure alike, so the connection is released either way.
                urlConnection?.disconnect()
            }
        } else {
            Log.d(ImageFetchTask::class.simpleName, "Exception invalid url  ")
            return ImageDetails(null, null, null, null, null)
        }
    }
}
