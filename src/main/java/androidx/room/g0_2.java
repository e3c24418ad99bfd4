// The app's shrunk switch class put under androidx.room (androidx.room.g0_2): kind 6 (the one
// the app uses) takes the photo picker's failed photo load: as ChoosePhotoResultHandler kind 0 does,
// the loading view is hidden and the error's message is shown.
package androidx.room;

import app.belbenor.listeners.ChoosePhotoResultHandler;
import app.function.ThrowingConsumer;
import com.branovex.belbenor.ChoosePhotoActivity;

public final class g0_2 implements ThrowingConsumer<Object> {
    private final ChoosePhotoActivity activity;
    private final int kind;

    public g0_2(ChoosePhotoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        new ChoosePhotoResultHandler(activity, 0).accept(error);
    }
}
