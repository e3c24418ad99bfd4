package app.config;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import admodel.NativeAdHolder;
import ads.InterstitialHolder;

/**
 * App-wide settings and hand-over state kept in memory: the enhance server links fetched from
 * remote config, the ads one screen loads for another, and the events screens observe.
 */
public final class AbTestSettings {
    private static final AbTestSettings INSTANCE = new AbTestSettings();

    // Links of the base enhance paths, as JSON {"h": host, "p": path}, from the remote-config keys
    // ab_1 (base), ab_2 (base for premium users), ab_v2 and ab_v3.
    public String ab1;
    public String ab2;
    public String abV2;
    public String abV3;

    // Plain URLs of the 4K, art and color paths (the "u" of their remote-config JSON).
    private String link4k;
    private String linkArt1;
    private String linkArt2;
    private String linkArt3;
    private String linkArt4;
    private String linkArt5;
    private String linkArt6;
    private String linkArt7;
    private String linkArt8;
    private String linkArtColor;

    /** API key sent with color requests; none unless one is set. */
    public String apiKeyColor;

    public InterstitialAd interstitialAd;
    public InterstitialHolder tutorialInterstitial;
    public Object activeConfig;
    public Object callback;
    public Object pendingAd;

    public final MutableLiveData<NativeAdHolder> nativeAdLiveData = new MutableLiveData<>();
    public final MutableLiveData<NativeAdHolder> nativeIntroLiveData0 = new MutableLiveData<>();
    public final MutableLiveData<NativeAdHolder> nativeIntroLiveData1 = new MutableLiveData<>();
    public final MutableLiveData<NativeAdHolder> nativeIntroLiveData2 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> galleryUpdated = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveCompleted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> exitRestartState = new MutableLiveData<>();

    private AbTestSettings() {
    }

    public static AbTestSettings getInstance() {
        return INSTANCE;
    }

    public static AbTestSettings instance() {
        return INSTANCE;
    }

    public String getLink() {
        return ab1;
    }

    public String getLinkPremium() {
        return ab2;
    }

    public String getLinkV2() {
        return abV2;
    }

    public String getLinkV3() {
        return abV3;
    }

    public String getLink4k() {
        return link4k;
    }

    public void setLink4k(String link) {
        link4k = link;
    }

    public String getLinkArt1() {
        return linkArt1;
    }

    public void setLinkArt1(String link) {
        linkArt1 = link;
    }

    public String getLinkArt2() {
        return linkArt2;
    }

    public void setLinkArt2(String link) {
        linkArt2 = link;
    }

    public String getLinkArt3() {
        return linkArt3;
    }

    public void setLinkArt3(String link) {
        linkArt3 = link;
    }

    public String getLinkArt4() {
        return linkArt4;
    }

    public void setLinkArt4(String link) {
        linkArt4 = link;
    }

    public String getLinkArt5() {
        return linkArt5;
    }

    public void setLinkArt5(String link) {
        linkArt5 = link;
    }

    public String getLinkArt6() {
        return linkArt6;
    }

    public void setLinkArt6(String link) {
        linkArt6 = link;
    }

    public String getLinkArt7() {
        return linkArt7;
    }

    public void setLinkArt7(String link) {
        linkArt7 = link;
    }

    public String getLinkArt8() {
        return linkArt8;
    }

    public void setLinkArt8(String link) {
        linkArt8 = link;
    }

    public String getLinkArtColor() {
        return linkArtColor;
    }

    public void setLinkArtColor(String link) {
        linkArtColor = link;
    }
}
