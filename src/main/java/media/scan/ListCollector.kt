/*
 * Collects every scanned image into the given list and never asks the scan to stop.
 */
package media.scan

import model.FaceItem
import java.util.ArrayList

class ListCollector(val list: ArrayList<FaceItem>) : ScanCallback {

    override fun onImage(file: FaceItem): Boolean {
        list.add(file)
        return true
    }

    override fun onFinish() {
    }
}
