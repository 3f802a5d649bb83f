// Stand-in for the consent SDK's data source.
package app.consentform;

public final class ConsentDataSource {
}
