package app.function;

/**
 * A tagging interface.
 */
public interface Marker {
    // This interface does not declare any methods.
}
