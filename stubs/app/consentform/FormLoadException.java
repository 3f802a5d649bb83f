// Stand-in for the consent SDK's internal exception that carries a form error code.
package app.consentform;

import app.form.ConsentFormError;

public final class FormLoadException extends Exception {
    public final int code;

    public FormLoadException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ConsentFormError toFormError() {
        return new ConsentFormError(code, getMessage());
    }
}
