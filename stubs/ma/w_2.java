// Stand-in for protobuf-lite's GeneratedMessageLite (as the app's code names it): ma.w_2,
// a message kept in memory. a_2 is its builder: d_3 is the message being built, s() readies it for
// a write (the prototype is copied first, so it is never changed), q() gives it. i() is the
// message's bytes (its text form in UTF-8). Type names a message type, for reading one back.
package ma;

import java.nio.charset.StandardCharsets;

public abstract class w_2 {
    /** A copy of this message that may be changed. */
    protected abstract w_2 copy();

    public byte[] i() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    public static class a_2 {
        public w_2 d_3;
        private boolean copied;

        public a_2(w_2 prototype) {
            this.d_3 = prototype;
        }

        public void s() {
            if (!copied) {
                d_3 = d_3.copy();
                copied = true;
            }
        }

        public w_2 q() {
            copied = false;
            return d_3;
        }
    }

    public static final class Type<T extends w_2> {
        public final Class<T> type;

        public Type(Class<T> type) {
            this.type = type;
        }
    }
}
