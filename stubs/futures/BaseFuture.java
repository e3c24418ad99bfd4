// Stand-in for an abstract future (Guava's AbstractFuture) under the name the app imports
// (futures.BaseFuture): a value or failure set once; Java's CompletableFuture does the work.
package futures;

import java.util.concurrent.CompletableFuture;

public class BaseFuture<V> extends CompletableFuture<V> {
}
