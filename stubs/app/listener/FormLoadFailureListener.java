// Stand-in for the consent SDK's form-load failure listener.
package app.listener;

import app.form.ConsentFormError;

public interface FormLoadFailureListener {
    void onFormLoadFailure(ConsentFormError error);
}
