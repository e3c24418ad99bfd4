/*
 * Callbacks a dialog's host receives for start, confirm, cancel, a result, an option choice and
 * dismissal.
 */
package app.dialog2

import app.model.AnimationMode

interface DialogCallback {
    fun onStart()
    fun onConfirm()
    fun onCancel()
    fun onResult(layoutInfo: AnimationMode, resultCallback: Boolean, uiCallback: Boolean)
    fun onOptionSelected(option: AnimationMode)
    fun onDismiss()
}
