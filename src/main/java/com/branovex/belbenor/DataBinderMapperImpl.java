/*
 * Maps this module's data-binding layouts to their generated binding classes for the androidx
 * data-binding runtime. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag, of the form layout/<name>_0, must then match
 * before a binding is constructed. LayoutIdMap does the reverse, turning such a tag back into a
 * layout id, and collectDependencies adds the mappers of the base adapters library and the ads
 * library.
 */
package com.branovex.belbenor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.devcraft.aiphotoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.SecureScreenBinding;
import app.binding.PremiumScreenBinding;
import app.binding.PremiumPricesBinding;
import app.binding.PremiumTrialBinding;
import app.binding.VideoPremiumBinding;
import app.binding.CancelDialogBinding;
import binding.PopupTypePhotoBinding;
import binding.AdsNativeShimmerMainBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of these.
     */
    private static final int LAYOUT_ACTIVITYPREMIUM = 1;
    private static final int LAYOUT_ACTIVITYPREMIUM2 = 2;
    private static final int LAYOUT_ACTIVITYPREMIUM3 = 3;
    private static final int LAYOUT_ACTIVITYPREMIUM4 = 4;
    private static final int LAYOUT_ACTIVITYPREMIUM5 = 5;
    private static final int LAYOUT_ADSNATIVESHIMMERMAIN = 6;
    private static final int LAYOUT_DIALOGSECURE = 7;
    private static final int LAYOUT_POPUPTYPEPHOTO = 8;

    /**
     * Sized for the eight layouts registered below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium2, LAYOUT_ACTIVITYPREMIUM2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium3, LAYOUT_ACTIVITYPREMIUM3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_4, LAYOUT_ACTIVITYPREMIUM4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_5, LAYOUT_ACTIVITYPREMIUM5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_native_shimmer_main, LAYOUT_ADSNATIVESHIMMERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_secure, LAYOUT_DIALOGSECURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_type_photo, LAYOUT_POPUPTYPEPHOTO);
    }

    /**
     * Returns null for a layout id that is not in the lookup, meaning this mapper has no binding
     * for it. A registered layout whose root has no tag throws RuntimeException, and one with a
     * different tag throws IllegalArgumentException naming the tag it received. For example,
     * R.layout.dialog_secure looks up to 7, and a root tagged layout/dialog_secure_0 then yields a
     * SecureScreenBinding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYPREMIUM: {
                    // equals is called on the constant string, so a tag of any type is compared
                    // without a cast, and a non-string tag simply fails the match.
                    if ("layout/activity_premium_0".equals(tag)) {
                        return new CancelDialogBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREMIUM2: {
                    if ("layout/activity_premium2_0".equals(tag)) {
                        return new PremiumScreenBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREMIUM3: {
                    if ("layout/activity_premium3_0".equals(tag)) {
                        return new PremiumPricesBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium3 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREMIUM4: {
                    if ("layout/activity_premium_4_0".equals(tag)) {
                        return new PremiumTrialBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium_4 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREMIUM5: {
                    if ("layout/activity_premium_5_0".equals(tag)) {
                        return new VideoPremiumBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium_5 is invalid. Received: " + tag);
                }
                case  LAYOUT_ADSNATIVESHIMMERMAIN: {
                    if ("layout/ads_native_shimmer_main_0".equals(tag)) {
                        return new AdsNativeShimmerMainBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ads_native_shimmer_main is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSECURE: {
                    if ("layout/dialog_secure_0".equals(tag)) {
                        return new SecureScreenBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_secure is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPTYPEPHOTO: {
                    if ("layout/popup_type_photo_0".equals(tag)) {
                        return new PopupTypePhotoBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_type_photo is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * The multi-view variant returns null for a null or empty array and checks only the first
     * view's tag. Because its switch has no cases, a registered layout that passes the tag check
     * still ends in null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * A null or unknown tag yields 0, the same value the lookup above treats as absent. For
     * example, layout/popup_type_photo_0 gives R.layout.popup_type_photo.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for any id except 0, the only entry in BrIdMap.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = BrIdMap.brIdToName.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two dependent mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ads.control.DataBinderMapperImpl());
        return result;
    }

    public static final class BrIdMap {
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);
        static {
            // Id 0 is named _all, which data binding uses for the id that stands for every
            // property.
            brIdToName.put(0, "_all");
        }
    }

    /**
     * The keys are the same tag strings that getDataBinder checks, so the two maps stay consistent
     * only if they are edited together.
     */
    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(8);
        static {
            tagToLayoutId.put("layout/activity_premium_0", R.layout.activity_premium);
            tagToLayoutId.put("layout/activity_premium2_0", R.layout.activity_premium2);
            tagToLayoutId.put("layout/activity_premium3_0", R.layout.activity_premium3);
            tagToLayoutId.put("layout/activity_premium_4_0", R.layout.activity_premium_4);
            tagToLayoutId.put("layout/activity_premium_5_0", R.layout.activity_premium_5);
            tagToLayoutId.put("layout/ads_native_shimmer_main_0", R.layout.ads_native_shimmer_main);
            tagToLayoutId.put("layout/dialog_secure_0", R.layout.dialog_secure);
            tagToLayoutId.put("layout/popup_type_photo_0", R.layout.popup_type_photo);
        }
    }
}
