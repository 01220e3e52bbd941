package com.dornerel.pharmacy.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves documents the pharmacy pages hand over (vaccine records, medication guides): into the
 * device's Downloads for the customer to keep, or into the app's external cache to open at once.
 */
class DocumentFileManager(private val context: Context) {

    /** Writes content to Downloads/fileName; the result holds the saved file's address. */
    suspend fun writeFile(fileName: String, mimeType: String, content: ByteArray): Result<Uri> =
        withContext(Dispatchers.IO) {
            runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = context.contentResolver
                    val values = ContentValues().apply {
                        put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                        put(MediaStore.Downloads.MIME_TYPE, mimeType)
                    }
                    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        ?: error("Could not create $fileName in Downloads")
                    (resolver.openOutputStream(uri) ?: error("Could not open $fileName for writing"))
                        .use { it.write(content) }
                    uri
                } else {
                    @Suppress("DEPRECATION")
                    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    directory.mkdirs()
                    val file = File(directory, fileName)
                    file.writeBytes(content)
                    Uri.fromFile(file)
                }
            }
        }

    /** Writes content to the app's external cache (or internal cache without one); null on failure. */
    suspend fun writeFileToExternalCacheDir(context: Context, content: ByteArray, fileName: String): File? =
        withContext(Dispatchers.IO) {
            runCatching {
                val directory = context.externalCacheDir ?: context.cacheDir
                File(directory, fileName).apply { writeBytes(content) }
            }.getOrNull()
        }
}
