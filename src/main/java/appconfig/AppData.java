package appconfig;

/** The app's shared data holder; the photo loaders only reach its instance. */
public final class AppData {
    public static final AppData INSTANCE = new AppData();

    private AppData() {
    }
}
