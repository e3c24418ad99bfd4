// Stand-in for Glide's entry point (as the app's folded-in copy names it): com.bumptech.glide.b_2.
// c(context) gives the request-manager lookup, f(context) the context's RequestManager, l(resId) a
// request for a drawable resource, d(strategy) its disk cache strategy, x(view) loads it into the
// view. Glide 4.12 does all the work.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class b_2 {
    private b_2() {
    }

    public static Lookup c(Context context) {
        return new Lookup();
    }

    public static final class Lookup {
        Lookup() {
        }

        public Manager f(Context context) {
            return new Manager(Glide.with(context));
        }
    }

    public static final class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public Request l(int resourceId) {
            return new Request(manager.load(resourceId));
        }
    }

    public static final class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request d(t1.l_2 strategy) {
            return new Request(builder.diskCacheStrategy(strategy.strategy));
        }

        public void x(ImageView view) {
            builder.into(view);
        }
    }
}
