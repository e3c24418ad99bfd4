package com.zenrarix.aigenerate.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.admob.AppOpenManager;
import com.branovex.belbenor.PreviewResultActivity;
import com.bumptech.glide.Glide;
import com.devcraft.aiphotoeditor.R;
import com.devcraft.aiphotoeditor.databinding.ActivityResultBinding;
import com.zenrarix.Intro.view.AnimationMakerActivity;
import com.zenrarix.Intro.view.EnhanceUploader;
import com.zenrarix.Intro.view.ShareAibiActivity;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import app.activity.callback.ActivityFinishCallback;
import app.activity.callback.LimitTimeDialogListener;
import app.activity.callback.ProgressUpdateListener;
import app.activity.callback.PurchaseListener;
import app.activity.callback.RewardEnhanceClickListener;
import app.activity.callback.VersionSelectListener;
import app.ads.AdsState;
import app.ads4.AdIdProvider;
import app.belbenor.listeners.BaseActivity;
import app.dialog2.DiscardDialog;
import app.dialog3.SavePhotoDialog;
import app.listeners.RewardDialogClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.WrappedClickListener;
import app.model.AnimationMode;
import app.premium.InappPurchaseDialog;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;
import app.quota.VersionQuota;
import app.tracking.AdTracker;
import app.ui.style.StyleListAdapter;
import enhance.EnhanceRequestBuilder;
import enhance.EnhanceVersion;
import imaging.BitmapFilesKt;
import model.EnhanceVersionWrapper;
import reward.RewardAdConfig;

/**
 * The AI-style result screen that MainActivityOp3 opens: the photo and the chosen style's result
 * side by side (before/after), the row of styles, each made when tapped (at once for a purchased
 * user or a style without free-use limit, else after a rewarded ad while free uses last, else
 * premium), and Save, which leads to the share screen.
 */
