/* Stand-in (PayU NFC): told the outcome of reading a card by NFC. */
package com.payu.nfc.interfaces

interface PayUNFCCallback {
    fun onNFCReadSuccess(data: Any)
    fun onNFCReadFailure(errorCode: Int, errorMessage: String)
}
