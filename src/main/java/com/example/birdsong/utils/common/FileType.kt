/*
 * File name suffixes for saved audio and image files, each including its extension.
 */
package com.example.birdsong.utils.common

enum class FileType(val extention: String) {
    AUDIO_TYPE("_audio.mp3"),
    IMAGE_TYPE("_image.jpeg")
}
