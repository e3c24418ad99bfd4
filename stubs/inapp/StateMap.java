// Stand-in for Firebase In-App Messaging's InAppMessageStreamManager fields, as the app's campaign
// filters name them: the impression store, whether this device is in test mode, and the clock.
package inapp;

import time.Clock;

public final class StateMap {

    public final ImpressionStore impressionStore;
    public final TestDeviceState testDeviceState;
    public final Clock clock;

    public StateMap(ImpressionStore impressionStore, TestDeviceState testDeviceState, Clock clock) {
        this.impressionStore = impressionStore;
        this.testDeviceState = testDeviceState;
        this.clock = clock;
    }

    /** Whether this device was seen to get test campaigns. */
    public static final class TestDeviceState {
        public volatile boolean inTestMode;
    }
}
