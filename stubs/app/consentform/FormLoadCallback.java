// Stand-in for the consent SDK's internal form-load failure callback.
package app.consentform;

import app.form.ConsentFormError;

public interface FormLoadCallback {
    void onFailure(ConsentFormError error);
}
