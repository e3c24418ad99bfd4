// Stand-in for RxJava's Functions.emptyConsumer under the name the app imports
// (helpers.FunctionHelpers): NO_OP takes any value and does nothing.
package helpers;

import io.reactivex.rxjava3.functions.Consumer;

public final class FunctionHelpers {
    public static final NoOpConsumer NO_OP = new NoOpConsumer();

    private FunctionHelpers() {
    }

    public static final class NoOpConsumer implements Consumer<Object> {
        NoOpConsumer() {
        }

        @Override
        public void accept(Object value) {
        }
    }
}
