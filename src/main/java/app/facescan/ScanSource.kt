package app.facescan

import com.branovex.belbenor.App
import model.FaceItem
import reactive.LoadEmitter
import reactive.PhotoLoader

/** Source of an observable face scan: runs FaceScanner.scanFaces in the app's context and emits the faces found. */
class ScanSource(
    private val maxFaces: Int,
    private val where: String?,
    private val args: Array<String>?,
    private val interrupt: Boolean
) : PhotoLoader<List<FaceItem>> {
    override fun loadPhotos(emitter: LoadEmitter<List<FaceItem>>) {
        emitter.d(FaceScanner.scanFaces(App.instance, maxFaces, where, args, interrupt))
    }
}
