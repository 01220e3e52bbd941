/*
 * Writes per-store, per-day text logs under an LBD_LOGS folder in the public Downloads directory
 * and requests the storage permissions they need. The expected order is checkForStoragePermission,
 * which creates the LBD_LOGS root once both permissions are granted, then createFolderInDownloads
 * for the store-and-date subfolder, then createCurrentDayLogFile. That last call writes a new
 * file, or, if the file exists, adds a separator and appends. Every write method returns at once
 * when isDebugMode is false or external storage is not mounted, and getCurrentDate supplies the
 * date suffix shared by folder and file paths.
 */
package com.gg.uma.feature.wayfinder.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import com.gg.uma.feature.wayfinder.locationbaseddeals.view.WayFinderDealsFragment
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

object LBDFileUtils {

    /**
     * This code is passed with the permission request so the fragment's result callback can match
     * the reply to this request.
     */
    const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE: Int = 102
    /**
     * This is mutable singleton state: any caller may overwrite these values, and every reader
     * sees the latest one.
     */
    var storeId: String = ""
    var aisleId: String = ""

    /**
     * Creating the new folder in the [Environment.DIRECTORY_DOWNLOADS]
     * to save the Log files
     */
    fun createFolderInDownloads(folderName: String) {
        if (!isDebugMode()) return
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // getExternalStoragePublicDirectory may return null, in which case the call ends
            // silently.
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) ?: return

            // Any name other than the root is nested under it, so "store1" becomes
            // Downloads/LBD_LOGS/store1, while "LBD_LOGS" itself maps to Downloads/LBD_LOGS.
            val folder = if (folderName != "LBD_LOGS") {
                "LBD_LOGS/$folderName"
            } else {
                folderName
            }
            val newFolder = File(downloadsDir, folder)
            if (!newFolder.exists()) {
                // mkdirs also creates a missing LBD_LOGS parent; its boolean result is ignored.
                newFolder.mkdirs()
            }
        }
    }

    /**
     * By passing the [fileName] will create a file in the [selectedStoreId] folder.
     * Adding the [fileContent] to the [fileName] .txt file.
     */
    fun createCurrentDayLogFile(fileName: String, fileContent: String, selectedStoreId: String) {
        if (!isDebugMode()) return
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) ?: return

            // The folder name must match what createFolderInDownloads was given,
            // storeId_currentDate; nothing here creates it, so if it is missing, opening a new
            // file throws FileNotFoundException, which the IOException catch swallows.
            val newFolder = File(downloadsDir, "LBD_LOGS/${selectedStoreId}_${getCurrentDate()}")
            val file = File(newFolder.absolutePath, "$fileName.txt")
            // An existing file gets a dashed separator and then the content through
            // appendCurrentDayLogs, which rebuilds the same path; the separator write has no try
            // around it, so its IOException reaches the caller.
            if (file.exists()) {
                drawLineSeparator(file)
                appendCurrentDayLogs(fileName, fileContent, selectedStoreId)
            } else {
                try {
                    // Without the append flag this opens a fresh file, and the content is written
                    // as UTF-8 bytes.
                    FileOutputStream(file).use { fos ->
                        fos.write(fileContent.toByteArray())
                        fos.flush()
                    }
                } catch (e: IOException) {
                    // Log writing is best-effort; failures are ignored
                }
            }

        }
    }

    /**
     * By passing the [fileName] will append the [newText] to the existing [fileName] .txt file.
     */
    fun appendCurrentDayLogs(fileName: String, newText: String, selectedStoreId: String) {
        if (!isDebugMode()) return

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) ?: return

            val newFolder = File(downloadsDir, "LBD_LOGS/${selectedStoreId}_${getCurrentDate()}")

            val file = File(newFolder.absolutePath, "$fileName.txt")
            try {
                // In append mode, each entry is preceded by two newlines and followed by the
                // platform line separator, so text "A" adds "\n\nA\n" on Android.
                FileOutputStream(file, true).use { fos ->
                    fos.write("\n\n$newText${System.lineSeparator()}".toByteArray())
                    fos.flush()
                }

            } catch (e: IOException) {
                // Log writing is best-effort; failures are ignored
            }
        }
    }

    private fun drawLineSeparator(file: File) {
        FileOutputStream(file, true).use { fos ->
            fos.write("\n\n--------------------------------------------\n\n".toByteArray())
            fos.flush()
        }
    }

    fun getCurrentDate(): String {
        // Both branches yield yyyy-MM-dd: LocalDate.toString uses that ISO form on API 26 and up,
        // and older devices format Date with the same pattern.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.now().toString()
        } else {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = Date()
            formatter.format(date)
        }
    }

    fun getCurrentTime(): String {
        val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val date = Date()
        // Returns a prefix such as "Logged at: 14:05:09::" for callers to put before a log line.
        return "Logged at: ${formatter.format(date)}::"
    }

    fun checkForStoragePermission(context: Context, fragment: WayFinderDealsFragment): Boolean {
        // Both permissions must be granted; otherwise both are requested together and false is
        // returned, and the outcome arrives later through the fragment's permission callback under
        // REQUEST_CODE_WRITE_EXTERNAL_STORAGE.
        return if (PermissionUtils.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            createFolderInDownloads("LBD_LOGS")
            true
        } else {
            PermissionUtils.requestPermissions(
                fragment,
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE_WRITE_EXTERNAL_STORAGE)
            false
        }
    }

    /**
     * This is the single switch that every write method checks first, and it returns false.
     */
    fun isDebugMode(): Boolean {
        return false
    }

}
