package app.callbacks;

/** Told the user's answer to a confirm dialog (for a retry dialog: true = retry). */
public interface ConfirmCallback<T> {
    void invoke(T value);
}
