/*
 * Deletes a file through a shared instance and logs whether File.delete succeeded. Null or missing
 * files are ignored, and the logger is registered under SmartCardDownloadTask's class.
 */
package com.payu.nfc.utils

import com.payu.nfc.tasks.SmartCardDownloadTask
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

class FileUtils {
    companion object {
        val log: Logger = LoggerFactory.getLogger(SmartCardDownloadTask::class.java)
        val instance: FileUtils = FileUtils()
    }

    fun deleteFile(file: File?) {
        if (file != null && file.exists()) {
            val deleted = file.delete()
            log.debug(if (deleted) "File deleted successfully." else "Failed to delete the file.")
        }
    }
}
