package com.zenrarix.Intro.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.admob.AppOpenManager;
import com.branovex.belbenor.PreviewResultActivity;
import com.devcraft.aiphotoeditor.R;
import com.mobiai.views.beforeafter.BeforeAfter;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import ads.AdRewardManager;
import app.ads.AdsState;
import app.ads4.AdIdProvider;
import app.belbenor.listeners.BaseActivity;
import app.dialog2.DiscardDialog;
import app.dialog2.EnhanceSaveDialog;
import app.listeners.ConnectCheckCallback;
import app.listeners.DialogClickListener;
import app.listeners.RewardDialogClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.HideViewAdListener;
import app.listeners.IapShowClickListener;
import app.listeners.LimitDialogCallback;
import app.listeners.MainLaunchCallback;
import app.listeners.WrappedClickListener;
import app.model.AnimationMode;
import app.premium.InappPurchaseDialog;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;
import app.quota.VersionQuota;
import app.tracking.AdTracker;
import enhance.ApiParamBuilder;
import enhance.EnhanceVersion;
import entity.EnhanceTask;
import imaging.BitmapFilesKt;
import reward.RewardAdConfig;

/**
 * The old result screen: the photo and its enhanced version side by side (before/after), a row of
 * versions, each enhanced when tapped (at once for a purchased user or a version without free-use
 * limit, else after a rewarded ad while free uses last, else premium), and Save, which leads to
 * the share screen.
 */
