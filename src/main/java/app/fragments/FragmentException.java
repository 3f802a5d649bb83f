/*
 * Abstract base for runtime fragment errors that carries the fragment involved along with the
 * message.
 */
package app.fragments;

import app.fragment.AppFragment;

public abstract class FragmentException extends RuntimeException {
    public final AppFragment fragment;

    public
    FragmentException(AppFragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
