/*
 * Rx consumer for the activity's face scans. Kind 0 runs when a newest-face scan completes and
 * clears isScanNewest. Any other kind handles a scan error: it clears isScanningAll and logs the
 * message. GalleryImageHandler uses kind 1 as the error handler for the full scan.
 */
package app.callbacks;

import com.zenrarix.Intro.view.main.MainAibiActivity;

import java.util.List;
import java.util.Objects;

import logging.AppLogger;

public final class ScanCallback implements kg.b_2 {

    public final int kind;
    public final MainAibiActivity activity;

    public ScanCallback(MainAibiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MainAibiActivity mainAibiActivity = this.activity;
                List list = (List) obj;
                Objects.requireNonNull(mainAibiActivity);
                AppLogger logger = AppLogger.INSTANCE;
                // Only the flag changes here; the contents of the list are not read.
                mainAibiActivity.isScanNewest = false;
                return;
            default:
                MainAibiActivity mainAibiActivity2 = this.activity;
                Throwable th = (Throwable) obj;
                Objects.requireNonNull(mainAibiActivity2);
                // Clearing the flag after an error means the activity no longer counts a full scan
                // as running.
                mainAibiActivity2.isScanningAll = false;
                AppLogger.INSTANCE.log(android.support.v4.media.e_2.j("scanFaceAndUpdateUI ").append(th.getMessage()).toString());
                return;
        }
    }

}
