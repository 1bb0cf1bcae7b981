package com.payu.nfc.tasks.base

import android.os.Binder
import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import com.payu.nfc.tasks.SmartCardDownloadTask
import com.payu.nfc.utils.NfcUtils
import org.slf4j.LoggerFactory
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicBoolean

/*
 * A utility class for simplifying the background tasks
 *
 * @param <Params> this is the input parameters
 * @param <Progress> this will return the progress of the operation
 * @param <Result> this will return the final result(value)
 */
abstract class BaseBackgroundTask<Params, Progress, Result> @JvmOverloads constructor(callbackLooper: Looper? = null) {

    private val log = LoggerFactory.getLogger(NfcUtils::class.java)

    @Volatile
    var status: TaskStatus = TaskStatus.PENDING

    /**
     * This will allow us to recognize that the task has already been invoked
     */
    val taskInvoked = AtomicBoolean()

    /**
     * This will allow us to recognize that the task has been cancelled
     */
    val cancelled = AtomicBoolean()

    /**
     * A single thread executor to perform the background work sequentially
     */
    var executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * A handler to deliver the callbacks on the specified thread's looper (handler thread)
     */
    var handler: Handler =
        if (callbackLooper != null && callbackLooper != Looper.getMainLooper()) Handler(callbackLooper)
        else Handler(Looper.getMainLooper())

    /**
     * A callable to keep track of the work being done in the doInBackground() method
     */
    val worker = object : WorkerCallable<Params, Result>() {
        @Throws(Exception::class)
        override fun call(): Result? {
            // Set before doInBackground runs, so done() knows call() has already posted, or will
            // post, the result.
            this@BaseBackgroundTask.taskInvoked.set(true)
            var result: Result? = null

            if (Thread.currentThread().isAlive) {
                try {
                    // Any exception still reaches postResult in finally, which then posts a null
                    // result.
                    result = this@BaseBackgroundTask.doInBackground(*this.params)
                    // Need to call this on the background thread (same thread doInBackground() is running on)
                    // Otherwise the binder state will become inconsistent
                    Binder.flushPendingCommands()
                } catch (tr: Throwable) {
                    // Marked cancelled before rethrowing, so the failure reaches done() as an
                    // ExecutionException.
                    cancelled.set(true)
                    throw tr
                } finally {
                    // Here we are ensuring that the result will be posted to the corresponding thread's handler
                    postResult(result)
                }
            }
            return result
        }
    }

    //FutureTask wrapping the worker callable
    val future = object : FutureTask<Result>(worker) {
        override fun done() {
            try {
                val result = get()
                // When call() never ran, done() must post the result, or the callback would never
                // fire.
                if (!taskInvoked.get()) {
                    // This means the actual work has not started yet in call() method
                    postResult(result)
                }
            } catch (e: InterruptedException) {
                log.error("Exception caught : ${e.message}")
            } catch (e: ExecutionException) {
                // There was an uncaught exception during the actual execution
                throw RuntimeException("An error occurred while executing doInBackground()", e.cause)
            } catch (e: CancellationException) {
                // A cancel before call() started posts null here, so the callback still gets a
                // failure.
                if (!taskInvoked.get()) {
                    postResult(null)
                }
            }
        }
    }

    /**
     * This abstract method needs to be implemented by the subclass to define the code to be executed in the background thread.
     * The implementation on this method should always be through a background thread only, otherwise the implementation becomes meaningless
     */
    @WorkerThread
    abstract fun doInBackground(vararg p0: Params): Result

    /**
     * Posts the result to the callback handler
     * @param result the output we get after processing some command on a background thread
     */
    fun postResult(result: Result?) {
        // Runs on the handler's looper, which is the main looper unless another looper was passed
        // in.
        handler.post {
            deliverResult(this, result)
        }
    }

    enum class TaskStatus {
        PENDING, RUNNING, FINISHED
    }

    companion object {
        /**
         * This method is responsible for invoking the callback methods of the subclass
         */
        fun deliverResult(task: BaseBackgroundTask<*, *, *>, result: Any?) {
            // Any subclass other than SmartCardDownloadTask fails this cast when its result is
            // delivered.
            val smartCardDownloadTask = task as SmartCardDownloadTask
            val downloadedFile = result as File?
            // Set the task state to FINISHED
            smartCardDownloadTask.status = TaskStatus.FINISHED

            // Get the callback
            val callback = smartCardDownloadTask.callback

            // Check if the download was successful
            if (downloadedFile != null && callback != null) {
                // The download was successful, so notify the callback
                smartCardDownloadTask.log.debug("File downloaded successfully..")
                callback.onDownloadSuccess(downloadedFile)
            } else {
                // The download failed, so notify the callback
                smartCardDownloadTask.log.debug("File download failed...")
                // Without a callback the outcome is only logged.
                if (callback == null) {
                    return
                }
                callback.onDownloadFailure("File download failed...")
            }
        }
    }

    abstract class WorkerCallable<Params, Result> : Callable<Result> {
        lateinit var params: Array<out Params>
    }
}
