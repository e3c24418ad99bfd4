// Stand-in for an ML Kit internal (the app's name for ML Kit's context) named fa.i_2: the
// process-wide holder of ML Kit's components; a(type) gives the one instance of a component
// class, made on first use.
package fa;

import java.util.HashMap;
import java.util.Map;

public class i_2 {

    private static final i_2 INSTANCE = new i_2();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private i_2() {
    }

    public static i_2 c() {
        return INSTANCE;
    }

    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                component = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No ML Kit component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
