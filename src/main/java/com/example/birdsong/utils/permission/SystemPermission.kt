/*
 * Checks runtime permissions for a fragment and reports each outcome through one shared callback.
 * A permission that is already granted reports true at once. Any other permission launches the
 * system request, and its answer reaches the same callback later.
 */
package com.example.birdsong.utils.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class SystemPermission(private val fragment: Fragment) {
    /**
     * Must be assigned before hasPermission is called or a request result arrives, since reading
     * an unset lateinit property throws.
     */
    lateinit var resultCallback: (Boolean) -> Unit
    /**
     * Registered at construction, and AndroidX requires registration before the fragment starts,
     * so create this object along with the fragment.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            resultCallback.invoke(isGranted)
        }

    fun hasPermission(vararg permissions: String) {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                resultCallback.invoke(true)
                // The permission has been granted, you can access the resource
            } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
                // No rationale is shown; the permission is requested directly
                permissionLauncher.launch(permission)
            } else {
                // Request the permission
                permissionLauncher.launch(permission)
            }
        }
    }
}
