/*
 * Stores each Boolean posted to the observed LiveData in restartOnExit and logs it. When the value
 * is true and the activity's canScan check allows it, it starts a newest-face scan.
 */
package app.activity.callback;

import androidx.lifecycle.Observer;

import com.zenrarix.aigenerate.activity.MainActivityOp3;

import logging.DebugLog;

public final class NewImageObserver implements Observer {
    public final MainActivityOp3 activity;

    public NewImageObserver(MainActivityOp3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        MainActivityOp3 mainActivityOp3 = this.activity;
        Boolean value = (Boolean) object;
        boolean booleanValue = value.booleanValue();
        DebugLog.INSTANCE.log("isNewImage start " + (mainActivityOp3.restartOnExit = booleanValue));
        // Both checks must pass; a false value only updates the field.
        if (mainActivityOp3.canScan()) {
            if (mainActivityOp3.restartOnExit) {
                mainActivityOp3.scanNewestFace();
            }
        }
    }
}