public class AibiActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    static final String EXTRA_PATH_IMAGE = "PATH_IMAGE";
    static final String EXTRA_PATH_RESULT = "PATH_RESULT";
    static final String EXTRA_VERSION = "VERSION_ENHANCE";
    static final String EXTRA_FROM_ENHANCE = "IS_FROM_ENHANCE";

    /** What the retry button of a failed upload is handed: an ImpressionHandler holding listener and version. */
    public interface Marker {
    }

    /** A callback run for this screen; it can be a retry button's payload. */
    public interface ActivityCallback extends Marker {
    }

    public String pathImage;
    /** The version whose result is shown. */
    public EnhanceVersion currentVersion;
    /** The version last asked for; it is currentVersion once its result shows. */
    public EnhanceVersion selectedVersion;
    /** Opened right after an enhancement, so leaving goes back to a fresh home screen. */
    public boolean isFromEnhance;
    /** A save waits for the purchase dialog: a purchase then goes on to share. */
    public boolean isProcessing;
    public boolean saveClicked;
    /** The rewarded ad shown before a free user's save is shared. */
    public String adUnitId;
    public VersionTaskAdapter adapter;
    public EnhanceSaveDialog helper;
    public PremiumPurchaseDialog purchaseDialog;
    public FrameLayout adsFrame;
    public View shimmerNative;
    private BeforeAfter beforeAfter;
    private final Map<EnhanceVersion, String> resultPaths = new EnumMap<>(EnhanceVersion.class);

    /**
     * Opens the screen on pathImage and its result of version (an EnhanceVersion name); isSample
     * (the result is a prepared sample's) opens the same way.
     */
    public static void launch(Context context, String pathImage, String pathResult, String version,
                              boolean isSample, boolean isFromEnhance) {
        Intent intent = new Intent(context, AibiActivity.class);
        intent.putExtra(EXTRA_PATH_IMAGE, pathImage);
        intent.putExtra(EXTRA_PATH_RESULT, pathResult);
        intent.putExtra(EXTRA_VERSION, version);
        intent.putExtra(EXTRA_FROM_ENHANCE, isFromEnhance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aibi);
        Intent intent = getIntent();
        pathImage = intent.getStringExtra(EXTRA_PATH_IMAGE);
        String pathResult = intent.getStringExtra(EXTRA_PATH_RESULT);
        isFromEnhance = intent.getBooleanExtra(EXTRA_FROM_ENHANCE, false);
        EnhanceVersion version = EnhanceVersion.valueOf(intent.getStringExtra(EXTRA_VERSION));

        beforeAfter = findViewById(R.id.before_after);
        beforeAfter.setOnClickListener(v -> PreviewResultActivity.open(this, decode(getResultPath(currentVersion))));
        adsFrame = findViewById(R.id.fr_ads);
        shimmerNative = findViewById(R.id.shimmer_native);
        findViewById(R.id.img_back).setOnClickListener(new WrappedClickListener(this, 0));
        findViewById(R.id.tv_save).setOnClickListener(new DispatchClickListener(this, 0));
        adapter = new VersionTaskAdapter(this, new ConnectCheckCallback(this));
        RecyclerView versions = findViewById(R.id.rcv_version);
        versions.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        versions.setAdapter(adapter);
        adUnitId = AdIdProvider.DEFAULT.getRewardAfterId();

        currentVersion = version;
        selectedVersion = version;
        if (pathResult != null && showResult(pathImage, pathResult)) {
            setResultPath(version, pathResult);
            setCurrentVersion(version);
        } else {
            selectVersion(version);
        }
        preloadAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPurchaseManager.getInstance().purchaseListener = new PurchaseListener(this);
    }

    @Override
    public void onBackPressed() {
        if (purchaseDialog != null && purchaseDialog.getDialog() != null && purchaseDialog.getDialog().isShowing()
                && !purchaseDialog.isRemoving()) {
            purchaseDialog.dismiss();
            return;
        }
        new DiscardDialog(this, new MainLaunchCallback(this)).show();
    }

    /** Shows before and after; false when either picture cannot be read. */
    public boolean showResult(String before, String after) {
        Bitmap beforeBitmap = decode(before);
        Bitmap afterBitmap = decode(after);
        if (beforeBitmap == null || afterBitmap == null) {
            return false;
        }
        beforeAfter.setBeforeImage(beforeBitmap);
        beforeAfter.setAfterImage(afterBitmap);
        return true;
    }

    public void setResultPath(EnhanceVersion version, String path) {
        resultPaths.put(version, path);
        EnhanceTask task = adapter.task(version);
        if (task != null) {
            task.resultId = path;
        }
    }

    public String getResultPath(EnhanceVersion version) {
        return resultPaths.get(version);
    }

    /** Makes version the shown one and marks its row. */
    public void setCurrentVersion(EnhanceVersion version) {
        currentVersion = version;
        selectedVersion = version;
        adapter.selectVersion(version);
    }

    /** Asks for version's result: enhanced at once, or behind the reward or limit dialog. */
    public void selectVersion(EnhanceVersion version) {
        selectedVersion = version;
        if (version == EnhanceVersion.ENHANCE_ANIM) {
            AnimationMakerActivity.Companion.launch(this, pathImage, AnimationMode.ZOOM_IN_OUT.name());
            return;
        }
        if (AppPurchaseManager.getInstance().isPurchased || AdsState.getLimitTime(version) == 0) {
            callEnhanceApi(new UploadResultListener(this, version), version);
            return;
        }
        EnhanceTask task = adapter.task(version);
        if (task != null) {
            task.state = 2;
        }
        new VersionQuota(version, new LimitDialogCallback(this, version)).check();
    }

    /** Uploads the photo for version behind the upload dialog; listener gets the outcome. */
    public void callEnhanceApi(IntroView.RetryListener listener, EnhanceVersion version) {
        selectedVersion = version;
        EnhanceTask task = adapter.task(version);
        if (task != null) {
            task.state = 1;
        }
        new IntroView(this, new ApiParamBuilder(this, version).buildApiParam(), listener).show(pathImage);
    }

    /** Offers version for a rewarded ad (a free use) or premium. */
    public void showRewardDialog(EnhanceVersion version) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reward_enhance);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tv_free_uses)).setText(AdsState.getFreeUsageText(this, version));
        dialog.findViewById(R.id.img_close).setOnClickListener(new DialogClickListener(dialog, 0));
        dialog.findViewById(R.id.tv_watch_ad).setOnClickListener(new RewardDialogClickListener(this, version, dialog, 0));
        dialog.findViewById(R.id.tv_get_premium).setOnClickListener(new IapShowClickListener(this, version, dialog));
        dialog.setCanceledOnTouchOutside(false);
        AdsState.dialogShowing = true;
        dialog.show();
    }

    public void showPurchaseDialog(String source) {
        isProcessing = saveClicked && helper != null && helper.isShowing();
        purchaseDialog = new PremiumPurchaseDialog(source);
        purchaseDialog.setListener(new InappPurchaseDialog.PurchaseListener() {
            @Override
            public void onCancel() {
                isProcessing = false;
            }

            @Override
            public void onPurchase(String productId) {
                if (!AdTracker.isNetworkAvailable()) {
                    Toast.makeText(AibiActivity.this, getString(R.string.must_connect), Toast.LENGTH_SHORT).show();
                    return;
                }
                AppOpenManager.getInstance().r = false;
                AppPurchaseManager.getInstance().purchase(AibiActivity.this, productId);
            }
        });
        AdsState.isDialogShowing = true;
        purchaseDialog.show(getSupportFragmentManager(), PremiumPurchaseDialog.class.getName());
    }

    /** Opens the share screen on the shown version's result. */
    public void goToShare() {
        Intent intent = new Intent(this, ShareAibiActivity.class);
        intent.putExtra("path", getResultPath(currentVersion));
        startActivity(intent);
    }

    /** Loads the rewarded ads (saving, enhancing) and the native ad under the versions. */
    public void preloadAds() {
        if (AppPurchaseManager.getInstance().isPurchased) {
            adsFrame.setVisibility(View.GONE);
            return;
        }
        RewardAdConfig.INSTANCE.preload(this, adUnitId);
        RewardAdConfig.INSTANCE.load(AdIdProvider.DEFAULT.getRewardV2Id());
        AdRewardManager.getInstance().loadNative(this, AdIdProvider.DEFAULT.getNativeEditId(), R.layout.native_ads_home,
                new HideViewAdListener(this));
    }

    /** The picture at path, scaled down to at most 2048 pixels a side; null if it cannot be read. */
    private static Bitmap decode(String path) {
        return path == null ? null : BitmapFilesKt.loadBitmap(new File(path));
    }
}
