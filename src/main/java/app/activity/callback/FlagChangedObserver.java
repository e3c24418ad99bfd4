/*
 * Copies each Boolean posted to the observed LiveData into the activity's restartOnExit field and
 * logs it; unlike NewImageObserver, it starts no scan.
 */
package app.activity.callback;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.zenrarix.aigenerate.activity.MainActivityOp3;

public final class FlagChangedObserver implements Observer {
    public final MainActivityOp3 activity;

    public FlagChangedObserver(MainActivityOp3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        MainActivityOp3 mainActivityOp3 = this.activity;
        Boolean value = (Boolean) object;
        // A null value would throw NullPointerException on unboxing.
        boolean booleanValue = value.booleanValue();
        Log.e("onChanged", "onChanged: " + (mainActivityOp3.restartOnExit = booleanValue));
    }
}
