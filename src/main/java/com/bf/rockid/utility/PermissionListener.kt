/*
 * Callbacks reporting a permission grant, or a denial needing a dialog, by key.
 */
package com.bf.rockid.utility

interface PermissionListener {
    fun permissionGranted(registerKey: String)
    fun requiredShowDialog(registerKey: String)
}
