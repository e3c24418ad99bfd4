/*
 * Hosts the tutorial as an IntroSliderFragment placed into the frame container. onCreate may
 * preload an interstitial when nothing has been purchased, no A/B config is active and the remote
 * flag allows it. It also reads the "first", "IS_FROM_OTHER" and "IMAGE_PATH" extras. Back presses
 * step the pager from page 2 to 1 to 0 and leave for MainActivityV2 from page 0.
 * AppOpenManager.e().r is set false in onCreate and onStop, and true in onResume on the first
 * resume or when no ad is showing.
 */
package com.zenrarix.Intro.view.intro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.config.AbTestSettings;
import config.RemoteConfig;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.devcraft.aiphotoeditor.R;

import ads.AdRewardManager;

import app.purchase.AppPurchaseManager;

import intro.IntroFragment;
import intro.IntroSliderFragment;
import intro.InterstitialCallback;

import app.ads.AdsState;

public class IntroActivity extends AppCompatActivity {
    public FrameLayout frame;
    public IntroSliderFragment pagerFragment;
    public boolean firstResume = true;
    public String imagePath = "";
    public boolean fromOtherApp = false;
    public boolean openedFirst = false;

    public IntroActivity() {
        new IntroFragment().setArguments(new Bundle());
        // The slider fragment is created here, so it exists before onCreate commits it and before
        // onBackPressed reads its pager.
        pagerFragment = new IntroSliderFragment();
        pagerFragment.setArguments(new Bundle());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Window window = this.getWindow();
        // These flags are set before super.onCreate and setContentView, so the window draws its
        // own status bar background from the start.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_intro);
        AppPurchaseManager purchaseHelper = AppPurchaseManager.getInstance();
        if (!purchaseHelper.isPurchased && AbTestSettings.getInstance().activeConfig == null 
        && RemoteConfig.getInstance().getBoolean("show_inter_tutorial", Boolean.TRUE)) {
            AdRewardManager.getInstance().loadInterstitial(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new InterstitialCallback());
        }
        this.frame = this.findViewById(R.id.frame);

        Intent intent = this.getIntent();
        // Both extras default to false when absent.
        this.openedFirst = intent.getBooleanExtra("first",false);

        this.fromOtherApp = this.getIntent().getBooleanExtra("IS_FROM_OTHER",false);

        AppOpenManager.e().r = false;
        this.firstResume = true;

        // imagePath is read only when both "first" and "IS_FROM_OTHER" are true; otherwise it
        // keeps its initial empty string. If "IMAGE_PATH" is missing, getStringExtra returns null.
        if(openedFirst) {
            if(fromOtherApp) {
                Intent fromOtherAppIntent = this.getIntent();
                imagePath = fromOtherAppIntent.getStringExtra("IMAGE_PATH");

                Log.e("TutorialActivity", "onCreate: " + imagePath);
            }
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding the slider.
        transaction.replace(R.id.frame, this.pagerFragment);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Only pages 0 to 2 are handled; any other index makes back do nothing.
        switch (pagerFragment.pager.getCurrentItem()) {
            case 0:
                Intent intent = new Intent(this, MainActivityV2.class);
                startActivity(intent);
                // finish() keeps the tutorial off the back stack once the main screen opens.
                finish();
                break;
            case 1:
                pagerFragment.pager.setCurrentItem(0);
                // Only the step back to page 0 hides the back button; stepping from 2 to 1 leaves
                // its visibility as it was.
                pagerFragment.backButton.setVisibility(View.GONE);
                pagerFragment.description.setText(getString(R.string.shapern_blurred));
                break;
            case 2:
                pagerFragment.pager.setCurrentItem(1);
                pagerFragment.description.setText(getString(R.string.restore_old_picture));
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppOpenManager.e().r = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Example: on the first resume the flag is set true. Later, if resuming while
        // AdsState.isShowingAd is true, such as returning from an interstitial, it stays false as
        // set in onStop.
        if(this.firstResume || !AdsState.isShowingAd) {
            AppOpenManager.e().r = true;
            this.firstResume = false;
        }
    }
}
