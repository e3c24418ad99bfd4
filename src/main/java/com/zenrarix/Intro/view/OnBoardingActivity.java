package com.zenrarix.Intro.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.branovex.belbenor.SplashActivity;
import com.devcraft.aiphotoeditor.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdCallback;
import ads.AdRewardManager;
import ads.InterstitialHolder;
import admodel.NativeAdHolder;
import app.binding.OnboardingPagerBinding;
import app.binding.PageItemBinding;
import app.common.BaseBindingActivity;
import app.common.BaseBindingFragment;
import app.config.AbTestSettings;
import app.handler.AdsOnboardingFragment;
import app.handler.OnboardingFragment1;
import app.handler.OnboardingFragment2;
import app.handler.OnboardingFragment3;
import app.handler.PermissionFragment;
import app.listeners.DispatchClickListener;
import app.listeners.FragmentListPagerAdapter;
import app.listeners.MultiTaskRunnable;
import app.purchase.AppPurchaseManager;
import app.tracking.AdTracker;
import config.RemoteConfig;

/**
 * Onboarding: three feature pages, each followed by a full-page native ad, with a native ad under
 * them. Next walks the pages; on the last one onboarding ends (after the tutorial interstitial for
 * an unpaid user), the permission screen asks for camera and storage if missing, and the home screen opens.
 */
public class OnBoardingActivity extends BaseBindingActivity {
    public static final int DEFAULT_FLAG = 0;

    public OnboardingPagerBinding binding;
    public int currentPage;

    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_onboarding, null);
        binding = new OnboardingPagerBinding(root.findViewById(R.id.onboarding_root), root.findViewById(R.id.frame_layout),
                PageItemBinding.bind(root.findViewById(R.id.included_layout)), root.findViewById(R.id.title),
                root.findViewById(R.id.pager), root.findViewById(R.id.pager_indicator));
        return binding;
    }

    @Override
    public void setupViews() {
        List<BaseBindingFragment<?>> pages = new ArrayList<>();
        pages.add(page(OnboardingFragment1.class, 0));
        pages.add(AdsOnboardingFragment.FACTORY.newInstance(0));
        pages.add(page(OnboardingFragment2.class, 1));
        pages.add(AdsOnboardingFragment.FACTORY.newInstance(1));
        pages.add(page(OnboardingFragment3.class, 2));
        pages.add(AdsOnboardingFragment.FACTORY.newInstance(2));
        binding.pager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), pages, this));
        binding.pagerIndicator.setViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
        binding.title.setOnClickListener(new DispatchClickListener(this, 2));
        // The permission screen, once granted and popped, leads on to the home screen.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) goToMain();
        });
        loadAds();
    }

    private static BaseBindingFragment<?> page(Class<? extends BaseBindingFragment<?>> type, int position) {
        Bundle args = new Bundle();
        args.putInt("on_boarding_position", position);
        return BaseBindingFragment.Companion.newFragment(type, args);
    }

    /** For an unpaid user: the tutorial interstitial (shown on the last Next) and the native ads. */
    private void loadAds() {
        RemoteConfig config = RemoteConfig.getInstance();
        boolean paid = AppPurchaseManager.getInstance().isPurchased;
        if (!paid && config.getBoolean("show_inter_tutorial", Boolean.TRUE)) {
            AdRewardManager.getInstance().loadInterstitial(this, config.getString("change_id_inter_tutorial", ""), new AdCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    AbTestSettings.getInstance().tutorialInterstitial = new InterstitialHolder(interstitialAd);
                }
            });
        }
        if (paid || !config.getBoolean("show_native_onboarding", Boolean.TRUE)) {
            binding.frameLayout.setVisibility(View.GONE);
            return;
        }
        AdRewardManager.getInstance().loadNative(this, config.getString("change_id_native_onboarding", ""), R.layout.native_ads_home, new AdCallback() {
            @Override
            public void onNativeAdLoaded(NativeAdHolder nativeAd) {
                runOnUiThread(new MultiTaskRunnable(OnBoardingActivity.this, nativeAd, 0));
            }

            @Override
            public void onAdFailedToLoad() {
                runOnUiThread(() -> binding.frameLayout.setVisibility(View.GONE));
            }
        });
        // The ad pages' ads, one for each page (AdsOnboardingFragment observes them).
        AbTestSettings settings = AbTestSettings.getInstance();
        for (MutableLiveData<NativeAdHolder> page : Arrays.asList(settings.nativeIntroLiveData0, settings.nativeIntroLiveData1, settings.nativeIntroLiveData2)) {
            AdRewardManager.getInstance().loadNative(this, config.getString("change_id_native_onboarding", ""), R.layout.native_ads_home, new AdCallback() {
                @Override
                public void onNativeAdLoaded(NativeAdHolder nativeAd) {
                    page.postValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad() {
                    page.postValue(null);
                }
            });
        }
    }

    /** Onboarding is over (IS_COMPLETE_ONBOARDING is stored by the caller): the tutorial ad is used up. */
    public void completeOnboarding() {
        AbTestSettings.getInstance().tutorialInterstitial = null;
        goToMain();
    }

    /** Opens the home screen, with the picture the app was opened with, if any; first the permission screen while camera or storage is missing. */
    public void goToMain() {
        if (!AdTracker.hasPermissions(this)) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PermissionFragment()).addToBackStack(null).commit();
            return;
        }
        Intent intent = SplashActivity.homeScreen(this);
        String imagePath = getIntent().getStringExtra("IMAGE_PATH");
        if (imagePath != null) {
            intent.putExtra("IMAGE_PATH", imagePath);
            intent.putExtra("IS_FROM_OTHER", true);
        }
        startActivity(intent);
        finish();
    }
}
