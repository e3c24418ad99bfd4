/*
 * Opens the photo chooser from the animation maker when an image slot is tapped, with a boolean
 * START_SELECT_IMAGE_ANIM extra, and stores the tapped position on the activity as
 * selectedPosition.
 */
package app.listeners

import android.content.Intent
import app.ui.adapter.ImageClickListener
import com.zenrarix.Intro.view.AnimationMakerActivity
import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim

class ImagePickerListener(val activity: AnimationMakerActivity) : ImageClickListener {
    override fun onImageSelected(position: Int) {
        val intent = Intent(activity, ChoosePhotoActivityForAnim::class.java)
        intent.putExtra("START_SELECT_IMAGE_ANIM", true)
        activity.activityLauncher.launch(intent)
        activity.selectedPosition = position
    }
}
