/*
 * One object serves three callback roles, reading its three untyped fields according to which
 * method is called. onSuccess takes the list of detected faces, stores elapsed time on a
 * FaceImage, sets its status from the first face's size relative to the image, and passes it to a
 * FaceImageCallback. onPaidEvent reports rewarded ad revenue to AdTracker, and invoke hands its
 * fields to an exoplayer helper.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.zenrarix.Intro.util.model.FaceImage;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Objects;

import app.facescan.FaceImageCallback;
import app.tracking.AdTracker;

public final class FaceDetectionCallback implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2, OnSuccessListener {

    public final Object first;

    public final Object second;

    public final Object third;

    public FaceDetectionCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object obj) {
        // The three fields, cast to their exoplayer types, and the argument are passed unchanged
        // to a_2.J.
        com.applovin.exoplayer2.a.a_2.J((com.applovin.exoplayer2.a.b_2.a_2) this.first, (com.applovin.exoplayer2.h.j_2) this.second,
                (com.applovin.exoplayer2.h.m_2) this.third, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        // Here first must be an AdManagerLoadCallback, second a Context and third the RewardedAd;
        // the load callback is used only for the null check below.
        AdManager.AdManagerLoadCallback adManagerLoadCallback = (AdManager.AdManagerLoadCallback) this.first;
        Context context = (Context) this.second;
        RewardedAd rewardedAd = (RewardedAd) this.third;
        // The unit id and the adapter class name both come from the RewardedAd passed in. 4 is
        // passed as the last argument.
        Objects.requireNonNull(adManagerLoadCallback);
        Log.d("ExampleAdmob", "OnPaidEvent Reward:" + adValue.getValueMicros());
        AdTracker.trackAdRevenue(context, adValue, rewardedAd.getAdUnitId(), rewardedAd.getResponseInfo().getMediationAdapterClassName(), 4);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FaceImage faceImage = (FaceImage) this.first;
        ha.a_2 image = (ha.a_2) this.second;
        FaceImageCallback faceImageCallback = (FaceImageCallback) this.third;
        List detectedFaces = (List) obj;
        // extraDate becomes now minus the modified date, so a modified date set 1.5 s earlier
        // gives 1500.
        faceImage.setExtraDate(System.currentTimeMillis() - faceImage.getModifiedDate());
        Log.i("FaceImage", faceImage.getImageId() + ": time detection : " + faceImage.getExtraDate());
        Log.i("FaceImage", "Result: faces: " + detectedFaces.size() + " + time = " + faceImage.getExtraDate());
        // A face counts only if it covers at least a sixth of the image in one dimension.
        if (detectedFaces.size() >= 1) {
            // Only the first face in the list is checked; any others are ignored.
            Object obj2 = detectedFaces.get(0);
            ja.a_2 face = (ja.a_2) obj2;
            // Integer division applies. With d_3 1200 and c 900 the bounds are 200 and 150, so a
            // face 180 high and 140 wide gets status 2, while one 210 high gets status 1.
            if (face.a.height() < image.d_3 / 6 && face.a.width() < image.c / 6) {
                faceImage.status = 2;
            } else {
                faceImage.status = 1;
            }
        } else {
            // An empty list gives status 2, the same as a face below both bounds.
            faceImage.status = 2;
        }
        // The callback runs in every case, after status has been set.
        faceImageCallback.onFaceImage(faceImage);
    }
}
