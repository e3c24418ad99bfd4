/*
 * Copies a fetched remote config into local stores in one fixed sequence of reads and writes, then
 * reports how long it took. Several keys are passed through ChainHelpers.storeAndRead chains, and
 * each chain's outermost result is stored under the chain's last key. SplashActivity.launchTime
 * anchors the elapsed-time analytics bucket, while startTime anchors the first-open handling time.
 * Every write goes through RemoteConfig.getInstance(), the "data" preferences, AbTestSettings,
 * AppLog or the activity, so after a throw, readers see only the values written before it.
 */
package app.belbenor.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.branovex.belbenor.SplashActivity;
import com.facebook.appevents.i_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import app.config.AbTestSettings;
import config.RemoteConfig;
import enhance.EnhanceVersion;
import checks.NullChecks;
import logging.AppLog;
import remoteconfig.ConfigTask;
import logging.LogBuilder;
import utils.ChainHelpers;

/**
 * Completion listener for a remote config fetch. On success it copies the fetched values into
 * RemoteConfig, the "data" SharedPreferences, AbTestSettings and the activity, logs how long the
 * fetch took, then invokes RemoteConfigReadyAction. On failure it stores nothing and calls
 * onRemoteConfigReady.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener {
    /**
     * Supplies the "data" preferences, logTag, applyEnhanceConfig and onRemoteConfigReady used
     * below.
     */
    public final BaseActivity activity;
    /**
     * Source of every fetched value, read by key through getString, getBoolean and getLong.
     */
    public final ConfigTask remoteConfig;

    public RemoteConfigFetchListener(BaseActivity activity, ConfigTask remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        // Any Throwable is rethrown unchanged through sneakyThrow. This includes a JSONException
        // from "animation" and a NumberFormatException from "tracking_image_upload_size". A
        // failure partway keeps the keys already stored, skips the rest and never reaches
        // readyAction.invoke().
        try {
            BaseActivity base = this.activity;
            ConfigTask config = this.remoteConfig;
            NullChecks.checkNotNullParameter(base, "this$0");
            NullChecks.checkNotNullParameter(config, "$mFirebaseRemoteConfig");
            NullChecks.checkNotNullParameter(task, "task");
            if (task.isSuccessful()) {
                Boolean updated = (Boolean) task.getResult();
                // Created before any value is read, but invoked only as the very last step of the
                // success path.
                RemoteConfigReadyAction readyAction = new RemoteConfigReadyAction(base);
                // startTime is taken before the first key is read, so the first-open timing covers
                // the whole copy, not the fetch itself.
                long startTime = System.currentTimeMillis();
                // Java evaluates the nested calls innermost first, so change_id_inter_splash is
                // handled first, then change_id_inter_tutorial, and so on out to
                // change_id_native_language_all_price. Each call gets the current key, the value
                // passed in, config and the next key. The outermost result is stored under
                // change_id_native_onboarding.
                String concat = ChainHelpers.storeAndRead("change_id_native_language_all_price",
                        ChainHelpers.storeAndRead("change_id_rewards_art3",
                        ChainHelpers.storeAndRead("change_id_rewards_art2",
                        ChainHelpers.storeAndRead("change_id_rewards_art1",
                        ChainHelpers.storeAndRead("change_id_rewards_V3",
                        ChainHelpers.storeAndRead("change_id_rewards_V2",
                        ChainHelpers.storeAndRead("change_id_rewards_sau",
                        ChainHelpers.storeAndRead("change_id_rewards_truoc",
                        ChainHelpers.storeAndRead("change_id_ads_resume",
                        ChainHelpers.storeAndRead("change_id_native_success",
                        ChainHelpers.storeAndRead("change_id_rewards",
                        ChainHelpers.storeAndRead("change_id_native_edit",
                        ChainHelpers.storeAndRead("change_id_native_home",
                        ChainHelpers.storeAndRead("change_id_inter_tutorial",
                        ChainHelpers.storeAndRead("change_id_inter_splash", config.getString("change_id_inter_splash"), config,
                        "change_id_inter_tutorial"), config, "change_id_native_home"), config, "change_id_native_edit"), config,
                        "change_id_rewards"), config, "change_id_native_success"), config, "change_id_ads_resume"), config,
                        "change_id_rewards_truoc"), config, "change_id_rewards_sau"), config, "change_id_rewards_V2"), config,
                        "change_id_rewards_V3"), config, "change_id_rewards_art1"), config, "change_id_rewards_art2"), config,
                        "change_id_rewards_art3"), config, "change_id_native_language_all_price"), config,
                        "change_id_native_onboarding");
                RemoteConfig remoteConfig2 = RemoteConfig.getInstance();
                remoteConfig2.putString("change_id_native_onboarding", concat);
                // reward_wartermark is only logged here; this listener stores nothing for it.
                AppLog.log(base, NullChecks.concat("splashCheck: ", config.getBoolean("reward_wartermark")));
                boolean value = config.getBoolean("show_native_home");
                RemoteConfig remoteConfig3 = RemoteConfig.getInstance();
                remoteConfig3.putBoolean("show_native_home", value);
                boolean value2 = config.getBoolean("show_native_edit");
                RemoteConfig remoteConfig4 = RemoteConfig.getInstance();
                remoteConfig4.putBoolean("show_native_edit", value2);
                boolean value3 = config.getBoolean("show_native_onboarding");
                RemoteConfig remoteConfig5 = RemoteConfig.getInstance();
                remoteConfig5.putBoolean("show_native_onboarding", value3);

                String logTag = base.logTag;
                String concat2 = NullChecks.concat("fetchDataRemote: ", Boolean.valueOf(config.getBoolean("show_native_onboarding")));
                android.util.Log.d(logTag, concat2);

                RemoteConfig.getInstance().putBoolean("show_native_language", config.getBoolean("show_native_language"));
                RemoteConfig.getInstance().putBoolean("show_native_success", config.getBoolean("show_native_success"));
                RemoteConfig.getInstance().putBoolean("ads_resume", config.getBoolean("ads_resume"));
                RemoteConfig.getInstance().putBoolean("inter_splash", config.getBoolean("inter_splash"));
                RemoteConfig.getInstance().putBoolean("inter_home", config.getBoolean("inter_home"));
                RemoteConfig.getInstance().putBoolean("show_rewards", config.getBoolean("show_rewards"));
                RemoteConfig.getInstance().putBoolean("show_inter_splash_otherapp", config.getBoolean("show_inter_splash_otherapp"));
                RemoteConfig.getInstance().putBoolean("inline_banner", config.getBoolean("inline_banner"));
                RemoteConfig.getInstance().putBoolean("show_rate_click_home", config.getBoolean("show_rate_click_home"));
                RemoteConfig.getInstance().putBoolean("show_rate_exit_app", config.getBoolean("show_rate_exit_app"));
                String string = config.getString("list_rate_exit_app");
                // Two-step chain: list_rate_exit_app is passed with its own value, and the result
                // is stored under list_rate_click_home.
                String concat3 = ChainHelpers.storeAndRead("list_rate_exit_app", string, config, "list_rate_click_home");
                RemoteConfig.getInstance().putString("list_rate_click_home", concat3);
                // The narrowing cast keeps the low 32 bits of the long, e.g. 4294967297 becomes 1;
                // every (int) config.getLong below behaves the same way.
                RemoteConfig.getInstance().putInt("star_put_in_app", (int) config.getLong("star_put_in_app"));
                RemoteConfig.getInstance().putBoolean("show_inter_tutorial", config.getBoolean("show_inter_tutorial"));
                RemoteConfig.getInstance().putBoolean("show_background_color_in_result_screen", config.getBoolean("show_background_color_in_result_screen"));
                RemoteConfig.getInstance().putInt("free_no_ads_before", (int) config.getLong("free_no_ads_before"));
                RemoteConfig.getInstance().putString("list_show_sub_dialog", config.getString("list_show_sub_dialog"));
                RemoteConfig.getInstance().putInt("connection_time_out", (int) config.getLong("connection_time_out"));
                RemoteConfig.getInstance().putInt("connection_v2_time_out", (int) config.getLong("connection_v2_time_out"));
                RemoteConfig.getInstance().putInt("connection_v3_time_out", (int) config.getLong("connection_v3_time_out"));
                RemoteConfig.getInstance().putBoolean("show_close_on_uploading_dialog", config.getBoolean("show_close_on_uploading_dialog"));
                RemoteConfig.getInstance().putBoolean("ssl_verify", config.getBoolean("ssl_verify"));
                RemoteConfig.getInstance().putInt("max_uploaded_image_area_v2", (int) config.getLong("max_uploaded_image_area_v2"));
                RemoteConfig.getInstance().putInt("max_uploaded_image_area_v3", (int) config.getLong("max_uploaded_image_area_v3"));
                RemoteConfig.getInstance().putBoolean("is_list_face_photo", config.getBoolean("is_list_face_photo"));
                Integer valueOf = Integer.valueOf((int) config.getLong("max_uploaded_image_area"));
                // These two keys go into the "data" SharedPreferences with mode 0 (MODE_PRIVATE)
                // instead of RemoteConfig. apply() writes asynchronously, so the in-memory editor
                // change is visible at once, but the disk write may finish later.
                SharedPreferences.Editor editorEdit = base.getSharedPreferences("data", 0).edit();
                editorEdit.putInt("max_uploaded_image_area", valueOf.intValue());
                editorEdit.apply();
                Integer valueOf2 = Integer.valueOf((int) config.getLong("max_uploaded_image_area_pro"));
                SharedPreferences.Editor editorEdit2 = base.getSharedPreferences("data", 0).edit();
                editorEdit2.putInt("max_uploaded_image_area_pro", valueOf2.intValue());
                editorEdit2.apply();
                RemoteConfig.getInstance().putBoolean("show_option5", config.getBoolean("show_option5"));
                // Chain order is features_main_edit, then amazing_features, and the outermost
                // result is stored under home_203_feature_order.
                String str2 = ChainHelpers.storeAndRead("amazing_features", ChainHelpers.storeAndRead("features_main_edit", config.getString("features_main_edit"), config, "amazing_features"), config, "home_203_feature_order");
                RemoteConfig.getInstance().putString("home_203_feature_order", str2);
                RemoteConfig.getInstance().putInt("home_option12", (int) config.getLong("home_option12"));
                RemoteConfig.getInstance().putInt("home_146_200", (int) config.getLong("home_146_200"));
                RemoteConfig.getInstance().putInt("home_146_200_203", (int) config.getLong("home_146_200_203"));
                RemoteConfig.getInstance().putString("template_filter", config.getString("template_filter"));
                RemoteConfig.getInstance().putInt("compress_value", (int) config.getLong("compress_value"));
                RemoteConfig.getInstance().putString("purchase_package_option", config.getString("purchase_package_option"));

                // Reads compress_value back from RemoteConfig with a default of 90, so the log
                // shows the value just written unless the write did not take.
                String concat5 = NullChecks.concat("fetchDataRemote: ", Integer.valueOf(RemoteConfig.getInstance().getInt("compress_value", 90)));
                android.util.Log.e("fetchDataRemote", concat5);

                // The four A/B strings are assigned straight to AbTestSettings fields, not written
                // through RemoteConfig.
                AbTestSettings.getInstance().ab1 = config.getString("ab_1");
                AbTestSettings.getInstance().ab2 = config.getString("ab_2");
                AbTestSettings.getInstance().abV2 = config.getString("ab_v2");
                AbTestSettings.getInstance().abV3 = config.getString("ab_v3");
                // parseInt throws on an empty or non-numeric string. That aborts every step after
                // this one, including the timing events and readyAction.invoke().
                RemoteConfig.getInstance().putInt("tracking_image_upload_size", Integer.parseInt(config.getString("tracking_image_upload_size")));

                long v2FreeNumber = config.getLong("api_v2_free_number");
                // putCount, not putInt, stores these two counts; the log below prints the longs
                // before the int cast.
                RemoteConfig.getInstance().putCount("api_v2_free_number", (int) v2FreeNumber);
                long v3FreeNumber = config.getLong("api_v3_free_number");
                RemoteConfig.getInstance().putCount("api_v3_free_number", (int) v3FreeNumber);

                String logTag4 = base.logTag;
                String concatEnd = LogBuilder.ofLong("-----------> ", v2FreeNumber, ", ---------_> ").append(v3FreeNumber).toString();
                android.util.Log.e(logTag4, concatEnd);

                RemoteConfig.getInstance().putBoolean("show_tip", config.getBoolean("show_tip"));
                RemoteConfig.getInstance().putBoolean("show_v2_v3_home", config.getBoolean("show_v2_v3_home"));
                // Ten config strings are each handed to base.applyEnhanceConfig with a fixed
                // EnhanceVersion: art1–art3 map to ART_V1–V3, paint1–paint5 to ART_V4–V8, color to
                // COLOR_V1 and x4k to 4K.
                base.applyEnhanceConfig(config.getString("art1"), EnhanceVersion.ENHANCE_ART_V1);
                base.applyEnhanceConfig(config.getString("art2"), EnhanceVersion.ENHANCE_ART_V2);
                base.applyEnhanceConfig(config.getString("art3"), EnhanceVersion.ENHANCE_ART_V3);
                base.applyEnhanceConfig(config.getString("paint1"), EnhanceVersion.ENHANCE_ART_V4);
                base.applyEnhanceConfig(config.getString("paint2"), EnhanceVersion.ENHANCE_ART_V5);
                base.applyEnhanceConfig(config.getString("paint3"), EnhanceVersion.ENHANCE_ART_V6);
                base.applyEnhanceConfig(config.getString("paint4"), EnhanceVersion.ENHANCE_ART_V7);
                base.applyEnhanceConfig(config.getString("paint5"), EnhanceVersion.ENHANCE_ART_V8);
                base.applyEnhanceConfig(config.getString("color"), EnhanceVersion.ENHANCE_COLOR_V1);
                base.applyEnhanceConfig(config.getString("x4k"), EnhanceVersion.ENHANCE_4K);
                RemoteConfig.getInstance().putBoolean("show_close_button_dialog", config.getBoolean("show_close_button_dialog"));

                String logTag5 = base.logTag;
                // Logs inter_splash_3_loading straight from config, before the chain below writes
                // that key into RemoteConfig.
                String concat6 = NullChecks.concat("===> remote show ads splash : ", config.getString("inter_splash_3_loading"));
                android.util.Log.d(logTag5, concat6);

                // Chain order is splash_ad_loading, then splash_ad_loading_2, and the outermost
                // result is stored under inter_splash_3_loading.
                String concat7 = ChainHelpers.storeAndRead("splash_ad_loading_2", ChainHelpers.storeAndRead("splash_ad_loading", config.getString("splash_ad_loading"), config, "splash_ad_loading_2"), config, "inter_splash_3_loading");
                RemoteConfig.getInstance().putString("inter_splash_3_loading", concat7);
                RemoteConfig.getInstance().putBoolean("free_enhance_art_v1", config.getBoolean("free_enhance_art_v1"));
                RemoteConfig.getInstance().putBoolean("free_enhance_paint_v1", config.getBoolean("free_enhance_paint_v1"));
                RemoteConfig.getInstance().putBoolean("show_sub_on_start", config.getBoolean("show_sub_on_start"));
                RemoteConfig.getInstance().putBoolean("free_no_ads_art1_paint1", config.getBoolean("free_no_ads_art1_paint1"));
                // language_ad_loading is passed with its own value, and the result is stored under
                // native_onboarding_2.
                String concat8 = ChainHelpers.storeAndRead("language_ad_loading", config.getString("language_ad_loading"), config, "native_onboarding_2");
                RemoteConfig.getInstance().putString("native_onboarding_2", concat8);
                RemoteConfig.getInstance().putBoolean("show_ads_splash_priority", config.getBoolean("show_ads_splash_priority"));
                RemoteConfig.getInstance().putString("pop_up_sub_view", config.getString("pop_up_sub_view"));
                AppLog.log(base, NullChecks.concat("SUB PRIORITY: ", config.getString("pop_up_sub_view")));
                RemoteConfig.getInstance().putString("show_hide_enhance_services", config.getString("show_hide_enhance_services"));
                // animation must parse as a JSON object with an integer "free", or a JSONException
                // stops the sequence here; only "free" is used.
                JSONObject jSONObject = new JSONObject(config.getString("animation"));
                RemoteConfig.getInstance().putCount("ANIMATION_FREE_NUMBER_TOTAL", jSONObject.getInt("free"));
                RemoteConfig.getInstance().putString("inter_3_tutorial_loading", config.getString("inter_3_tutorial_loading"));
                RemoteConfig.getInstance().putBoolean("banner", config.getBoolean("banner"));
                // ui_type is kept in the static AppLog.uiType, not in RemoteConfig.
                AppLog.uiType = config.getString("ui_type");
                RemoteConfig.getInstance().putBoolean("ui_watermask", config.getBoolean("ui_watermask"));
                AppLog.log(base, NullChecks.concat("ADS INTER MEDIUM: ", config.getBoolean("ui_watermask")));

                // Integer division truncates, e.g. 2999 ms gives 2 and picks the 1-to-3-seconds
                // event. Any negative value fails every range test and lands in the last branch.
                int elapsedSeconds = (int) ((System.currentTimeMillis() - SplashActivity.launchTime) / 1000);

                if (elapsedSeconds >= 0 && elapsedSeconds < 1) {
                    // Each bucket event is skipped when i_2.b is null. This listener assigns i_2.b
                    // only further down, in the first-fetch branch, so this event uses whatever
                    // i_2.b held before.
                    FirebaseAnalytics firebaseAnalytics = i_2.b;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("FETCH_REMOTE_FIRE_BASE_LESS_1_SECONDS", null);
                    }
                } else if (1 <= elapsedSeconds && elapsedSeconds < 3) {
                    FirebaseAnalytics firebaseAnalytics2 = i_2.b;
                    if (firebaseAnalytics2 != null) {
                        firebaseAnalytics2.logEvent("FETCH_REMOTE_FIRE_BASE_FROM_1_TO_3_SECONDS", null);
                    }
                } else if (3 <= elapsedSeconds && elapsedSeconds < 5) {
                    FirebaseAnalytics firebaseAnalytics3 = i_2.b;
                    if (firebaseAnalytics3 != null) {
                        firebaseAnalytics3.logEvent("FETCH_REMOTE_FIRE_BASE_FROM_3_TO_5_SECONDS", null);
                    }
                } else if (5 <= elapsedSeconds && elapsedSeconds < 10) {
                    FirebaseAnalytics firebaseAnalytics4 = i_2.b;
                    if (firebaseAnalytics4 != null) {
                        firebaseAnalytics4.logEvent("FETCH_REMOTE_FIRE_BASE_FROM_5_TO_10_SECONDS", null);
                    }
                } else {
                    FirebaseAnalytics firebaseAnalytics5 = i_2.b;
                    if (firebaseAnalytics5 != null) {
                        firebaseAnalytics5.logEvent("FETCH_REMOTE_FIRE_BASE_MORE_10_SECONDS", null);
                    }
                }

                // The default of true means a run with no stored flag takes the branch; it then
                // writes false, so later runs skip it.
                Boolean isFirstFetch = base.getSharedPreferences("data", 0).getBoolean("is_first_fetch_data", true);
                NullChecks.checkNotNullExpression(isFirstFetch, "isFirstFetchData(this)");
                if (isFirstFetch) {
                    SharedPreferences.Editor editorEdit3 = base.getSharedPreferences("data", 0).edit();
                    editorEdit3.putBoolean("is_first_fetch_data", false);
                    editorEdit3.apply();
                    i_2.b = FirebaseAnalytics.getInstance(base);
                    // Example: startTime 1000 and now 1450 put 450 into "timeSave" as
                    // milliseconds.
                    long handlingTime = System.currentTimeMillis() - startTime;
                    FirebaseAnalytics firebaseAnalytics6 = i_2.b;
                    if (firebaseAnalytics6 != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("timeSave", handlingTime);
                        firebaseAnalytics6.logEvent("TIME_FETCH_DATA_FIRST_OPEN", bundle);
                    }
                }
                AppLog.log(base, NullChecks.concat("getFirebaseTest: ", config.getString("test_firebase")));
                // Reached only when every step above finished without throwing; a throw anywhere
                // earlier skips this call.
                readyAction.invoke();
            } else {
                // On failure no remote values are stored, and onRemoteConfigReady runs directly
                // instead of through RemoteConfigReadyAction.
                base.onRemoteConfigReady();
                Log.e("FirebaseRemote", "fetch error");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
