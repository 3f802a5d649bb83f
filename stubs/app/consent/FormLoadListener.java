// Stand-in for the consent SDK's form-load success listener.
package app.consent;

public interface FormLoadListener {
    void showConsentDialog(ConsentDialogForm form);
}
