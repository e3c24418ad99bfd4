package app.belbenor.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.TaskDispatchRunnable;
import app.config.LocaleHelper;
import enhance.EnhanceVersion;
import enhance.RemoteConfig;
import firebase.FirebaseProvider;
import config.AppState;

/**
 * Base of the app's screens: the chosen language, the screen's Rx subscriptions (disposed with it),
 * the photo and camera permissions, the messaging token and the enhance settings that remote
 * config carries.
 */
public class BaseActivity extends AppCompatActivity {
    public final String logTag = getClass().getSimpleName();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The same subscriptions, under the name most screens use. */
    public final CompositeDisposable disposables = compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleHelper.apply(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /** The permission to read photos on this Android version. */
    public static String storagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Photos and camera, the two the picker screens need. */
    public boolean hasCameraPermissions() {
        return hasStoragePermission()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for photos, then camera: request code 11, results in that order. */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{storagePermission(), Manifest.permission.CAMERA}, 11);
    }

    /** The remote config step is over (stored or failed): the screen goes on. */
    public void onRemoteConfigReady() {
    }

    /** Gets the messaging token on the messaging executor and keeps it in AppState. */
    public void fetchToken() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance(FirebaseProvider.getDefault());
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        messaging.h.execute(new TaskDispatchRunnable(messaging, source, 6));
        source.getTask().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                AppState.getInstance().token = task.getResult();
            } else {
                Log.w(logTag, "fetchToken failed", task.getException());
            }
        });
    }

    /**
     * Stores one enhance version's remote settings ({"u", "free", "area", "ctimeout"}): its link,
     * free uses (API_ART_1_FREE_NUMBER_TOTAL...), max image area and connect timeout
     * (ENHANCE_ART_1_MAX_IMAGE_AREA, ENHANCE_ART_1_CONNECTION_TIME_OUT...).
     */
    public void applyEnhanceConfig(String json, EnhanceVersion version) {
        // ENHANCE_ART_V1 -> ART_1, ENHANCE_4K -> 4K, ENHANCE_COLOR_V1 -> COLOR_1
        String id = version.name().substring("ENHANCE_".length()).replace("_V", "_");
        try {
            RemoteConfig config = new RemoteConfig(new JSONObject(json));
            config.saveUrl(version);
            config.saveTimeLimit("API_" + id + "_FREE_NUMBER_TOTAL");
            config.saveMaxImageArea("ENHANCE_" + id + "_MAX_IMAGE_AREA");
            config.saveTimeOut("ENHANCE_" + id + "_CONNECTION_TIME_OUT");
        } catch (JSONException e) {
            Log.e(logTag, "applyEnhanceConfig " + version + ": " + e);
        }
    }
}
