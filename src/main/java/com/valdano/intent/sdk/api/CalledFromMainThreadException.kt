/*
 * One shared instance signals that a call was made on the main thread.
 */
package com.valdano.intent.sdk.api

object CalledFromMainThreadException: Exception("This should not be called from main thread")
