package com.valdano.intent.sdk.api

/**
 * Thrown by the SDK's calls when PhonePeKt.init has not been called first.
 */
class PhonePeInitException : Exception("SDK is not initialized, call PhonePeKt.init first")
