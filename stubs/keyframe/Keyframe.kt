// Stand-in for Lottie's Keyframe folded in as keyframe.Keyframe: hands on to com.airbnb.lottie.value.Keyframe for point values.
package keyframe

typealias Keyframe = com.airbnb.lottie.value.Keyframe<android.graphics.PointF>
