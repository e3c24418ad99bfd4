// Stand-in for a Firebase In-App Messaging lambda under the name the app imports
// (lambdas.ContentMapper): whatever it is handed, it gives the campaign content it was made with (the
// one kind the app uses, 7: a campaign not yet seen maps to its content).
package lambdas;

import io.reactivex.rxjava3.functions.Function;

public final class ContentMapper implements Function<Object, Object> {
    private final Object content;
    private final int kind;

    public ContentMapper(Object content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        return content;
    }
}
