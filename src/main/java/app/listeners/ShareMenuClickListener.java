/*
 * Serves two controls on the share screen by kind: kind 0 brings back a GONE play/pause icon, and
 * any other kind shares to a fixed package via shareWithProgress.
 */
package app.listeners;

import android.view.View;

import com.zenrarix.Intro.view.ShareAibiActivity;
import checks.NullChecks;

public final class ShareMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final ShareAibiActivity activity;

    public ShareMenuClickListener(ShareAibiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShareAibiActivity this$0 = activity;
                NullChecks.checkParameter(this$0, "this$0");
                
                // Only a GONE icon is shown; an INVISIBLE icon is left as it is.
                if (this$0.getIvPlayPause().getVisibility() == View.GONE) {
                    this$0.getIvPlayPause().setVisibility(View.VISIBLE);
                }
                break;
            // Any kind other than 0; the share sheet's row uses 1.
            default:
                this$0 = activity;
                NullChecks.checkParameter(this$0, "this$0");
                
                String shareWithProgressPackage = "com.twitter.android";
                this$0.shareWithProgress(shareWithProgressPackage);
                break;
        }
    }
}
