// Stand-in for the consent SDK holder type of an unused ConsentHelper field.
package app.ump;

public final class SdkHolder {
}
