package event;

import model.FaceItem;

/** App event: a new photo (e.g. just taken or found) to put at the top of the photo lists. */
public final class NewPhotoEvent extends AppEvent {
    public final FaceItem photo;

    public NewPhotoEvent(FaceItem photo) {
        this.photo = photo;
    }
}
