/*
 * Sends a photo to the enhance server from a background thread while a modal dialog shows, and
 * reports on the screen's thread. show builds the dialog, takes a timed wake lock and starts the
 * worker; upload scales the photo, posts it, retries on failure and saves the answer. uploadThread
 * is shared between the two threads: every report checks it still names the worker, so clearing it
 * silences an upload without interrupting the network call. Outcomes reach the listener through
 * the EnhanceUploader.Listener callbacks, with the dialog still open.
 */
package com.zenrarix.Intro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.devcraft.aiphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import app.ads2.SwitchRunnable;
import app.listeners.DispatchClickListener;
import app.listeners.ProximityDismissListener;
import app.listeners.SwitchTask;
import enhance.ApiParam;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The upload dialog: sends a photo, scaled down to the ApiParam's largest area, to its link as a
 * multipart POST (one part named after the file), up to four attempts a second apart, saves the
 * picture the server answers with as filesDir/reduceNoise/&lt;ms&gt;.jpg and hands dialog and path to
 * the listener. Cancel stops it; a wake lock keeps the device awake meanwhile.
 */
public class IntroView {
    private static final String TAG = "IntroView";
    /**
     * Attempts in all, counting the first, not retries after it.
     */
    private static final int MAX_ATTEMPTS = 4;
    private static final long RETRY_DELAY_MS = 1000;

    /** The landing screen's name for the upload listener. */
    public interface RetryListener extends EnhanceUploader.Listener {
    }

    /** IntroView's companion; it holds nothing. */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion COMPANION = new Companion();

    public final Activity activity;
    public final ApiParam apiParam;
    public final EnhanceUploader.Listener listener;
    public AlertDialog uploadingDialog;
    /** The running upload; cancelling clears it, which stops every report of that upload. */
    public volatile Thread uploadThread;
    public volatile boolean isUploading;
    public PowerManager.WakeLock wakeLock;

    public IntroView(Activity activity, ApiParam apiParam, EnhanceUploader.Listener listener) {
        this.activity = activity;
        this.apiParam = apiParam;
        this.listener = listener;
    }

