/*
 * Runtime exception for placing a fragment in an unsuitable container. Type 1 builds a message
 * saying the container is not a FragmentContainerView; any other type builds one about adding the
 * fragment with the <fragment> tag. The container is kept for whoever catches it.
 */
package app.fragments;

import android.view.ViewGroup;

import app.fragment.AppFragment;

public final class FragmentContainerException extends FragmentException {
    public final ViewGroup container;

    public
    FragmentContainerException(AppFragment fragment, ViewGroup container, int type) {
        super(fragment, type == 1
                        ? "Attempting to add fragment " + fragment + " to container " + container
                                + " which is not a FragmentContainerView"
                        : "Attempting to use <fragment> tag to add fragment " + fragment
                                + " to container " + container);
        this.container = container;
    }
}
