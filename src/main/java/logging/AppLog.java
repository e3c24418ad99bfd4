package logging;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.devcraft.aiphotoeditor.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's log helper: debug logs tagged with the caller's class, a few shared helpers, the
 * main-screen settings, the photo-type pop-up, and Adjust's failed-session listener.
 */
public class AppLog implements OnSessionTrackingFailedListener {
    /** Main screen to open: "new" picks MainActivityOp3, any other value MainActivityV2. */
    public static String mainScreenType = "";
    /** The same main-screen choice, under the name the share screen reads. */
    public static String variant = "";
    /** Remote-config "ui_type". */
    public static String uiType = "";

    private static String tag(Object owner) {
        return owner == null ? "AppLog" : owner.getClass().getSimpleName();
    }

    public static void log(Object owner, String message) {
        Log.d(tag(owner), message);
    }

    public static void logMessage(Object owner, String message) {
        Log.d(tag(owner), message);
    }

    public static void logInfo(Object owner, String message) {
        Log.i(tag(owner), message);
    }

    public static <T> List<T> toList(T[] items) {
        return Arrays.asList(items);
    }

    public static int compareStrings(String a, String b) {
        return a.compareTo(b);
    }

    /** Returns value, or throws NullPointerException(name) when it is null. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /** Whether the app is built debuggable. */
    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether the system is a debug (non-user) build. */
    public static boolean isDebugBuild() {
        return !"user".equals(Build.TYPE);
    }

    /**
     * Pop-up under anchor offering all photos or face photos (the ALL_PHOTO and FACE_PHOTO values
     * of the caller's list-type enum); the current one is bold, the picked one goes to onPick.
     */
    public static <T extends Enum<T>> void showPopup(Activity activity, View anchor, T current,
            Function1<? super T, Unit> onPick) {
        Class<T> type = current.getDeclaringClass();
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_type_photo, null);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow popup = new PopupWindow(view, wrap, wrap, true);
        bindOption(view.findViewById(R.id.tv_all_photo), Enum.valueOf(type, "ALL_PHOTO"), current, popup, onPick);
        bindOption(view.findViewById(R.id.tv_face_photo), Enum.valueOf(type, "FACE_PHOTO"), current, popup, onPick);
        popup.showAsDropDown(anchor);
    }

    public static <T extends Enum<T>> void showPhotoTypePopup(Activity activity, View anchor, T current,
            Function1<? super T, Unit> onPick) {
        showPopup(activity, anchor, current, onPick);
    }

    private static <T> void bindOption(TextView option, T value, T current, PopupWindow popup,
            Function1<? super T, Unit> onPick) {
        option.setTypeface(null, value == current ? Typeface.BOLD : Typeface.NORMAL);
        option.setOnClickListener(v -> {
            popup.dismiss();
            onPick.invoke(value);
        });
    }

    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure result) {
        Log.d("AppLog", "Adjust session tracking failed: " + result);
    }
}
