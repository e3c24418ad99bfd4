package config;

import androidx.lifecycle.MutableLiveData;

/** App-wide state of the home screens: the messaging token and the events they observe. */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public String token;
    public final MutableLiveData<Boolean> mainLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> backPressLiveData = new MutableLiveData<>();

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }
}
