// Stand-in for the Room runtime's SQL builder helper (StringUtil.appendPlaceholders).
package sql;

public final class SqlStrings {

    public static void appendPlaceholders(int count, StringBuilder sb) {
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
    }
}
