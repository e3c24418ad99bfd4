/*
 * Handles two buttons on the share screen by kind: kind 0 toggles video playback, and any other
 * kind sends the saved files to another app through the system chooser. For sharing, each path
 * becomes a FileProvider content URI under a fixed authority. That URI goes into an ACTION_SEND
 * intent with a MIME type and a read grant, which Intent.createChooser launches. The image path in
 * sharedFilePath and the PATH_VIDEO_SAVE extra are checked separately, so when both are set two
 * choosers start one after the other.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.devcraft.aiphotoeditor.R;

import java.io.File;

import checks.NullChecks;
import runnables.ShareOrSplashRunnable;

public final class ShareFileClickListener implements View.OnClickListener {

    public final int kind;
    public final ShareAibiActivity activity;

    public ShareFileClickListener(ShareAibiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShareAibiActivity shareAibiActivity = activity;
                NullChecks.checkParameter(shareAibiActivity, "this$0");

                // A playing video is paused and the click ends here, so one tap never both pauses
                // and restarts.
                if (shareAibiActivity.getVideoView().isPlaying()) {
                    shareAibiActivity.pauseVideo();
                    return;
                }
                // Restart happens only while isSendToShare is true; otherwise tapping a paused
                // video does nothing.
                if (shareAibiActivity.isSendToShare) {
                    shareAibiActivity.getVideoView().start();
                    shareAibiActivity.getIvPlayPause().setImageResource(R.drawable.ic_pause_video);
                    // A null token removes every pending callback and message on the handler, so
                    // only the new 2000 ms ShareOrSplashRunnable stays queued.
                    shareAibiActivity.mainHandler.removeCallbacksAndMessages(null);
                    shareAibiActivity.mainHandler.postDelayed(new ShareOrSplashRunnable(shareAibiActivity, 2), 2000L);
                    // The completion listener is the single shared StartOnCompletionListener
                    // instance rather than a new one per click.
                    shareAibiActivity.getVideoView().setOnCompletionListener(StartOnCompletionListener.instance);
                }
                break;

            default:
                shareAibiActivity = activity;
                NullChecks.checkParameter(shareAibiActivity, "this$0");
                
                AppOpenManager.e().u = true;
                // The picture the screen shares: the save, or its clean copy after the reward or a purchase
                if (shareAibiActivity.sharedFilePath != null) {
                    String stringExtra = shareAibiActivity.sharedFilePath;
                    NullChecks.checkNotNull(stringExtra);
                    
                    // FileProvider.getUriForFile throws IllegalArgumentException if the file is
                    // not under a path configured for this authority.
                    Uri uriForFile = FileProvider.getUriForFile(
                        shareAibiActivity, 
                        "com.aiphotoeditor.photoenhance.restorephoto.fileprovider", 
                        new File(stringExtra)
                    );
                    NullChecks.checkExpression(uriForFile, "getUriForFile(\n         \u2026er\", File(path)\n        )");
                    
                    ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(shareAibiActivity);
                    ShareCompat.IntentBuilder intentBuilderWithUri = intentBuilder.setStream(uriForFile);
                    Intent intent = intentBuilderWithUri.getIntent();
                    Intent actionIntent = intent.setAction("android.intent.action.SEND");
                    Intent dataTypeIntent = actionIntent.setDataAndType(uriForFile, "image/*");
                    // Without FLAG_GRANT_READ_URI_PERMISSION the receiving app
                    // cannot open the content URI.
                    Intent flagIntent = dataTypeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    
                    NullChecks.checkExpression(flagIntent, "IntentBuilder(context)\n \u2026RANT_READ_URI_PERMISSION)");
                    
                    // The chooser lets the user pick the app each time instead of using a default
                    // handler.
                    Intent chooserIntent = Intent.createChooser(flagIntent, "Share");
                    shareAibiActivity.startActivity(chooserIntent);
                }
                
                // This is a separate if, not an else: a screen that has both an image and a video
                // opens both choosers.
                if (shareAibiActivity.getIntent().getStringExtra("PATH_VIDEO_SAVE") != null) {
                    String stringExtraVideo = shareAibiActivity.getIntent().getStringExtra("PATH_VIDEO_SAVE");
                    NullChecks.checkNotNull(stringExtraVideo);
                    
                    Uri uriForFileVideo = FileProvider.getUriForFile(
                        shareAibiActivity, 
                        "com.aiphotoeditor.photoenhance.restorephoto.fileprovider", 
                        new File(stringExtraVideo)
                    );
                    NullChecks.checkExpression(uriForFileVideo, "getUriForFile(\n         \u2026er\", File(path)\n        )");
                    
                    ShareCompat.IntentBuilder intentBuilderVideo = new ShareCompat.IntentBuilder(shareAibiActivity);
                    ShareCompat.IntentBuilder intentBuilderVideo2 = intentBuilderVideo.setStream(uriForFileVideo);
                    Intent intentVideo = intentBuilderVideo2.getIntent();
                    Intent actionIntentVideo = intentVideo.setAction("android.intent.action.SEND");
                    // The video is typed as video/mp4, so only apps that accept that type are
                    // offered.
                    Intent dataTypeIntentVideo = actionIntentVideo.setDataAndType(uriForFileVideo, "video/mp4");
                    Intent flagIntentVideo = dataTypeIntentVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    
                    NullChecks.checkExpression(flagIntentVideo, "IntentBuilder(context)\n \u2026RANT_READ_URI_PERMISSION)");
                    
                    Intent chooserIntentVideo = Intent.createChooser(flagIntentVideo, "Share");
                    shareAibiActivity.startActivity(chooserIntentVideo);
                }
                break;
        }
    }
}
