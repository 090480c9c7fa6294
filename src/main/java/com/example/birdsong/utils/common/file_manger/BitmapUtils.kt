package com.example.birdsong.utils.common.file_manger

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    /**
     * Decodes at the largest power-of-two reduction that keeps both sides at or above the
     * requested size; null when the bytes are no image.
     */
    fun decodeSampledBitmapFromByteArray(bytes: ByteArray, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // The first pass reads only the width and height and allocates no pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

        var inSampleSize = 1
        // An image already within the requested size is decoded at full size; bytes that are no
        // image are not reduced either.
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            // With a 4000x3000 image and a 1000x1000 request, the halves are 2000 and 1500. A
            // factor of 1 passes and becomes 2, then 750 < 1000 stops the loop, so the image is
            // decoded at 2000x1500.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }
}
