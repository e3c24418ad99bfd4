/*
 * Holds one value fixed at construction and forwards each interface method to it after a cast,
 * with no kind to choose between owners. Most methods are one-line forwards. apply ignores its
 * input, and onFailure ends a maybe emitter with an error.
 */
package app.ads2;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.zenrarix.Intro.view.SplashActivityV2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.concurrent.CountDownLatch;

import campaigns.CampaignContent;
import functions.Consumer;
import maybes.CreatedMaybe;
import app.tracking.AdTracker;

public final class ValueCallback implements MaxAdRevenueListener, ActivityResultCallback,
        com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2, com.facebook.login.p_2.c_2,
        Continuation, Consumer, OnFailureListener, OnSuccessListener {
    public final Object value;

    public ValueCallback(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        // The input is ignored, so every call returns the same stored content.
        return ((CampaignContent) value);
    }

    @Override
    public void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.h((com.applovin.exoplayer2.a.b_2.a_2) value, (com.applovin.exoplayer2.a.b_2) listener);
    }

    @Override
    public void onActivityResult(Object result) {
        ((SplashActivityV2) value).proceed();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Passes 4 as the source value, with value cast to an Activity.
        AdTracker.trackRevenue((Activity) value, ad, 4);
    }

    @Override
    public void onFailure(Exception error) {
        CreatedMaybe.Emitter emitter = (CreatedMaybe.Emitter) value;
        // The error is emitted before completion is signalled.
        emitter.emitError(error);
        emitter.emitComplete();
    }

    @Override
    public void onSuccess(Object result) {
        RemoteConfigManager.a((RemoteConfigManager) value, (Boolean) result);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((d_2) value).a((com.applovin.exoplayer2.i.k_2) buffer);
    }

    /**
     * The latch is counted down whatever the task's outcome, so a waiting thread is released on
     * success and failure alike; null is always returned.
     */
    @Override
    public Object then(Task task) {
        ((CountDownLatch) value).countDown();
        return null;
    }
}
