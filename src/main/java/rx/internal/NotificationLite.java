/*
 * Provides a single COMPLETE constant and an ErrorNotification wrapper around a Throwable.
 * Wrappers compare by the Throwable they hold, so two wrappers of the same exception are equal.
 */
package rx.internal;

import java.io.Serializable;

/**
 * Lightweight object representations of the completion and error notifications.
 */
public enum NotificationLite {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }

    public static final class ErrorNotification implements Serializable {
        private static final long serialVersionUID = -8759979445933046293L;
        public final Throwable e;
        public ErrorNotification(Throwable e) {
            this.e = e;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof ErrorNotification) {
                ErrorNotification n2 = (ErrorNotification) obj;
                // Two wrappers are equal when they hold the same reference, when both hold null,
                // or when their Throwables are equal by equals.
                return e == n2.e || (e != null && e.equals(n2.e));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return e.hashCode();
        }

        @Override
        public final String toString() {
            return "NotificationLite.Error[" + e + "]";
        }
    }
}
