// Stand-in for Lottie's AnimatableValue folded in as animatable.AnimatableValue: hands on to com.airbnb.lottie.model.animatable.AnimatableValue for point values.
package animatable

typealias AnimatableValue = com.airbnb.lottie.model.animatable.AnimatableValue<android.graphics.PointF, android.graphics.PointF>
