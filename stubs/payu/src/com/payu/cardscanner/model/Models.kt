/*
 * Stand-in (PayU card scanner): the results a card scan hands to its listener. No scanner runs
 * here (no camera); the card form is typed in.
 */
package com.payu.cardscanner.model

class PUTextRecognizer(val text: String?)

class PUCardRecognizer(val number: PUTextRecognizer?, val expiryMonth: PUTextRecognizer?, val expiryYear: PUTextRecognizer?)

class PUError(val errorDescription: String?)
