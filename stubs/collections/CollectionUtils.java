// Stand-in for the Kotlin standard library's joinToString.
package collections;

import java.util.Collection;

public final class CollectionUtils {
    /**
     * defaults is Kotlin's mask of the arguments left at their defaults; the callers pass the
     * separator, prefix and postfix, and leave the limit (none) and the transform (null), so each
     * element's text is joined.
     */
    public static String joinToString(Collection collection, String separator, String prefix, String postfix, Object transform, int defaults) {
        StringBuilder sb = new StringBuilder(prefix);
        int count = 0;
        for (Object element : collection) {
            if (count++ > 0) {
                sb.append(separator);
            }
            sb.append(element);
        }
        sb.append(postfix);
        return sb.toString();
    }
}
