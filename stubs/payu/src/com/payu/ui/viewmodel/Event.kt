/* Stand-in (PayU checkout UI): a LiveData value meant to be acted on once. */
package com.payu.ui.viewmodel

open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    fun peekContent(): T = content
}
