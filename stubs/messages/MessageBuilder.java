// Stand-in for protobuf-lite's GeneratedMessageLite (com.google.protobuf), as the app names it: the
// base of the in-app messaging request and response messages. A message is changed only through
// its builder (MessageBuilderImpl): ensureMutable() readies message for a write (a message already
// built is copied first, so what build() gave out never changes) and build() gives it.
package messages;

public abstract class MessageBuilder implements Cloneable {

    protected MessageBuilder() {
    }

    /** A copy to change; collections a subclass holds are copied in its override. */
    protected MessageBuilder copy() {
        try {
            return (MessageBuilder) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class MessageBuilderImpl {
        /** The message being built. */
        public MessageBuilder message;
        private boolean built;

        /** Builds on a copy of the given message. */
        public MessageBuilderImpl(MessageBuilder start) {
            message = start.copy();
        }

        public void ensureMutable() {
            if (built) {
                message = message.copy();
                built = false;
            }
        }

        public MessageBuilder build() {
            built = true;
            return message;
        }
    }
}
