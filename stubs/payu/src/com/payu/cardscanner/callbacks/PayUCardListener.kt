/* Stand-in (PayU card scanner): told the outcome of a card scan. */
package com.payu.cardscanner.callbacks

import com.payu.cardscanner.model.PUCardRecognizer
import com.payu.cardscanner.model.PUError

interface PayUCardListener {
    fun onSuccess(puCardRecognizer: PUCardRecognizer)
    fun onFailure(pudError: PUError)
}
