/*
 * Mutable holder for ad-related state: a counter, ready and shown flags, a list of names,
 * settings, an image path and the application. All fields are public and set directly.
 */
package model;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class AdState {

    public int count = 0;

    public boolean ready = false;

    /**
     * Starts as an empty list, so it is never null unless a caller replaces it.
     */
    public List<String> names = new ArrayList<>();

    public Settings settings;

    public String imagePath;

    public boolean shown = false;

    public Application application;

    public AdState(Application application, int type, String imagePath) {
        this.count = 0;
        this.ready = false;
        this.application = application;
    }

    public AdState(Application application) {
        this.application = application;
    }


}
