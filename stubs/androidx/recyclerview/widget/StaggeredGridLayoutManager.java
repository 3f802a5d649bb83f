// Stand-in for androidx StaggeredGridLayoutManager: only its gap check, which finds no gaps to
// fix in a layout without spans.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public void checkForGaps() {
    }
}
