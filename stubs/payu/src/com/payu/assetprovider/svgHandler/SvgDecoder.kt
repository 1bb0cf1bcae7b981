/* Stand-in (PayU asset provider): reads an SVG image with AndroidSVG. */
package com.payu.assetprovider.svgHandler

import com.caverock.androidsvg.SVG
import java.io.InputStream

object SvgDecoder {
    @JvmStatic
    fun parse(stream: InputStream): SVG = SVG.getFromInputStream(stream)
}
