package app.dialog2

import android.content.Context
import android.net.Uri
import app.model.AnimationMode

/** An animation entry of the selection dialog: the picture it runs on and its mode. */
class AnimationItem(val uri: Uri, val mode: AnimationMode)

/** The selection dialog's animation entries, one per mode, and which of them are selected. */
class AnimationRepository(context: Context) {
    private val items = AnimationMode.values().map { AnimationItem(Uri.EMPTY, it) }
    private val selected = BooleanArray(items.size)

    /** Index of the entry with the item's mode (the uri is not compared), or -1. */
    fun getPosition(item: AnimationItem): Int = items.indexOfFirst { it.mode == item.mode }

    /** Marks the entry at index as selected or not; selecting one clears the others. */
    fun update(index: Int, isSelected: Boolean) {
        if (isSelected) selected.fill(false)
        selected[index] = isSelected
    }
}
