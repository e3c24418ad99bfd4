/*
 * Declares the two outcomes a permission prompt reports: accepted or cancelled.
 */
package app.dialog3

interface PermissionCallback {
    fun onAccept()
    fun onCancel()
}
