/*
 * Reacts to a version chosen in the version list by passing that EnhanceVersion to the activity's
 * tool and photo adapters. It then restores the photo selection and imagePath and scrolls
 * secondList to the chosen index. It reads and writes MainActivityV2's fields directly.
 */
package app.callbacks

import app.ui.adapter.VersionEnhanceAdapter
import com.zenrarix.Intro.view.main.MainActivityV2
import enhance.EnhanceVersion

class ChoosePhotoListener(
    private val activity: MainActivityV2
) : VersionEnhanceAdapter.VersionSelectListener {
    override fun onVersionSelected(version: Int, versionEnhance: EnhanceVersion) {
        activity. currentSelected = versionEnhance
        activity.toolAdapter?.selectVersion(versionEnhance)
        activity. choosePhotoAdapter.setVersion(activity,versionEnhance)
        // A selectedPosition of -1 means no photo is chosen, and then selection and imagePath stay
        // as they are. If the remembered position returns no image after setVersion, the first
        // image at position 0 is used and becomes the selection.
        if (activity. selectedPosition != -1) {
            activity.choosePhotoAdapter.setSelectedPosition(activity.selectedPosition)
            val image = activity.choosePhotoAdapter.getImageByPos(activity.selectedPosition)
            if (image != null) {
                activity.imagePath = image.path
            } else {
                val firstImgPath = activity.choosePhotoAdapter.getImageByPos(0).path
                activity.imagePath = firstImgPath
                activity.selectedPosition = 0
            }
        }
        activity.binding.secondList.scrollToPosition(version)
    }
}
