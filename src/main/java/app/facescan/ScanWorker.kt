package app.facescan

import android.content.Context
import app.support.l_2
import app.support.n_2
import model.FaceItem
import utils.ScanPrefs

/**
 * Background face scan: walks the gallery rows matching where/args from the last saved scan time
 * and collects face images into faces; clears running when done. A caller that does not wait
 * (interrupt) gets each new face published as an event instead.
 */
class ScanWorker(
    private val context: Context,
    private val where: String?,
    private val args: Array<String>?,
    private val faces: ArrayList<FaceItem>,
    private val interrupt: Boolean,
    private val running: l_2
) : Runnable {
    override fun run() {
        val lastScanTime = n_2<Long>()
        lastScanTime.c = ScanPrefs.getLastScanTime(context)
        FaceScanner.mediaScanner.scanImages(context, FaceScanVisitor(lastScanTime, context, faces, interrupt, running), where, args)
    }
}
