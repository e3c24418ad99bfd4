package model;

import java.io.Serializable;

/** A feature of the home carousels; it travels to the photo picker as the "feature" extra. */
public final class FeatureItem implements Serializable {
}
