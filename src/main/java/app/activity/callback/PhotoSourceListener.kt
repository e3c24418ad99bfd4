/*
 * Switches the main screen's photo grid between the face and all-photo lists when called with a
 * PhotoSource. The choice is recorded in listType and the label text is updated to match.
 */
package app.activity.callback

import com.zenrarix.aigenerate.activity.MainActivityOp3
import com.devcraft.aiphotoeditor.R
import enhance.EnhanceVersion

class PhotoSourceListener(val activity: MainActivityOp3): (PhotoSource) -> Unit {
    override fun invoke(source: PhotoSource) {
        // Both lists are loaded with the fixed ENHANCE_ART_V7 version, whichever source is picked.
        val version = EnhanceVersion.ENHANCE_ART_V7
        activity.listType = source
        if (source == PhotoSource.ALL_PHOTO) {
            activity.choosePhotoAdapter.setImages(activity, activity.allImages, version)
            activity.binding.label.text = activity.getString(R.string.all_photo)
        } else {
            activity.choosePhotoAdapter.setImages(activity, activity.faceImages, version)
            activity.binding.label.text = activity.getString(R.string.face_photo)
        }
    }
}
