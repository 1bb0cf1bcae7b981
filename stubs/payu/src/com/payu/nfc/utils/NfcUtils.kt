/* Stand-in (PayU NFC): names the NFC module's logger. */
package com.payu.nfc.utils

class NfcUtils
