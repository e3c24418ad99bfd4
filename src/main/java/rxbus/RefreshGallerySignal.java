package rxbus;

/** Signal: the gallery changed; the main screen reloads its photo list. */
public final class RefreshGallerySignal {
}
