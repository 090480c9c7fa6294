/*
 * Requests one Android runtime permission at a time through an ActivityResultRegistry and reports
 * the result to a PermissionListener. Build it with instance(), which sets the listener, registry
 * and activity. The activity must be set before requestPermission or isPermissionAllow runs,
 * because both read it.
 */
package com.bf.rockid.utility

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class RequestPermissionUtility {
    /**
     * These fields are nullable and are only reached through safe calls, so a null registry makes
     * requestPermission do nothing, with no launch and no callback.
     */
    private var listener: PermissionListener? = null
    private var registry: ActivityResultRegistry? = null
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private lateinit var activity: Activity
    companion object{
        fun instance(registry: ActivityResultRegistry, listener: PermissionListener, activity: Activity): RequestPermissionUtility {
            val cls = RequestPermissionUtility()
            cls.listener = listener
            cls.registry = registry
            cls.activity = activity
            return cls
        }
    }

    /**
     * Each call registers a new launcher under registerKey and launches it at once. The same key
     * is passed back to the listener, so one listener can tell several requests apart.
     */
    fun requestPermission(registerKey: String, permission: String){
        requestPermissionLauncher = registry?.register(
            registerKey, ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                listener?.permissionGranted(registerKey)
            }else{
                // After a denial the listener is told only when no rationale should be shown, for
                // example when the system will no longer prompt. When a rationale is due, nothing
                // is reported.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // Denied without a rationale to show
                    listener?.requiredShowDialog(registerKey)
                }
            }
        }
        requestPermissionLauncher?.launch(
            permission
        )
    }


    /**
     * Returns true only when the activity already holds the permission. It never shows a prompt.
     */
    fun isPermissionAllow(permission: String): Boolean{
        return if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            false
        }
    }


}
