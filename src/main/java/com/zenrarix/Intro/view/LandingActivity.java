package com.zenrarix.Intro.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.branovex.belbenor.SplashActivity;
import com.devcraft.aiphotoeditor.R;

import app.belbenor.listeners.BaseActivity;
import app.handler.HomeLandingFragment;
import app.handler.LandingFragment;
import app.listeners.ActionClickListener;
import app.listeners.WrappedClickListener;
import app.purchase.ButtonClickListener;

/**
 * Landing page opened from a push notification: the message's landing fields on LandingFragment,
 * whose button leads to HomeLandingFragment (both in nav_landing); Skip goes home, Settings opens
 * the settings.
 */
public class LandingActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;

    private NavHostFragment navHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        findViewById(R.id.tvSkip).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.tvSetting).setOnClickListener(new ButtonClickListener(this, 2));

        // The landing page's button leads on to the landing home.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                    @Nullable Bundle state) {
                if (f instanceof LandingFragment) {
                    ((LandingFragment) f).getBinding().optionsLayout.setOnClickListener(new WrappedClickListener(f, 2));
                }
            }
        }, true);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Bundle args = new Bundle();
            args.putString("landing_fragment_version", intent.getStringExtra("version_landing"));
            args.putString("landing_fragment_title", intent.getStringExtra("landing_title"));
            args.putString("landing_fragment_des", intent.getStringExtra("landing_description"));
            args.putString("landing_fragment_button", intent.getStringExtra("button_text_landing"));
            args.putString("landing_fragment_url_image", intent.getStringExtra("landing_image"));
            navHost = NavHostFragment.create(R.xml.nav_landing, args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.landing_container, navHost)
                    .setPrimaryNavigationFragment(navHost)
                    .commitNow();
        } else {
            navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.landing_container);
        }
    }

    /** Shows the landing home; the graph makes the fragment, with the given one's arguments. */
    public void addFragment(HomeLandingFragment fragment) {
        navHost.getNavController().navigate(R.id.home_landing, fragment.getArguments());
    }

    /** Skip: leaves the landing for the home screen. */
    public void onNextClick() {
        startActivity(SplashActivity.homeScreen(this));
        finish();
    }
}
