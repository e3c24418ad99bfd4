/*
 * Defines the callback that receives a FaceImage once face detection has finished with it.
 */
package app.facescan

import com.zenrarix.Intro.util.model.FaceImage

interface FaceImageCallback {
    fun onFaceImage(image: FaceImage)
}
