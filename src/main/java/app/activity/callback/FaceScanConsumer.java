/*
 * Handles the two outcomes of a face scan for MainActivityOp3, chosen by mode. Mode 0 is the error
 * path of the newest-face scan: it clears isScanNewest and logs the error message. Any other mode
 * takes the list of scan results and clears isScanningAll. When results are present, it switches
 * the screen to the face-photo list, relabels it and shows at most maxFaceCount items through
 * updateImageList.
 */
package app.activity.callback;

import android.util.Log;

import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.devcraft.aiphotoeditor.R;

import com.devcraft.aiphotoeditor.databinding.ActivityMainAibiOp3Binding;
import app.function.ThrowingConsumer;
import logging.DebugLog;

import java.util.ArrayList;
import java.util.List;

public final class FaceScanConsumer implements ThrowingConsumer {
    public final int mode;
    public final MainActivityOp3 activity;

    public FaceScanConsumer(MainActivityOp3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        MainActivityOp3 mainActivityOp3;
        PhotoSource photoSource;
        switch (this.mode) {
            case 0: {
                mainActivityOp3 = this.activity;
                Throwable throwable = (Throwable) object;
                mainActivityOp3.isScanNewest = false;
                DebugLog.INSTANCE.log("scanNewestFace onError: " + throwable.getMessage());
                break;
            }
            default: {
                mainActivityOp3 = this.activity;
                List list = (List) object;
                // This is cleared before the empty check, so the flag drops even when nothing new
                // is shown.
                mainActivityOp3.isScanningAll = false;
                Log.i(mainActivityOp3.TAG, "scanFaceAndUpdateUI: Image face size " + list.size());
                // An empty result leaves the current list and label untouched. Results that arrive
                // after scanDisposables is disposed are dropped as well.
                if (list.isEmpty() || mainActivityOp3.scanDisposables.isDisposed()) break;
                mainActivityOp3.listType = photoSource = PhotoSource.FACE_PHOTO;
                ActivityMainAibiOp3Binding progressListBinding = mainActivityOp3.binding;
                progressListBinding.label.setText((CharSequence)mainActivityOp3.getString(R.string.face_photo));
                // The list must be an ArrayList at runtime, otherwise this cast throws
                // ClassCastException.
                mainActivityOp3.updateImageList((ArrayList) list, mainActivityOp3.maxFaceCount);
                break;
            }
        }
    }
}
