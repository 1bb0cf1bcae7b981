/*
 * Error details: a type, a message and an issue code, all non-null.
 */
package com.payu.base.models

data class OlwErrorResponse(
    val errorType: String,
    val errorMessage: String,
    val issueCode: String
)
