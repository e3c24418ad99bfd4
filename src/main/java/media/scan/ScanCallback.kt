/*
 * Receives images from MediaScanner.scanImages; returning false from onImage ends the scan early.
 */
package media.scan

import model.FaceItem

interface ScanCallback {

    fun onImage(face: FaceItem): Boolean

    fun onFinish()
}
