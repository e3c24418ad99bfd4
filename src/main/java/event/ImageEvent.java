package event;

import java.util.List;

import model.FaceItem;

/** Bus event: a new list of photos for the photo lists. */
public final class ImageEvent extends AppEvent {
    public final List<FaceItem> data;

    public ImageEvent(List<FaceItem> data) {
        this.data = data;
    }
}
