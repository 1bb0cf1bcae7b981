package com.valdano.intent.sdk.api

/**
 * Marks the SDK's entry points that merchant apps call.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class MerchantAPI
