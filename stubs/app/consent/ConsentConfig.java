// Stand-in for the consent SDK's form bridge / configuration object.
package app.consent;

public final class ConsentConfig {
    public Object source;
}
