// Stand-in for a provider interface (javax.inject-style) used as supply.Provider: hands out an instance on each get().
package supply;

public interface Provider {
    Object get();
}
