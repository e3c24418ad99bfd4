package main;

/**
 * The AI-style home screen's banner callback. The screen does nothing on banner events, so every
 * event keeps the SDK callback's default.
 */
public final class BannerCallback extends g.s_2 {
}
