// Stand-in for androidx MultiWindowModeChangedInfo.
package app.compat;

public class MultiWindowState {
    public boolean active;
}
