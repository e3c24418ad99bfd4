/*
 * Animator update listener that copies each animated value into the result screen's frame
 * progress, so the frame tracks the animation on every tick.
 */
package app.activity.callback;

import android.animation.ValueAnimator;

import com.zenrarix.aigenerate.activity.ActivityResult;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final ActivityResult activity;

    public ProgressUpdateListener(ActivityResult activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ActivityResult activity = this.activity;
        ValueAnimator animator = this.animator;
        if (activity == null) throw null;
        // The value is read from the stored animator rather than the callback argument and must be
        // a Float, so the animator has to produce float values.
        float animatedValue = (float) this.animator.getAnimatedValue();
        activity.binding.frame.setProgress(animatedValue);
    }
}
