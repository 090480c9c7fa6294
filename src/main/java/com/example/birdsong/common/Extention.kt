/*
 * Stateless extension helpers for unit conversion, toasts, bitmaps, text input flows, keyboard
 * hiding, click and navigation wrappers, and Gson conversion of string lists. None of them share
 * state, so they can be called in any order from UI code.
 */
package com.example.birdsong.common

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.math.round
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/**
 * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 at density 2.75 gives
 * 27.5 + 0.5 = 28.
 */
fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * kotlin.math.round sends ties to the even neighbour, so 2.5f becomes 2 and 3.5f becomes 4.
 */
fun Float.asInt(): Int = round(this).toInt()

/**
 * The receiver is read as whole seconds since the epoch in UTC with zero nanoseconds, so 0 maps to
 * the epoch midnight no matter what the device time zone is.
 */
fun Long.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofEpochSecond(this, 0, ZoneOffset.UTC)
}

fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

fun Context.toast(id: Int, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, id, duration).show()

/**
 * Divides by density, for example 30 px at density 3 gives 10 dp.
 */
fun pxToDp(px: Float, context: Context): Float {
    return px / context.resources.displayMetrics.density
}

/**
 * Reads only the first plane, so this decodes correctly only when that plane holds an encoded
 * image such as JPEG.
 */
fun Image.toBitmap(): Bitmap {
    val buffer = planes[0].buffer
    // Rewinding resets the read position so that all bytes up to the buffer's capacity are copied.
    buffer.rewind()
    val bytes = ByteArray(buffer.capacity())
    buffer.get(bytes)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Both branches rotate the bitmap. The front camera branch also mirrors it around the original
 * centre. A 90 degree turn swaps the output's width and height.
 */
fun Bitmap.rotate(degrees: Float, camBack: Boolean): Bitmap {
    return if (!camBack) {
        val w = this.width
        val h = this.height
        val mtx = Matrix()
        mtx.postRotate(degrees)
        // Mirror horizontally for the front camera
        mtx.postScale(-1f, 1f, this.width / 2f, this.height / 2f)
        Bitmap.createBitmap(this, 0, 0, w, h, mtx, true)
    } else {
        val w = this.width
        val h = this.height
        val mtx = Matrix()
        mtx.postRotate(degrees)
        Bitmap.createBitmap(this, 0, 0, w, h, mtx, true)
    }
}

/**
 * The view needs a non-zero laid-out size, because createBitmap rejects zero dimensions.
 * Transparent areas come out white because the canvas is filled white first.
 */
fun View.toBitmap(): Bitmap {
    val returnedBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    canvas.drawColor(Color.WHITE)
    this.draw(canvas)
    return returnedBitmap
}

/**
 * Emits the current text first through onStart and then each change. trySend does not suspend, so
 * the watcher callback never blocks the UI thread.
 */
fun EditText.textChanges(): Flow<CharSequence> = callbackFlow {
        val listener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
               trySend(s)
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        addTextChangedListener(listener)
        // awaitClose keeps the flow open and removes the watcher when the collector cancels.
        // Without it, callbackFlow would end with an error.
        awaitClose { removeTextChangedListener(listener) }
    }.onStart { emit(text) }


/**
 * On each ACTION_DOWN the focused view loses focus. The keyboard is hidden only when the touch
 * lands outside that view's visible bounds.
 */
fun Activity.hideKeyboard(ev: MotionEvent) {
    if (ev.action == MotionEvent.ACTION_DOWN) {
        currentFocus?.let { view ->
            view.clearFocus()
            val outRect = Rect()
            view.getGlobalVisibleRect(outRect)
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
        }
    }
}

/**
 * The click callback is wrapped in a SafeClickListener rather than set directly.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Any exception from navigate is caught and dropped, so a failed navigation leaves the current
 * destination unchanged.
 */
fun NavController.safeNavigate(directions: NavDirections, navOptions: NavOptions? = null) {
    try {
        navigate(directions, navOptions)
    } catch (e: Exception) {

    }
}

fun List<String>.listToJson(): String {
    return Gson().toJson(this)
}

/**
 * Null or blank input gives an empty list. Text that does not start with '[' is treated as one
 * value, so "a" becomes ["a"] and then listOf("a").
 */
fun String?.jsonToList(): List<String> {
    if (isNullOrBlank()) return listOf()
    // A plain value is wrapped into a one-element JSON array
    val json = if (this.first() != '[') Gson().toJson(listOf(this)) else this
    return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
}
