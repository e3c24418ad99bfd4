package event;

import model.FaceItem;

/** Bus event: the face scan found a usable face in this photo. */
public final class FaceDetectedEvent extends AppEvent {
    public final FaceItem item;

    public FaceDetectedEvent(FaceItem item) {
        this.item = item;
    }
}
