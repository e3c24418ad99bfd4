package app.model;

/** An entry of the animation list: its shown name, the mode and the preview drawable. */
public final class AnimationItem {
    public final String name;
    public final AnimationMode mode;
    public final int previewRes;

    public AnimationItem(String name, AnimationMode mode, int previewRes) {
        this.name = name;
        this.mode = mode;
        this.previewRes = previewRes;
    }
}
