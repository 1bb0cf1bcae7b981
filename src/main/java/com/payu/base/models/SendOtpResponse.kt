/*
 * Pairs a bank id with the API response for the OTP request.
 */
package com.payu.base.models

data class SendOtpResponse( val bankId: Long,
                             val olwAPIResponse: OlwAPIResponse)
