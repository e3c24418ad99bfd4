package holder;

import com.zenrarix.aigenerate.activity.ActivityResult;

/** Two values handed on together, e.g. to a retry button: the upload callback and the version. */
public final class ValueHolder implements ActivityResult.ResultListener {
    public final Object first;
    public final Object second;

    public ValueHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
