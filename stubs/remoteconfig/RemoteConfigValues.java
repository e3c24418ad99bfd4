// Stand-in for the Firebase console's Remote Config values (the file the console would hold):
// every key the app reads through ConfigTask, with the value this machine's setup uses. The
// server links point at the loopback replacement enhancement server on SERVER_PORT.
package remoteconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteConfigValues {

    /** Port of the loopback replacement for the enhancement and art server. */
    public static final int SERVER_PORT = 8765;

    static final String SERVER = "http://127.0.0.1:" + SERVER_PORT + "/";
    static final String KEY = "apikey=local-key";

    private RemoteConfigValues() {
    }

    /** The published values, as the console holds them: every value is text. */
    static Map<String, String> values() {
        Map<String, String> v = new LinkedHashMap<>();

        // Ad unit ids (AdMob's id format; all zeros, so no real unit is named).
        String adUnit = "ca-app-pub-0000000000000000/0000000000";
        String[] adKeys = {
                "change_id_inter_splash", "change_id_inter_tutorial", "change_id_native_home",
                "change_id_native_edit", "change_id_rewards", "change_id_native_success",
                "change_id_ads_resume", "change_id_rewards_truoc", "change_id_rewards_sau",
                "change_id_rewards_V2", "change_id_rewards_V3", "change_id_rewards_art1",
                "change_id_rewards_art2", "change_id_rewards_art3",
                "change_id_native_language_all_price", "change_id_native_onboarding"};
        for (String key : adKeys) {
            v.put(key, adUnit);
        }

        // Ad placements and flags.
        v.put("reward_wartermark", "true");
        v.put("show_native_home", "true");
        v.put("show_native_edit", "true");
        v.put("show_native_onboarding", "true");
        v.put("show_native_language", "true");
        v.put("show_native_success", "true");
        v.put("ads_resume", "true");
        v.put("inter_splash", "true");
        v.put("inter_home", "true");
        v.put("show_rewards", "true");
        v.put("show_inter_splash_otherapp", "false");
        v.put("inline_banner", "false");
        v.put("banner", "true");
        v.put("show_inter_tutorial", "true");
        v.put("show_ads_splash_priority", "false");
        v.put("inter_splash_3_loading", "1");
        v.put("splash_ad_loading", "1");
        v.put("splash_ad_loading_2", "1");
        v.put("language_ad_loading", "1");
        v.put("native_onboarding_2", "1");
        v.put("inter_3_tutorial_loading", "1");

        // Rating prompts.
        v.put("show_rate_click_home", "false");
        v.put("show_rate_exit_app", "true");
        v.put("list_rate_exit_app", "1,2,3,4,6,8,10");
        v.put("list_rate_click_home", "1,3,5");
        v.put("star_put_in_app", "4");

        // Subscription and free-use limits.
        v.put("free_no_ads_before", "3");
        v.put("list_show_sub_dialog", "1,3,5");
        v.put("show_sub_on_start", "false");
        v.put("pop_up_sub_view", "week");
        v.put("purchase_package_option", "week");
        v.put("free_enhance_art_v1", "false");
        v.put("free_enhance_paint_v1", "false");
        v.put("free_no_ads_art1_paint1", "true");
        v.put("api_v2_free_number", "5");
        v.put("api_v3_free_number", "5");
        v.put("animation", "{\"free\":4}");

        // Upload limits and timeouts (seconds, pixels).
        v.put("connection_time_out", "60");
        v.put("connection_v2_time_out", "60");
        v.put("connection_v3_time_out", "60");
        v.put("show_close_on_uploading_dialog", "true");
        v.put("ssl_verify", "true");
        v.put("max_uploaded_image_area", "800000");
        v.put("max_uploaded_image_area_pro", "1500000");
        v.put("max_uploaded_image_area_v2", "800000");
        v.put("max_uploaded_image_area_v3", "800000");
        v.put("tracking_image_upload_size", "1000");
        v.put("compress_value", "90");

        // Screens.
        v.put("show_background_color_in_result_screen", "true");
        v.put("is_list_face_photo", "true");
        v.put("show_option5", "true");
        v.put("features_main_edit", "base,4k,art1,paint1,color");
        v.put("amazing_features", "v2,v3,anim");
        v.put("home_203_feature_order", "base,4k,art1,paint1,color,anim,v2,v3");
        v.put("home_option12", "1");
        v.put("home_146_200", "203");
        v.put("home_146_200_203", "203");
        v.put("template_filter", "all");
        v.put("show_tip", "true");
        v.put("show_v2_v3_home", "true");
        v.put("show_close_button_dialog", "false");
        v.put("show_hide_enhance_services", "[\"base\",\"4k\",\"art1\",\"paint1\",\"color\",\"anim\",\"v2\","
                + "\"art2\",\"paint2\",\"v3\",\"art3\",\"paint3\",\"paint4\",\"paint5\"]");
        // The flow the launcher opens: "1" onboarding and MainActivityOp3, "2" SplashActivityV2's,
        // "3" NewMainActivity, "4" MainAibiActivity. A run may publish another before the launcher
        // starts, as the system property ui_type (e.g. mvn ... -Dui_type=2).
        v.put("ui_type", System.getProperty("ui_type", "1"));
        v.put("ui_watermask", "true");
        v.put("test_firebase", "local");

        // Enhance links: host "h" and path "p" (base, premium, V2, V3).
        v.put("ab_1", hostPath("resize?mode=1&upsize=1&" + KEY));
        v.put("ab_2", hostPath("resize?mode=1&upsize=2&" + KEY));
        v.put("ab_v2", hostPath("resize?mode=2&upsize=1&" + KEY));
        v.put("ab_v3", hostPath("resize?mode=3&upsize=1&" + KEY));

        // Art, paint, color and 4K: link "u", free uses, max area and connect timeout.
        v.put("art1", style(SERVER + "col-svr/art?model=1&" + KEY));
        v.put("art2", style(SERVER + "col-svr/art?model=2&" + KEY));
        v.put("art3", style(SERVER + "col-svr/art?model=3&" + KEY));
        v.put("paint1", style(SERVER + "col-svr/art?model=4&" + KEY));
        v.put("paint2", style(SERVER + "col-svr/art?model=5&" + KEY));
        v.put("paint3", style(SERVER + "col-svr/art?model=6&" + KEY));
        v.put("paint4", style(SERVER + "col-svr/art?model=7&" + KEY));
        v.put("paint5", style(SERVER + "col-svr/art?model=8&" + KEY));
        v.put("color", style(SERVER + "col-svr/color?model=1&" + KEY));
        v.put("x4k", style(SERVER + "rem-svr/resize?mode=4&upsize=4&" + KEY));
        return v;
    }

    private static String hostPath(String path) {
        return "{\"h\":\"" + SERVER + "rem-svr/\",\"p\":\"" + path + "\"}";
    }

    private static String style(String url) {
        return "{\"u\":\"" + url + "\",\"free\":5,\"area\":800000,\"ctimeout\":60}";
    }
}
