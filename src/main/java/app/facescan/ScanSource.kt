package app.facescan

import com.branovex.belbenor.App
import model.FaceItem
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Source of an observable face scan: runs FaceScanner.scanFaces in the app's context and emits the faces found. */
class ScanSource(
    private val maxFaces: Int,
    private val where: String?,
    private val args: Array<String>?,
    private val interrupt: Boolean
) : ObservableOnSubscribe<List<FaceItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<FaceItem>>) {
        emitter.onNext(FaceScanner.scanFaces(App.instance, maxFaces, where, args, interrupt))
    }
}