    /**
     * Builds and shows a dialog, so it must be called on the screen's thread.
     */
    public void show(String path) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_uploading, null, false);
        uploadingDialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        uploadingDialog.setOnDismissListener(new ProximityDismissListener(this));
        view.findViewById(R.id.tv_cancel_upload).setOnClickListener(new DispatchClickListener(this, 3));

        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // A partial lock keeps the processor running, not the screen.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aibi:upload");
        // Not counted, so a single release frees it however many times it was taken.
        wakeLock.setReferenceCounted(false);
        // every attempt may take the connect, write and read timeouts
        wakeLock.acquire(TimeUnit.SECONDS.toMillis(MAX_ATTEMPTS * (3L * apiParam.getTimeout() + 1)));
        uploadingDialog.show();

        isUploading = true;
        File photo = new File(path);
        Thread thread = new Thread(() -> upload(photo), "EnhanceUpload");
        // Set before start, so the worker's first isCurrent check already sees itself.
        uploadThread = thread;
        thread.start();
    }

    private void upload(File photo) {
        jh.n_2<Exception> lastException = new jh.n_2<>();
        try {
            File part = scaleForUpload(photo);
            int timeout = apiParam.getTimeout();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            // One request serves every attempt; a file-backed body is read afresh each time it is
            // sent.
            Request post = new Request.Builder()
                    .url(link())
                    .post(new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart(part.getName(), part.getName(),
                                    RequestBody.create(part, MediaType.get("multipart/form-data")))
                            .build())
                    .build();
            byte[] answer = null;
            for (int attempt = 1; attempt <= MAX_ATTEMPTS && answer == null; attempt++) {
                try (Response response = client.newCall(post).execute()) {
                    // Any status other than 200 counts as a failed attempt and is retried like a
                    // network error.
                    if (response.code() == 200) {
                        answer = response.body().bytes();
                    } else {
                        lastException.c = new IOException("The enhance server answered " + response.code());
                    }
                } catch (IOException e) {
                    lastException.c = e;
                }
                // A cancelled upload ends quietly here, with no report and no further attempts.
                if (!isCurrent()) {
                    return;
                }
                if (answer == null) {
                    Log.e(TAG, "attempt " + attempt + ": " + lastException.c);
                    // No pause after the last attempt.
                    if (attempt < MAX_ATTEMPTS) {
                        Thread.sleep(RETRY_DELAY_MS);
                    }
                }
            }
            if (answer == null) {
                // After four failures only the last failure is reported.
                post(new SwitchTask(this, lastException, 0));
                return;
            }
            String result = saveResult(answer);
            post(() -> listener.onSucess(uploadingDialog, result));
        } catch (InterruptedException e) {
            // cancelled while waiting between attempts
        } catch (Exception e) {
            // Scaling, a malformed link, an unreadable answer or a write error land here and are
            // reported once, without retrying.
            post(new SwitchRunnable(this, e, 1));
        } finally {
            // Runs on every exit, including the quiet return after a cancel.
            isUploading = false;
        }
    }

    private boolean isCurrent() {
        return uploadThread == Thread.currentThread();
    }

    /** Runs report on the screen's thread, unless the upload was cancelled or the screen is gone. */
    private void post(Runnable report) {
        Thread thread = Thread.currentThread();
        // Checked on the worker and again on the screen's thread, because a cancel can fall
        // between posting and running.
        if (uploadThread != thread) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (uploadThread == thread && !activity.isFinishing() && !activity.isDestroyed()) {
                report.run();
            }
        });
    }

    private HttpUrl link() {
        HttpUrl url = HttpUrl.get(apiParam.getUrlEnhance());
        String apiKey = apiParam.getApiKey();
        if (apiKey != null) {
            // setQueryParameter replaces any apikey already in the link rather than adding a
            // second one.
            url = url.newBuilder().setQueryParameter("apikey", apiKey).build();
        }
        return url;
    }

    /** The photo as a JPEG of at most maxArea pixels, in the cache. */
    private File scaleForUpload(File photo) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the dimensions; no pixels are decoded.
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a picture: " + photo);
        }
        long maxArea = apiParam.getMaxArea();
        long area = (long) bounds.outWidth * bounds.outHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the next one would still leave at least maxArea pixels:
        // 4000 × 3000 with maxArea 1,000,000 stops at 2, decoding 2000 × 1500.
        while (area / (4L * options.inSampleSize * options.inSampleSize) >= maxArea) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not a picture: " + photo);
        }
        long decodedArea = (long) bitmap.getWidth() * bitmap.getHeight();
        // The exact shrink keeps the aspect ratio: 2000 × 1500 with factor √(1/3) becomes 1154 ×
        // 866, or 999,364 pixels.
        if (decodedArea > maxArea) {
            double factor = Math.sqrt((double) maxArea / decodedArea);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, (int) (bitmap.getWidth() * factor)), Math.max(1, (int) (bitmap.getHeight() * factor)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        String name = photo.getName();
        int dot = name.lastIndexOf('.');
        File dir = new File(activity.getCacheDir(), "upload");
        dir.mkdirs();
        // The part keeps the photo's base name with a .jpg ending, so photo.png becomes photo.jpg
        // and a name whose only dot leads it is kept whole; a later photo with the same base name
        // overwrites it.
        File part = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        writeJpeg(bitmap, part, 95);
        return part;
    }

    private String saveResult(byte[] answer) throws IOException {
        // Decoding proves the answer is a picture before it is re-encoded and stored.
        Bitmap bitmap = BitmapFactory.decodeByteArray(answer, 0, answer.length);
        if (bitmap == null) {
            throw new IOException("The enhance server's answer is not a picture");
        }
        File dir = new File(activity.getFilesDir(), "reduceNoise");
        dir.mkdirs();
        File result = new File(dir, System.currentTimeMillis() + ".jpg");
        writeJpeg(bitmap, result, 100);
        return result.getAbsolutePath();
    }

    /**
     * Recycles the bitmap on every path, even when writing fails, so callers must not use it
     * afterwards.
     */
    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Could not write " + file);
            }
        } finally {
            bitmap.recycle();
        }
    }
}
