/*
 * Callback receiving the tapped animation mode and its list position.
 */
package app.ui.adapter

import app.model.AnimationMode

interface AnimationClickListener {
    fun onAnimationSelected(mode: AnimationMode, position: Int)
}
