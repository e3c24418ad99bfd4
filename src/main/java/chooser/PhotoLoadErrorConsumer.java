// Takes the photo picker's failed photo load: as ChoosePhotoResultHandler kind 0 does, the loading
// view is hidden and the error's message is shown.
package chooser;

import app.belbenor.listeners.ChoosePhotoResultHandler;
import app.function.ThrowingConsumer;
import com.branovex.belbenor.ChoosePhotoActivity;

public final class PhotoLoadErrorConsumer implements ThrowingConsumer<Object> {
    private final ChoosePhotoActivity activity;

    public PhotoLoadErrorConsumer(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object error) {
        new ChoosePhotoResultHandler(activity, 0).accept(error);
    }
}
