// Stand-in for an internal of AppLovin's SDK named com.applovin.exoplayer2.d.a0_2: a Runnable that
// the app hands to an executor; kind picks the job. Kind 5 (the only one the app starts) marks the
// experiment of an in-app-messaging campaign active through the app's BackgroundTaskRunner.
package com.applovin.exoplayer2.d;

import app.campaignproto.ExperimentData;
import app.messaging.BackgroundTaskRunner;

public final class a0_2 implements Runnable {
    private final Object owner;
    private final Object arg;
    private final int kind;

    public a0_2(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((BackgroundTaskRunner) owner).setExperimentActive((ExperimentData) arg);
                return;
        }
    }
}
