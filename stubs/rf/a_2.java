// Stand-in for RxJava's Functions as the app's code names it (rf.a_2): d is the consumer
// that does nothing (of type c_2); a_3 zips the two values of a zip (an installation id and its auth
// token, the one zip the app makes) into an installation result; g_2 gives its value whatever it is
// handed.
package rf;

import campaigns.InstallationInfo;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class a_2 {
    public static final c_2 d = new c_2();

    private a_2() {
    }

    public static final class c_2 implements Consumer<Object> {
        c_2() {
        }

        @Override
        public void accept(Object value) {
        }
    }

    public static final class a_3<R> implements Function<Object[], R> {
        @SuppressWarnings("unchecked")
        @Override
        public R apply(Object[] values) {
            if (values.length != 2) {
                throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
            }
            Object token = values[1];
            String tokenText = token instanceof s8.j_2 ? ((s8.j_2) token).a() : (String) token;
            return (R) new InstallationInfo((String) values[0], tokenText);
        }
    }

    public static final class g_2<T> implements Function<Object, T> {
        private final T value;

        public g_2(T value) {
            this.value = value;
        }

        @Override
        public T apply(Object ignored) {
            return value;
        }
    }
}