public class ActivityResult extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int $stable = 0;

    static final String EXTRA_PATH_IMAGE = "PATH_IMAGE";
    static final String EXTRA_PATH_RESULT = "PATH_RESULT";
    static final String EXTRA_VERSION = "VERSION_ENHANCE";

    /** What the retry button of a failed upload is handed: a ValueHolder of callback and version. */
    public interface ResultListener {
    }

    /** Runs once a saved result may go on to be shared. */
    public interface ResultCallback {
        void onResultOk();
    }

    public ActivityResultBinding binding;
    public StyleListAdapter adapter;
    public String pathImage;
    /** The style whose result is shown. */
    public EnhanceVersion selectedVersion;
    /** The style last asked for. */
    public EnhanceVersion currentVersion;
    public SavePhotoDialog adDialog;
    public PremiumPurchaseDialog purchaseDialog;
    /** A save waits for the purchase dialog: a purchase then goes on to share. */
    public boolean dialogPending;
    public boolean saveClicked;
    private final Map<EnhanceVersion, String> resultPaths = new EnumMap<>(EnhanceVersion.class);

    /** Opens the screen on path and its result of style (an EnhanceVersion name); a sample photo's prepared result opens the same way. */
    public static void start(Context context, String path, String result, String style, boolean isSample) {
        Intent intent = new Intent(context, ActivityResult.class);
        intent.putExtra(EXTRA_PATH_IMAGE, path);
        intent.putExtra(EXTRA_PATH_RESULT, result);
        intent.putExtra(EXTRA_VERSION, style);
        context.startActivity(intent);
    }

    /** Opens the share screen on the saved picture at path; the shown style's clean result goes along for after the remove-watermark reward. */
    public static void openShareScreen(ActivityResult activity, String path) {
        Intent intent = new Intent(activity, ShareAibiActivity.class);
        intent.putExtra("path", path);
        intent.putExtra(EXTRA_PATH_RESULT, activity.getResultPath(activity.selectedVersion));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        pathImage = intent.getStringExtra(EXTRA_PATH_IMAGE);
        String pathResult = intent.getStringExtra(EXTRA_PATH_RESULT);
        EnhanceVersion version = EnhanceVersion.valueOf(intent.getStringExtra(EXTRA_VERSION));

        binding.imgBack.setOnClickListener(new WrappedClickListener(this, 4));
        binding.tvSave.setOnClickListener(new DispatchClickListener(this, 8));
        Glide.with(this).load(pathImage).into(binding.image);
        binding.beforeAfter.setOnClickListener(v -> PreviewResultActivity.open(this, decode(getResultPath(selectedVersion))));
        adapter = new StyleListAdapter(this, new VersionSelectListener(this));
        binding.rcvStyle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rcvStyle.setAdapter(adapter);

        selectedVersion = version;
        currentVersion = version;
        if (pathResult != null && loadBeforeAfterImages(pathImage, pathResult)) {
            setResultPath(version, pathResult);
            setSelectedVersion(version);
        } else {
            enhanceWithVersion(version);
        }
        loadAds();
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
        new DiscardDialog(this, new ActivityFinishCallback(this)).show();
    }

    public void setResultPath(EnhanceVersion version, String path) {
        resultPaths.put(version, path);
        EnhanceVersionWrapper item = adapter.getItem(version);
        if (item != null) {
            item.resultPath = path;
        }
    }

    public String getResultPath(EnhanceVersion version) {
        return resultPaths.get(version);
    }

    /** Makes version the shown one and marks its row. */
    public void setSelectedVersion(EnhanceVersion version) {
        selectedVersion = version;
        adapter.selectVersion(version);
    }

    /** Shows before and after; false when either picture cannot be read. */
    public boolean loadBeforeAfterImages(String before, String after) {
        Bitmap beforeBitmap = decode(before);
        Bitmap afterBitmap = decode(after);
        if (beforeBitmap == null || afterBitmap == null) {
            return false;
        }
        binding.beforeAfter.setBeforeImage(beforeBitmap);
        binding.beforeAfter.setAfterImage(afterBitmap);
        return true;
    }

    /** Takes the photo and logo off the result (the frame's progress back to 0). */
    public void animateProgressOut() {
        ValueAnimator animator = ValueAnimator.ofFloat(binding.frame.getProgress(), 0f);
        animator.setDuration(400);
        animator.addUpdateListener(new ProgressUpdateListener(this, animator));
        animator.start();
    }

    /** Asks for version's result: made at once, or behind the reward or limit dialog. */
    public void enhanceWithVersion(EnhanceVersion version) {
        currentVersion = version;
        if (version == EnhanceVersion.ENHANCE_ANIM) {
            AnimationMakerActivity.Companion.launch(this, pathImage, AnimationMode.ZOOM_IN_OUT.name());
            return;
        }
        if (AppPurchaseManager.getInstance().isPurchased || AdsState.getLimitTime(version) == 0) {
            startApiCall(new EnhanceCallback(this, version), version);
            return;
        }
        EnhanceVersionWrapper item = adapter.getItem(version);
        if (item != null) {
            item.state = 2;
        }
        new VersionQuota(version, new LimitTimeDialogListener(this, version)).check();
    }

    /** Uploads the photo for version behind the upload dialog, covering the frame meanwhile. */
    public void startApiCall(EnhanceCallback callback, EnhanceVersion version) {
        currentVersion = version;
        EnhanceVersionWrapper item = adapter.getItem(version);
        if (item != null) {
            item.state = 1;
        }
        binding.frame.setProgress(1f);
        new EnhanceUploader(this, new EnhanceRequestBuilder(this, version).build(), callback).upload(pathImage);
    }

    /** Offers version for a rewarded ad (a free use) or premium. */
    public void showRewardDialog(EnhanceVersion version) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reward_enhance);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tv_free_uses)).setText(AdsState.getFreeUsageText(this, version));
        dialog.findViewById(R.id.img_close).setOnClickListener(new SettingsClickListener(dialog, 4));
        dialog.findViewById(R.id.tv_watch_ad).setOnClickListener(new RewardEnhanceClickListener(this, version, dialog));
        dialog.findViewById(R.id.tv_get_premium).setOnClickListener(new RewardDialogClickListener(this, version, dialog, 1));
        dialog.setCanceledOnTouchOutside(false);
        AdsState.dialogShowing = true;
        dialog.show();
    }

    public void showPurchaseDialog(String source) {
        dialogPending = saveClicked && adDialog != null && adDialog.isShowing();
        purchaseDialog = new PremiumPurchaseDialog(source);
        purchaseDialog.setListener(new InappPurchaseDialog.PurchaseListener() {
            @Override
            public void onCancel() {
                dialogPending = false;
            }

            @Override
            public void onPurchase(String productId) {
                if (!AdTracker.isNetworkAvailable()) {
                    Toast.makeText(ActivityResult.this, getString(R.string.must_connect), Toast.LENGTH_SHORT).show();
                    return;
                }
                AppOpenManager.getInstance().r = false;
                AppPurchaseManager.getInstance().purchase(ActivityResult.this, productId);
            }
        });
        AdsState.isDialogShowing = true;
        purchaseDialog.show(getSupportFragmentManager(), PremiumPurchaseDialog.class.getName());
    }

    /** Loads the rewarded ads shown before a free style is made and before a save is shared. */
    public void loadAds() {
        if (AppPurchaseManager.getInstance().isPurchased) {
            return;
        }
        RewardAdConfig.INSTANCE.preload(this, AdIdProvider.DEFAULT.getRewardV2Id());
        RewardAdConfig.INSTANCE.load(AdIdProvider.DEFAULT.getRewardAfterId());
    }

    /** The picture at path, scaled down to at most 2048 pixels a side; null if it cannot be read. */
    private static Bitmap decode(String path) {
        return path == null ? null : BitmapFilesKt.loadBitmap(new File(path));
    }
}
