/*
 * Lazily creates a SingletonHolder on the first getInstance call and returns that same object on
 * later calls while the public static field stays set.
 */
package attribution;

public final class SingletonHolder {

    public static SingletonHolder instance;

    public static SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }
}
