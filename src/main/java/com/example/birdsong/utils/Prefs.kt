/*
 * Stores and reads typed values in one private SharedPreferences file, keyed by the PreferenceKey
 * name. init must run before set or get; set dispatches on the value's runtime type, get on the
 * reified type argument.
 */
package com.example.birdsong.utils

import android.content.Context
import android.content.SharedPreferences

object Prefs {

    private const val APP_PREFERENCES = "app_preferences"
    lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Runs the operation on one editor, then apply writes it asynchronously, so each set call is
     * one separate edit.
     */
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    fun set(key: PreferenceKey, value: Any?) {
        when (value) {
            is String? -> preferences.edit {
                it.putString(key.name, value)
            }
            is Int -> preferences.edit {
                it.putInt(key.name, value)
            }
            is Boolean -> preferences.edit {
                it.putBoolean(key.name, value)
            }
            is Float -> preferences.edit {
                it.putFloat(key.name, value)
            }
            is Long -> preferences.edit {
                it.putLong(key.name, value)
            }
            else -> {
                throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }


    /**
     * When default is null or of another type, a fallback applies: get<Int>(key) with nothing
     * stored returns -1, and a String read returns an empty string.
     */
    inline fun <reified T> get(key: PreferenceKey, default: T? = null): T {
        return when (T::class) {
            String::class -> preferences.getString(key.name, default as? String ?: "") as T
            Int::class -> preferences.getInt(key.name, default as? Int ?: -1) as T
            Boolean::class -> preferences.getBoolean(key.name, default as? Boolean ?: false) as T
            Float::class -> preferences.getFloat(key.name, default as? Float ?: -1f) as T
            Long::class -> preferences.getLong(key.name, default as? Long ?: -1L) as T
            else -> {
                throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }


}
