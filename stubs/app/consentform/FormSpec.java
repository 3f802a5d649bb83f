// Stand-in for the consent SDK's description of an available consent form.
package app.consentform;

public final class FormSpec {
}
