/*
 * Stand-in (PayU asset provider, later release): the image kinds, the decoded image and the task
 * base the tree's ImageFetchTask uses. SVG images are decoded with AndroidSVG.
 */
package com.payu.assetprovider.enums

enum class DrawableType { Bitmap, PictureDrawable }

enum class ImageType { SVG }
