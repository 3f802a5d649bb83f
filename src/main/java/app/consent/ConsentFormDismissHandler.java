/*
 * Reacts to the consent form closing. It logs the consent status of the ConsentHelper held as the
 * router's target, then either logs the form error or, when there is none, starts ad setup for
 * that helper.
 */
package app.consent;

import app.form.ConsentFormError;
import app.fragment.ActionRouter;
import app.log.DebugLog;

public final class ConsentFormDismissHandler {

    public final ActionRouter holder;

    public ConsentFormDismissHandler(ActionRouter holder) {
        this.holder = holder;
    }

    public final void onDismissed(final ConsentFormError formError) {

        DebugLog.d("onConsentFormDismissed()");
        // holder.target must be a ConsentHelper; any other object makes this cast throw
        // ClassCastException.
        final ConsentHelper consentHelper = (ConsentHelper) holder.target;
        ConsentHelper.logConsentStatus(consentHelper, "consentInformation.getConsentStatus()",
                consentHelper.consentInformation.getConsentStatus());
        // A non-null error means ads are not set up on this path; only the error's code, message
        // and text are logged.
        if (formError != null) {
            DebugLog.d("formError.getErrorCode() = %s", formError.errorCode);
            DebugLog.d("formError.getMessage() = %s", formError.message);
            DebugLog.d("formError.toString() = %s", formError.toString());

        } else {
            ConsentHelper.initializeAds(consentHelper);
        }
    }
}
