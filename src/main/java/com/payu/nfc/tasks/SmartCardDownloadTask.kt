/*
 * Downloads a file from the URL given as the first parameter into the app's files directory as
 * smartcard_list.txt. If that file already exists, the task returns it without any network call.
 * Bytes go to a .tmp file, which is renamed to the final name only after the whole stream has been
 * read. Between buffer reads the loop checks the base class's cancelled flag. A null result stands
 * for a missing URL, a non-200 reply, a cancel, a failed rename or an exception, and
 * BaseBackgroundTask.deliverResult turns it into the failure callback.
 */
package com.payu.nfc.tasks

import android.content.Context
import com.payu.nfc.tasks.base.BaseBackgroundTask
import com.payu.nfc.utils.FileUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class SmartCardDownloadTask(
    val context: Context,
    val callback: DownloadCallback?
) : BaseBackgroundTask<String?, Context, File?>() {

    /**
     * Points at the final file path, so the exception handler can delete it.
     */
    var downloadedFile: File? = null

    val log: Logger = LoggerFactory.getLogger(SmartCardDownloadTask::class.java)

    interface DownloadCallback {
        fun onDownloadStarted()
        fun onDownloadSuccess(file: File?)
        fun onDownloadFailure(errorMessage: String?)
    }

    override fun doInBackground(vararg params: String?): File? {

        // No age or content check is made here, so the first good download is reused until the
        // file is deleted.
        val existingFile = File(context.filesDir, "smartcard_list.txt")
        if (existingFile.exists()) {
            return existingFile
        }
        val smartCardUrl = params[0]
        if (smartCardUrl == null)
            return null
        // Writing to a separate temp name keeps a partial download from showing up under the final
        // name.
        val tempFile = File(context.filesDir, "smartcard_list.txt.tmp")
        try {
            // Create a new File object for the destination file
            downloadedFile = File(context.filesDir, "smartcard_list.txt")

            // Open a connection to the URL
            val url = URL(smartCardUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()

            // Check if the server returned a success response
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // A non-200 reply writes nothing and falls through to the final return null.
                log.debug("Server returned HTTP ${connection.responseCode}: ${connection.responseMessage}")
            } else {
                val input: InputStream = BufferedInputStream(connection.inputStream)
                val output = FileOutputStream(tempFile)
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // The also block stores each read count before the comparison, and -1 marks the
                // end of the stream.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    // Check if the task has been cancelled
                    if (cancelled.get()) {
                        // Close the streams and delete the partially downloaded file
                        input.close()
                        output.close()
                        // The partial temp file is removed so that a later run starts from
                        // nothing.
                        FileUtils.instance.deleteFile(tempFile)
                        return null
                    }

                    // Write the data to the output stream
                    output.write(buffer, 0, bytesRead)
                }
                // Close the streams
                output.close()
                input.close()
                // If the rename fails, the temp file is dropped and null is returned, so no
                // half-placed file is reported as success.
                if (!tempFile.renameTo(downloadedFile!!)) {
                    FileUtils.instance.deleteFile(tempFile)
                    return null
                }
                return downloadedFile
            }
        } catch (e: Exception) {
            log.debug("Error: ${e.message}")
            // Delete the partially downloaded file
            FileUtils.instance.deleteFile(tempFile)
            // The final file is also removed on any exception, so a later run does not treat it as
            // a cached copy.
            FileUtils.instance.deleteFile(downloadedFile)
            return null
        }
        return null
    }
}
