// Stand-in for Glide's Resource under the name the app imports (engine.Resource): Glide 4.12's
// Resource.
package engine;

public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
