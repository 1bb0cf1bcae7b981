/* Stand-in (PayU NFC): the card details an NFC read gives. */
package com.payu.nfc.model

class CardDetails(val cardNumber: String, val expiryMonth: String, val expiryYear: String?)
