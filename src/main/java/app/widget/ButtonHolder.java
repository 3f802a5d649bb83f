package app.widget;

/**
 * Holds one button; ActionRunnable kind 15 casts it to MyPictureButton and ends it enabled.
 */
public class ButtonHolder {
    public Object button;
}
