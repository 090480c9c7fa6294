package com.example.birdsong.utils.common.file_manger

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileUtility {
    companion object {
        fun saveImageToCache(bitmap: Bitmap, context: Context, quality: Int = 100): String {
            val timeStamp = SimpleDateFormat(
                "dd_MM_yyyy_HHmmss",
                Locale.getDefault()
            ).format(Date())
            val fileName = "MI_$timeStamp.jpg"
            val file = File(context.cacheDir, fileName)
            // An existing file with the same timestamp is reused and overwritten.
            if (!file.exists()) file.createNewFile()

            try {
                val out = FileOutputStream(file)
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    out.close()
                    return fileName
                } else {
                    out.close()
                    // An empty name signals failure; callers must check it before building a path.
                    return ""
                }
            } catch (e: IOException) {
                return ""
            }
        }

        /**
         * Unlike saving to cache, this defaults to quality 50.
         */
        fun convertBitmapToByteArray(bitmap: Bitmap, quality: Int = 50): ByteArray {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }

        /**
         * RELATIVE_PATH only applies from Android 10 onward.
         */
        fun saveMediaToStorage(bitmap: Bitmap, context: Context) {
            //Generating a file name
            val imageName = "${System.currentTimeMillis()}.jpg"

            //Output stream
            var fos: OutputStream? = null

            try {
                //getting the contentResolver
                context.contentResolver?.also { resolver ->

                    //Content resolver will process the contentvalues
                    val contentValues = ContentValues().apply {

                        //putting file information in content values
                        put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                        // The declared MIME type must agree with the JPEG format written below.
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        }
                    }

                    //Finally inserting the contentValues via content resolver
                    val imageUri: Uri? =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                    //Opening an outputstream with the Uri that we got
                    fos = imageUri?.let { resolver.openOutputStream(it) }
                }

                //Finally writing the bitmap to the output stream that we opened
                fos?.use {
                    // use closes the stream even if compression throws; every failure is silently
                    // swallowed.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it)
                }
            } catch (e: Exception) {

            }
        }

        fun saveBitmapToShare(bitmap: Bitmap, context: Context): Uri {
            // Uses the default quality of 100.
            val fileName = FileUtility.saveImageToCache(bitmap, context)
            // An empty name means the save failed: there is nothing to share.
            if (fileName == "") return Uri.EMPTY
            val file = File(context.cacheDir, fileName)
            // The authority must match a FileProvider declared in the manifest that exposes the
            // cache directory.
            return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        }

    }
}
