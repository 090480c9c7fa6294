/*
 * Records microphone audio into a new AAC file in an MPEG-4 container, and exposes the file's path
 * and the live amplitude. startRecording must run first: it creates the file, then builds, starts
 * and stores the recorder. pauseRecording, resumeRecording, getMaxAmpltitude and stopRecording all
 * act on that stored recorder. stopRecording releases it and clears the field, so each new
 * recording needs another startRecording call.
 */
package com.example.birdsong.utils.common.function_provider

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

import com.example.birdsong.utils.common.FileType
import com.example.birdsong.utils.common.file_manger.FileManger

class AudioProvider(private val context: Context) {

    private var mediaRecorder: MediaRecorder? = null // Store the MediaRecorder instance
    /**
     * Set by startRecording to the absolute path of the newest file, and kept after stopRecording
     * so callers can read it once recording ends.
     */
    var path = ""
        private set

    fun startRecording() {
        val file = FileManger.createFilePath(context, FileType.AUDIO_TYPE.extention)
        val path = file.absolutePath
        this.path = path

        // Android 12 (S) and later use the constructor that takes a context; older versions use
        // the no-argument one.
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()

        mediaRecorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(path)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // MediaRecorder needs the source, format, output file and encoder set in this order
            // before prepare, and prepare must come before start.
            prepare()
            start()
        }
    }

    fun resumeRecording() {
        mediaRecorder?.resume()
    }

    fun pauseRecording() {
        mediaRecorder?.pause()
    }

    fun stopRecording() {
        mediaRecorder?.apply {
            stop()
            release()
        }
        mediaRecorder = null
    }

    /**
     * Only valid between startRecording and stopRecording; with no recorder, the !! throws.
     */
    fun getMaxAmpltitude(): Int {
        return mediaRecorder!!.maxAmplitude
    }
}
