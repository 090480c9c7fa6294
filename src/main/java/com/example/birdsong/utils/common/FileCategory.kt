/*
 * Three file categories, each carrying an integer code from 1 to 3.
 */
package com.example.birdsong.utils.common

enum class FileCategory(val category: Int) {
    AUDIO_ONLY(1),
    IMAGE_ONLY(2),
    AUDIO_IMAGE(3)
}
