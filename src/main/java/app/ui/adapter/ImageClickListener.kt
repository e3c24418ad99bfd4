/*
 * Single-method callback reporting the list position of a tapped image.
 */
package app.ui.adapter

fun interface ImageClickListener {
    fun onImageSelected(position: Int)
}
