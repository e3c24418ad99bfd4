/*
 * Uploads a file as a multipart POST to the given URL on a background thread, retrying until a 200
 * response, then decodes the returned image, saves it to a .jpg file and lets the activity finish
 * the upload on its UI thread. It shares state with MainAibiActivity through that activity's
 * public fields: needReloadOnResume brackets the run, resultFile receives the saved path and
 * uploadState is set to 1 when the upload ends either way. Failure posts an UploadErrorToast and,
 * unless the error is an InterruptedIOException, an ErrorRunnable plus a dismissal of the upload
 * dialog.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.facebook.appevents.i_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import config.RemoteConfig;
import enhance.LinkResolver;
import app.purchase.AppPurchaseManager;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import runnables.ErrorRunnable;
import runnables.UploadErrorToast;

public final class EnhanceUploadThread extends Thread {
    private static final String TAG = "com.zenrarix.Intro.view.main.MainAibiActivity";

    public final MainAibiActivity activity;
    public final String url;
    public final File file;

    public EnhanceUploadThread(MainAibiActivity activity, String url, File file) {
        this.activity = activity;
        this.url = url;
        this.file = file;
    }

    @Override
    public final void run() {
        super.run();
        activity.needReloadOnResume = true;
        // startTime is the event id, the retry session id and the base for the elapsed times
        // passed to the success and failure loggers.
        final long startTime = System.currentTimeMillis();

        String startUrl = this.url;
        FirebaseAnalytics analytics = i_2.b;
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("enhance_version", "base");
            bundle.putLong("id", startTime);
            // Bundle strings are capped at 99 characters: longer text keeps its first 96
            // characters plus "...", so a 150-character URL is sent as 99.
            if (startUrl.length() > 99) {
                String substring = startUrl.substring(0, 99 - 3);
                startUrl = substring + "...";
            }
            bundle.putString("url", startUrl);
            analytics.a("API_START", bundle);
        }

        Response response = null;
        Exception tempError = null;

        try {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            MediaType parse = MediaType.get("multipart/form-data");

            // The field name and filename are both the file's name; a file-backed body is reread
            // each time it is written, so every attempt can resend the request.
            RequestBody requestFile = RequestBody.create(this.file, parse);

            // Add file to multipart
            bodyBuilder.addFormDataPart(this.file.getName(), this.file.getName(), requestFile);
            MultipartBody requestBody = bodyBuilder.build();

            Request.Builder builder = new Request.Builder();
            builder.url(this.url);
            builder.method("POST", requestBody);

            Request request = builder.build();

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // One remote value, connection_time_out, sets the connect, write and read timeouts
            // alike, 60 seconds each by default.
            clientBuilder.connectTimeout(RemoteConfig.getInstance().getLong("connection_time_out", 60), TimeUnit.SECONDS);
            clientBuilder.writeTimeout(RemoteConfig.getInstance().getLong("connection_time_out", 60), TimeUnit.SECONDS);
            clientBuilder.readTimeout(RemoteConfig.getInstance().getLong("connection_time_out", 60), TimeUnit.SECONDS);
            // OkHttp rejects a protocol list lacking HTTP_1_1 unless it holds only prior-knowledge
            // HTTP/2.
            clientBuilder.protocols(Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2));

            // The loop runs while the counter is below 5, so at most four attempts are made.
            int numTries = 1;
            int maxTries = 5; // Attempts stop once the counter reaches this value
            int timeBetweenTries = 1000; // Time between attempts in milliseconds

            while (numTries < maxTries) {
                try {
                    OkHttpClient client = clientBuilder.build();

                    Call call = client.newCall(request);
                    // Runs synchronously on this thread through Firebase Performance's OkHttp
                    // wrapper; a network failure or timeout throws and is caught below.
                    response = FirebasePerfOkHttpClient.execute(call);

                    Log.i(TAG, "counter " + numTries + ", response: " + response.toString());
                } catch (Exception e) {
                    String errorString = e.toString();
                    FirebaseAnalytics instance = i_2.b;
                    if (instance != null) {
                        Bundle bundle = new Bundle();
                        if (errorString.length() > 99) {
                            String substring = errorString.substring(0, 99 - 3);
                            errorString = substring + "...";
                        }
                        bundle.putString("error", errorString);
                        instance.a("RESPONSE_ERROR", bundle);
                    }

                    Log.e(TAG, "try - counter " + numTries + ", " + e.toString());
                    tempError = e;
                }

                // Only a non-null response whose code is 200 ends the loop, and it clears any error
                // from earlier attempts.
                if (response != null && response.code() == 200) {
                    tempError = null;
                    break;
                }
                // Another status (such as 400 for a request the server can't read) fails the attempt too.
                if (response != null && tempError == null) {
                    // If an earlier attempt already stored an exception, that exception is kept
                    // instead of this status.
                    tempError = new java.io.IOException("The enhance server answered " + response.code());
                }
                // Closing a rejected response releases its connection before the next attempt, and
                // resetting it to null keeps the 200 check and the finally block from seeing a
                // stale response.
                if (response != null) {
                    response.close();
                    response = null;
                }

                // tempError can't be null here, since the attempt either threw or got a non-200
                // response.
                String msg = tempError.toString();
                FirebaseAnalytics firebaseAnalytics2 = i_2.b;
                if (firebaseAnalytics2 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("enhance_version", "base");
                    bundle2.putLong("session_id", startTime);
                    bundle2.putInt("retry_number", numTries);
                    String retryUrl = this.url;
                    if (retryUrl.length() > 99) {
                        String substring2 = retryUrl.substring(0, 99 - 3);
                        retryUrl = substring2 + "...";
                    }
                    bundle2.putString("url", retryUrl);
                    if (msg.length() > 99) {
                        String substring3 = msg.substring(0, 99 - 3);
                        msg = substring3 + "...";
                    }
                    bundle2.putString("message", msg);
                    firebaseAnalytics2.a("API_RETRY", bundle2);
                }

                Log.i(TAG, "counter " + numTries);
                numTries++;
                // The pause also follows the fourth failed attempt, so a full failure sleeps four
                // seconds in all on top of the request time.
                Thread.sleep(timeBetweenTries);
            }

            if (tempError != null) {
                // Here numTries is 5 after four failed attempts; rethrowing then hands the error
                // to the outer catch.
                activity.runOnUiThread(new UploadErrorToast(this, tempError));
                i_2.INSTANCE.logApiFailure("base", startTime, this.url, numTries, tempError.toString(), System.currentTimeMillis() - startTime);
                throw tempError;
            } else {
                i_2 logger = i_2.INSTANCE;
                // numTries is the attempt that got the 200, for example 2 when only the first
                // attempt failed.
                logger.logApiSuccess(startTime, this.url, numTries, System.currentTimeMillis() - startTime);

                Bitmap enhancedImageBitmap;

                // These values and the response code feed only the log line below.
                final boolean isSpecial = RemoteConfig.getInstance().getBoolean("is_special_version", false);
                final String uploadLimit = activity.getUploadMaxSize();
                final boolean isPurchased = AppPurchaseManager.getInstance().purchased;
                final String finalURL = new LinkResolver().resolveDefaultLink();
                final int responseCode = response.code();

                Log.i(TAG, "call api: " + "Special Version: " + isSpecial + ", Area: " + uploadLimit + ", Purchased: " + isPurchased + ", URL: " + finalURL + ", Http code: " + responseCode);

                logger.logResponseCode(response.code());

                // The whole body is read into memory; BitmapFactory returns null when the bytes
                // can't be decoded, and that result is passed on as is.
                byte[] enhancedImageData = response.body().bytes();
                enhancedImageBitmap = BitmapFactory.decodeByteArray(enhancedImageData, 0, enhancedImageData.length);
                File enhancedImagePath = new File(activity.getFilesDir(), "reduceNoise");
                if (!enhancedImagePath.exists()) {
                    enhancedImagePath.mkdirs();
                }
                activity.resultFile = new File(enhancedImagePath, System.currentTimeMillis() + ".jpg");

                MainAibiActivity.saveBitmapToFile(activity, enhancedImageBitmap, activity.resultFile);

                Log.i(TAG, "successEnhance: " + "success");

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        activity.uploadState = 1;
                        MainAibiActivity.finishUploadIfReady(activity);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "try - root Response Exception: " + e.toString());
            // Socket timeouts are InterruptedIOExceptions, so when the rethrown error is one,
            // neither ErrorRunnable nor the dialog dismissal runs and only the toast posted
            // earlier remains.
            if (!(e instanceof InterruptedIOException)) {
                activity.runOnUiThread(new ErrorRunnable(this, e, 2));
                activity.dismissUploadDialog();
            }

            // Unlike the success path, this sets uploadState directly on the worker thread and
            // doesn't call finishUploadIfReady.
            activity.uploadState = 1;
        } finally {
            // Runs on both success and failure. response stays null when no attempt succeeded.
            if (response != null) {
                response.close();
            }
        }

        activity.needReloadOnResume = false;
    }
}
