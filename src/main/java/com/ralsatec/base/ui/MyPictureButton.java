package com.ralsatec.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button with one on/off state. active and enabled always hold the same value; the
 * click handlers read them and decide themselves whether to act, so the view keeps receiving
 * clicks while off.
 */
public class MyPictureButton extends ImageView {
    public boolean active, enabled;
    /**
     * Drawable ids shown while on and while off; 0 until setImages is called.
     */
    private int activeImage, inactiveImage;

    public MyPictureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the ids; the image changes on the next state change or updateImage call.
     */
    public void setImages(int activeImage, int inactiveImage) {
        this.activeImage = activeImage;
        this.inactiveImage = inactiveImage;
    }

    public void setIcons(int activeImage, int inactiveImage) {
        setImages(activeImage, inactiveImage);
    }

    public void setState(boolean on) {
        active = enabled = on;
        updateImage();
    }

    public void activate() {
        setState(true);
    }

    public void deactivate() {
        setState(false);
    }

    public void enable() {
        setState(true);
    }

    public void disable() {
        setState(false);
    }

    public void updateImage() {
        int image = active ? activeImage : inactiveImage;
        if (image != 0) {
            setImageResource(image);
        }
    }
}
