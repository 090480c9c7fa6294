/*
 * Writes images into app storage and hands back where they landed. Gallery URIs are decoded and
 * re-encoded as JPEG in the cache directory, returning the File or null. CameraX ImageProxy frames
 * have their first plane decoded through BitmapUtils and are written as JPEG under the external
 * files directory, returning the absolute path or an empty string. File names come from the
 * current time, so each format pattern sets how close together two saves can be before they share
 * a name. The functions keep no state between calls, so no call order is required.
 */
package com.example.birdsong.utils.common.file_manger

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageProxy
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileManger {
    companion object {
        /*
        * Create file path with extension
        * */
        fun createFilePath(context: Context, extension: String): File {
            // The pattern has second resolution, so two calls within the same second with the same
            // extension produce the same name.
            val dateFormat = SimpleDateFormat(
                "dd_MM_yy_hh:mm:ss",
                Locale.getDefault()
            )
            val fileName = dateFormat.format(System.currentTimeMillis()) + extension
            // Only the path is built; no file is created on disk, so the caller must create or
            // write it.
            return File(context.cacheDir, fileName)
        }

        fun saveImageToCache(uri: Uri, context: Context, extension: String): File? {
            return try {
                val contentResolver: ContentResolver = context.getContentResolver()
                // Decoding the image behind the content URI needs API 28 or later, and any failure
                // here falls into the catch and yields null.
                val source = ImageDecoder.createSource(contentResolver, uri)
                val bitmap = ImageDecoder.decodeBitmap(source)
                val timeStamp = SimpleDateFormat(
                    "dd_MM_yyyy_HHmmss",
                    Locale.getDefault()
                ).format(Date())
                val imageFileName = "MI_$timeStamp$extension"
                val imageFile = File(context.cacheDir, imageFileName)
                // An existing file of the same name is kept, and the FileOutputStream below then
                // truncates and overwrites it.
                if (!imageFile.exists()) {
                    imageFile.createNewFile()
                }
                val out = FileOutputStream(imageFile)
                // The image is re-encoded at JPEG quality 50; if compress reports failure the
                // caller gets null, but the file stays in the cache.
                if (bitmap.compress(
                        Bitmap.CompressFormat.JPEG, 50,
                        out
                    )
                ) {
                    out.close()
                    imageFile
                } else {
                    out.close()
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        private fun imageProxyToBitmap(image: ImageProxy): Bitmap? {
            // Only the first plane is read, and its bytes go to BitmapUtils as one array.
            val planeProxy = image.planes[0]
            val buffer: ByteBuffer = planeProxy.buffer
            val bytes = ByteArray(buffer.remaining())
            // get advances the buffer's position to its limit, so a second call on the same
            // ImageProxy finds no bytes remaining and returns null.
            buffer.get(bytes)
            return if (bytes.size != 0)
                BitmapUtils.decodeSampledBitmapFromByteArray(
                    bytes,
                    512, 512
                )
            else
                null
        }

        /**
         * Returns the saved file's absolute path, or an empty string when decoding, opening or
         * writing fails.
         */
        fun storeImage(image: ImageProxy,activity: Activity): String {
            var bitmap: Bitmap? = null
            bitmap = imageProxyToBitmap(image)
            // Names have minute resolution, so a second capture in the same minute targets the
            // same file and overwrites it.
            val pictureFile: File = getOutputMediaFile(activity)
            try {
                val fos = FileOutputStream(pictureFile)
                // A first plane with no bytes yields no bitmap; the stream is closed either way.
                val written = fos.use {
                    bitmap?.compress(
                        Bitmap.CompressFormat.JPEG, 90,
                        it
                    ) == true
                }
                // An empty path tells the caller that nothing was saved, as in
                // FileUtility.saveImageToCache.
                if (!written) {
                    pictureFile.delete()
                    return ""
                }
            } catch (e: FileNotFoundException) {
                Log.d(ContentValues.TAG, "File not found: " + e.message)
                // The stream never opened, so nothing was written and nothing is deleted.
                return ""
            } catch (e: IOException) {
                Log.d(ContentValues.TAG, "Error accessing file: " + e.message)
                // A write that failed midway leaves a partial JPEG, so it is removed before
                // failure is reported.
                pictureFile.delete()
                return ""
            }
            return pictureFile.absolutePath
        }


        /** Create a File for saving an image  */
        private fun getOutputMediaFile(activity: Activity): File { // To be safe, you should check that the SDCard is mounted
            // using Environment.getExternalStorageState() before doing this.
            val mediaStorageDir = File(
                activity.getExternalFilesDir(null) ?: activity.filesDir,
                activity.packageName + "/images"
            )

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                // The result of mkdirs is not checked; if the directory cannot be made, opening
                // the stream later throws FileNotFoundException and storeImage returns an empty
                // string.
                mediaStorageDir.mkdirs()
            }

            // Create a media file name
            val timeStamp: String = SimpleDateFormat(
                "dd_MM_yyyy_HHmm", Locale("vn")
            ).format(Date())
            val mediaFile: File
            val mImageName = "MI_$timeStamp.jpg"
            mediaFile = File(mediaStorageDir.path + File.separator + mImageName)
            return mediaFile
        }


        /**
         * The argument is used as a plain filesystem path, not parsed as a URI; null is ignored
         * and the delete result is discarded.
         */
        fun deleteFile(uri: String?) {
            if (uri == null) return
            val imageFile = File(uri)
            imageFile.delete()
        }
    }

}
