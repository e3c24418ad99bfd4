/*
 * Shows a language picker made of 18 fixed entries, each with a flag, a label, a language code and
 * an index from 0 to 17. The entry whose code matches the device language is moved to the top and
 * preselected; if none matches, the first entry is preselected. Taps come back through
 * onItemClicked, which records the choice in selectedCode and selectedIndex. When started with the
 * "first" extra and the remote flag allows it, a native ad is requested and its result, or null on
 * failure, is posted to a shared LiveData that a LanguageObserver watches. onResume hides the ad
 * container unless "first" is set, and otherwise posts a runnable after 500 ms.
 */
package com.zenrarix.Intro.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.devcraft.aiphotoeditor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdCallback;
import ads.AdRewardManager;
import admodel.NativeAdHolder;
import app.belbenor.listeners.BaseActivity;
import app.config.AbTestSettings;
import app.listeners.LanguageObserver;
import app.listeners.NavigationClickListener;
import app.listeners.SettingsClickListener;

import config.RemoteConfig;
import ui.adapter.LanguageAdapter;

import model.LanguageItem;

import java.util.ArrayList;
import java.util.Locale;
import runnables.LanguageOrSplashRunnable;

public class LanguageActivity
extends BaseActivity
implements LanguageAdapter.LanguageListener {
    
    public ImageView backButton;
    public RecyclerView recyclerView;
    public LanguageAdapter adapter;
    /**
     * Only onItemClicked writes this, so it stays null until the user taps an entry.
     */
    public String selectedCode;
    /**
     * Holds the item's own index field, not its list position; after the device language is moved
     * to the top, the two differ.
     */
    public int selectedIndex;
    public static final int DEFAULT_INDEX = 0;
    public ArrayList<LanguageItem> languages;
    public boolean fromFirstLaunch = false;
    public boolean adLoaded = false;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adContainer;
    
    @Override
    public final void onItemClicked(LanguageItem languageItem) {
        // Keeps both the code and the fixed index of the tapped item.
        Log.e("LanguageActivity", "onItemClicked: " + languageItem.code);
        this.selectedCode = languageItem.code;
        this.selectedIndex = languageItem.index;
    }
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_language);

        boolean itemFound = false;

        Log.e("LanguageActivity", "onCreate: " + Locale.getDefault().getLanguage());
        this.languages = new ArrayList<>();
        // This variable is reused below as the search result for the device language, so its first
        // value here (the English item) matters only until the loop runs.
        LanguageItem languageItem = new LanguageItem(R.drawable.us, this.getString(R.string.english), "en", 0);
        this.languages.add(languageItem);
        this.languages.add(new LanguageItem(R.drawable.zh, "Chinese", "zh", 1));
        this.languages.add(new LanguageItem(R.drawable.in, "हिन्दी", "hi", 2));
        this.languages.add(new LanguageItem(R.drawable.es, "España", "es", 3));
        this.languages.add(new LanguageItem(R.drawable.fr, "France", "fr", 4));
        
        this.languages.add(new LanguageItem(R.drawable.ru, "Россия", "ru", 5));
        
        this.languages.add(new LanguageItem(R.drawable.pt, this.getString(R.string.portuguese), "pt", 6));
        this.languages.add(new LanguageItem(R.drawable.bl, "Bengal", "bn", 7));
        this.languages.add(new LanguageItem(R.drawable.de, "German", "de", 8));
        this.languages.add(new LanguageItem(R.drawable.ja, "Japanese", "ja", 9));
        this.languages.add(new LanguageItem(R.drawable.mr, "Marathi", "mr", 10));
        this.languages.add(new LanguageItem(R.drawable.in, "Telugu", "te", 11));
        this.languages.add(new LanguageItem(R.drawable.tr, "Turkish", "tr", 12));
        this.languages.add(new LanguageItem(R.drawable.in, "Tamil", "ta", 13));
        this.languages.add(new LanguageItem(R.drawable.kr, "Korean", "ko", 14));
        this.languages.add(new LanguageItem(R.drawable.vn, "Vietnamese", "vi", 15));
        this.languages.add(new LanguageItem(R.drawable.it, "Italian", "it", 16));
        this.languages.add(new LanguageItem(R.drawable.th, "Thailand", "th", 17));
        this.backButton = this.findViewById(R.id.ivBack);
        this.backButton.setOnClickListener(new NavigationClickListener(this, 1));

        this.findViewById(R.id.img_confirm).setOnClickListener(new SettingsClickListener(this, 0));
        
        this.shimmerLayout = this.findViewById(R.id.includeNative);
        this.adContainer = this.findViewById(R.id.frAds);
        this.recyclerView = this.findViewById(R.id.lv_language);
        this.recyclerView.setHasFixedSize(false);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.adapter = new LanguageAdapter(this.getLayoutInflater());
        this.recyclerView.setAdapter(this.adapter);
        // The adapter gets the same list object, so the removal and insertion below also change
        // this.languages.
        this.adapter.languages = this.languages;
        this.adapter.notifyDataSetChanged();
        Log.e("LanguageActivity", "checkLanguage: " + Locale.getDefault().getLanguage());
        // Find the device language and move it to the top of the list
        for (int position = 0; position < this.adapter.languages.size(); ++position) {
            // Matches on the bare language code from the default Locale, such as "de". On a match
            // the item is recorded and the loop stops. Every mismatch resets languageItem to null,
            // so after the loop it is non-null only when a match was found.
            if (this.adapter.languages.get(position).code.equals(Locale.getDefault().getLanguage())) {
                this.adapter.selectedPosition = position;
                this.selectedIndex = this.adapter.languages.get(position).index;
                languageItem = this.adapter.languages.get(position);
                itemFound = true;
                break;
            }
            languageItem = null;
        }
        // Removes the item by identity and reinserts it at position 0. Example: for "de", German
        // moves from position 8 to 0, entries 0 to 7 shift down by one, and selectedIndex becomes
        // 8.
        if (languageItem != null) {
            this.adapter.languages.remove(languageItem);
            this.adapter.languages.add(0, languageItem);
            this.adapter.selectedPosition = 0;
            this.selectedIndex = languageItem.index;
        }

        // With no match, position 0 is still English, whose index is 0, so both values agree.
        if (!itemFound) {
            this.adapter.selectedPosition = 0;
            this.selectedIndex = 0;
        }
        // The listener is set only after the preselection, so the setup above triggers no
        // onItemClicked calls.
        this.adapter.listener = this;

        Intent intent = this.getIntent();
        // A missing extra reads as false, so the ad path below runs only for an explicit first
        // launch.
        this.fromFirstLaunch = intent.getBooleanExtra("first", false);
        // On the first launch the native ad loads for the slot that onResume waits for.
        if (this.fromFirstLaunch && RemoteConfig.getInstance().getBoolean("show_native_language", true)) {
            // The observer is bound to this activity's lifecycle, so it receives the value posted
            // by the callbacks below only while the activity is active.
            AbTestSettings.getInstance().nativeAdLiveData.observe(this, new LanguageObserver(this));
            AdRewardManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("change_id_native_language_all_price", ""), R.layout.native_ads_home, new AdCallback() {
                @Override
                public void onNativeAdLoaded(NativeAdHolder nativeAd) {
                    AbTestSettings.getInstance().nativeAdLiveData.postValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad() {
                    // On failure null is posted, so the observer must handle a null holder as well
                    // as a loaded ad.
                    AbTestSettings.getInstance().nativeAdLiveData.postValue(null);
                }
            });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Handler handler;
        Intent i = getIntent();
        // Reads the intent again rather than fromFirstLaunch, with the same default of false.
        boolean fromTut = i.getBooleanExtra("first",false);


        if(!fromTut) {
            this.adContainer.setVisibility(View.GONE);
        } else {
            handler = new Handler(Looper.getMainLooper());
            // This runs on every resume, not only the first, so returning to the activity posts
            // another delayed runnable.
            handler.postDelayed(new LanguageOrSplashRunnable(this, 2), 500);
        }
    }
}
