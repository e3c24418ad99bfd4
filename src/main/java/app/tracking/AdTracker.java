package app.tracking;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Locale;

import app.ads3.AdPrefs;
import app.ads3.AdStateHolder;

/**
 * The app's tool holder: ad click and revenue tracking (each paid event is logged to Firebase
 * Analytics and added to the running total kept in apero_ad_pref), network and permission checks,
 * result/history files, bitmap helpers and notification cancelling.
 */
public final class AdTracker {
    public static final AdTracker INSTANCE = new AdTracker();
    public static final AdTracker instance = INSTANCE;
    /** The application, set at start-up; the no-argument checks use it. */
    public static Context appContext;

    /** Once the running total reaches one cent it is reported as one event and starts again. */
    private static final float REVENUE_STEP = 0.01f;

    private AdTracker() {
    }

    // --- ad tracking; adType: 1 banner, 2 interstitial, 3 native, 4 rewarded, 5 app open ---

    public static void trackAdClick(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("event_user_click_ads", params);
    }

    public static void logAdClick(Context context, String adUnitId) {
        trackAdClick(context, adUnitId);
    }

    public static void trackClick(Context context, String adUnitId) {
        trackAdClick(context, adUnitId);
    }

    /** An AdMob paid event. */
    public static void trackAdRevenue(Context context, AdValue adValue, String adUnitId, String adSource, int adType) {
        trackRevenue(context, adValue.getValueMicros() / 1_000_000.0, adUnitId, adSource, adType);
    }

    public static void trackPaidEvent(Context context, AdValue adValue, String adUnitId, String adSource, int adType) {
        trackAdRevenue(context, adValue, adUnitId, adSource, adType);
    }

    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, String adSource, int adType) {
        trackAdRevenue(context, adValue, adUnitId, adSource, adType);
    }

    /** An AppLovin MAX paid event. */
    public static void trackRevenue(Context context, MaxAd ad, int adType) {
        trackRevenue(context, ad.getRevenue(), ad.getAdUnitId(), "AppLovin MAX", adType);
    }

    private static synchronized void trackRevenue(Context context, double value, String adUnitId, String adSource, int adType) {
        if (context == null) {
            context = appContext;
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putDouble("value", value);
        params.putString("currency", "USD");
        params.putString("ad_unit_id", adUnitId);
        params.putString("ad_source", adSource);
        params.putInt("ad_type", adType);
        analytics.logEvent("paid_ad_impression", params);

        float total = AdStateHolder.totalRevenue + (float) value;
        if (total >= REVENUE_STEP) {
            Bundle step = new Bundle();
            step.putDouble("value", total);
            step.putString("currency", "USD");
            analytics.logEvent("paid_ad_impression_value_001", step);
            total = 0f;
        }
        AdStateHolder.totalRevenue = total;
        AdPrefs.saveTotalRevenue(context, total);
    }

    // --- network and permissions ---

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    public static boolean isConnected() {
        return isOnline(appContext);
    }

    public static boolean isNetworkAvailable() {
        return isOnline(appContext);
    }

    public static boolean isNetworkConnected() {
        return isOnline(appContext);
    }

    public static boolean isInternetAvailable() {
        return isOnline(appContext);
    }

    /** Ads can only load online, so they are enabled while a network is up. */
    public static boolean isAdsEnabled() {
        return isOnline(appContext);
    }

    /** Camera and storage, the permissions the permission screen asks for. */
    public static boolean hasPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    // --- views ---

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    // --- files ---

    /** A new PNG file for a result, in the app's files/result folder. */
    public static File createResultFile(Context context) {
        return newFile(context, "result");
    }

    /** A new PNG file for a saved photo, in the app's files/history folder. */
    public static File createHistoryFile(Context context) {
        return newFile(context, "history");
    }

    private static File newFile(Context context, String folder) {
        File dir = new File(context.getFilesDir(), folder);
        dir.mkdirs();
        return new File(dir, folder + "_" + System.currentTimeMillis() + ".png");
    }

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The MIME type of a file from its extension; "image/*" when it is not known. */
    public static String mimeTypeOf(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "image/*";
    }

    /** Writes bitmap to file: JPEG for .jpg/.jpeg names, PNG otherwise. */
    public void saveBitmap(Bitmap bitmap, File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveBitmapToFile(Bitmap bitmap, File file) {
        saveBitmap(bitmap, file);
    }

    // --- bitmaps ---

    /** The decoded image, or null when the file is missing or not an image. */
    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap decodeBitmap(File file) {
        return decodeFile(file);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycle(Bitmap bitmap) {
        recycleBitmap(bitmap);
    }
}
