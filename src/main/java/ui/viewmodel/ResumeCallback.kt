package ui.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the payment app's answer to a bridge call.
 */
class ResumeCallback(private val continuation: Continuation<String?>) : (String?) -> Unit {
    override fun invoke(response: String?) {
        // Invoke at most once: resuming a continuation a second time throws IllegalStateException.
        continuation.resume(response)
    }
}
