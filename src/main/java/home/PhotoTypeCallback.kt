/*
 * Records the picked source on the fragment, shows its name in the type label, and fills the photo
 * list: a full load for all photos, otherwise the stored face records.
 */
package home

import app.activity.callback.PhotoSource
import app.facescan.FaceScanner
import app.handler.HomeLandingFragment
import com.devcraft.aiphotoeditor.R
import com.zenrarix.Intro.dao.AppDatabase
import model.FaceItem
import java.io.File

/** The landing home's photo-type pop-up pick: every photo, or the saved face photos. */
class PhotoTypeCallback(val fragment: HomeLandingFragment) : (PhotoSource) -> Unit {
    override fun invoke(source: PhotoSource) {
        fragment.photoSource = source
        if (source == PhotoSource.ALL_PHOTO) {
            fragment.binding.tvType.text = fragment.getString(R.string.all_photo)
            fragment.loadPhotos(true, -1, false)
        } else {
            fragment.binding.tvType.text = fragment.getString(R.string.face_photo)
            // Face records whose file no longer exists are dropped; each remaining one becomes a
            // FaceItem with its id, path and date.
            val faces = AppDatabase.getDatabase(fragment.requireContext()).faceDao().getAll()
                .filter { File(it.path).exists() }
                .map { FaceItem(it.imageId, it.path, it.date) }
            fragment.setPhotos(ArrayList(faces), FaceScanner.MAX_FACES)
        }
    }
}
