// Stand-in for Lottie's point keyframe animations folded in under package animation: hands on to com.airbnb.lottie.animation.keyframe.
package animation

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation

typealias KeyframeAnimation = BaseKeyframeAnimation<android.graphics.PointF, android.graphics.PointF>

/** Animation for keyframes that hold still (a single static keyframe). */
typealias StaticKeyframeAnimation = PointKeyframeAnimation

/** Animation that interpolates between keyframes along their path. */
typealias InterpolatedKeyframeAnimation = PathKeyframeAnimation
