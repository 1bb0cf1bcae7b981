/*
 * Stand-in (PayU asset provider): runs doInBackground on a worker thread and hands the result to
 * onResult on the main thread.
 */
package com.payu.assetprovider.task.base

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

abstract class BaseAsyncTask<Params, Progress, Result> {

    protected abstract fun doInBackground(vararg params: Params?): Result

    /** told the result on the main thread */
    var onResult: ((Result) -> Unit)? = null

    fun execute(vararg params: Params?) {
        val main = Handler(Looper.getMainLooper())
        EXECUTOR.execute {
            val result = doInBackground(*params)
            main.post { onResult?.invoke(result) }
        }
    }

    private companion object {
        val EXECUTOR = Executors.newCachedThreadPool()
    }
}
