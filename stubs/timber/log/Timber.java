// Stand-in for the Timber logging library.
package timber.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Timber {

    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();

    /**
     * A place log messages go to.
     */
    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message);

        public void d(String message, Object... args) {
            log(Log.DEBUG, null, format(message, args));
        }
    }

    public static void plant(Tree tree) {
        FOREST.add(tree);
    }

    public static int treeCount() {
        return FOREST.size();
    }

    /**
     * A tree that hands each message, under this tag, to every planted tree.
     */
    public static Tree tag(final String tag) {
        return new Tree() {
            @Override
            protected void log(int priority, String ignored, String message) {
                dispatch(priority, tag, message);
            }
        };
    }

    public static void d(String message, Object... args) {
        dispatch(Log.DEBUG, null, format(message, args));
    }

    public static void e(String message, Object... args) {
        dispatch(Log.ERROR, null, format(message, args));
    }

    private static void dispatch(int priority, String tag, String message) {
        for (Tree tree : FOREST) {
            tree.log(priority, tag, message);
        }
    }

    // Formats only when arguments are given, so a message holding '%' is logged as it is.
    private static String format(String message, Object... args) {
        return args.length > 0 ? String.format(message, args) : message;
    }
}
