package cache;

/** Holder of the style catalog's cache; StyleCatalog keeps one instance (nothing reads it yet). */
public class CacheStore {
}
