// Stand-in for androidx PictureInPictureModeChangedInfo.
package app.compat;

public class PipState {
    public boolean active;
}
