/*
 * Concrete fragment error that passes a caller-written message and the fragment straight to
 * FragmentException.
 */
package app.fragments;

import app.fragment.AppFragment;

public final class FragmentUsageException extends FragmentException {
    public
    FragmentUsageException(AppFragment fragment, String message) {
        super(fragment, message);
    }
}
