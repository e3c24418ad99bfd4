/*
 * AdCallback subclass that overrides nothing, so every callback keeps the base class behaviour.
 */
package app.activity.callback;

import ads.AdCallback;

public final class EmptyAdCallback extends AdCallback {
}
