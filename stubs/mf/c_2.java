// Stand-in for Reactive Streams' Subscription (as the app's code names it): mf.c_2, the
// link between a publisher and a subscriber (request(n), cancel()).
package mf;

import org.reactivestreams.Subscription;

public interface c_2 extends Subscription {
}
