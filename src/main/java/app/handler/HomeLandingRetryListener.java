package app.handler;

import com.zenrarix.Intro.view.IntroView;

import enhance.EnhanceVersion;
import model.FaceItem;

/**
 * The landing screen's retry of an upload: when the style was changed since the upload dialog
 * opened, the photo is queued again and the enhancement reruns with the new style.
 */
public final class HomeLandingRetryListener implements IntroView.RetryListener {
    private final HomeLandingFragment fragment;
    private final EnhanceVersion version;

    public HomeLandingRetryListener(HomeLandingFragment fragment, EnhanceVersion version) {
        this.fragment = fragment;
        this.version = version;
    }

    @Override
    public void onRetry() {
        if (version != fragment.enhanceType) {
            fragment.getSelectedPhotos().add(new FaceItem(-1L, fragment.imagePath, 0L, System.currentTimeMillis()));
            fragment.checkAndEnhance();
        }
    }
}
