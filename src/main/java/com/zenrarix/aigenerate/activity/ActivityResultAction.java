package com.zenrarix.aigenerate.activity;

/** The result screen as the owner of an action run for it later (MultiCallback.onResultOk). */
public final class ActivityResultAction {
    public final ActivityResult activityResult;

    public ActivityResultAction(ActivityResult activityResult) {
        this.activityResult = activityResult;
    }
}
