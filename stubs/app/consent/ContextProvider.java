// Stand-in for the consent SDK's provider interface (a Dagger-style Provider).
package app.consent;

public interface ContextProvider {
    Object create();
}
