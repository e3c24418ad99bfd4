// Stand-in for Kotlin's platform implementations (its default platform random, as the app's
// code names it): app.random.secure.SecureRandomProvider; instance.createGenerator() gives
// the platform's random generator, which on this JVM draws from ThreadLocalRandom.
package app.random.secure;

import app.random.RandomGenerator;
import app.random.threadlocal.ThreadLocalRandomSource;

public final class SecureRandomProvider {
    public static final SecureRandomProvider instance = new SecureRandomProvider();

    private SecureRandomProvider() {
    }

    public RandomGenerator createGenerator() {
        return new ThreadLocalRandomSource();
    }
}
