package com.zenrarix.aigenerate.activity;

/** The result screen and the saved picture to share, as the owner of an action run for it later (MultiCallback.onResultOk). */
public final class ActivityResultAction {
    public final ActivityResult activityResult;
    public final String path;

    public ActivityResultAction(ActivityResult activityResult, String path) {
        this.activityResult = activityResult;
        this.path = path;
    }
}
