// Stand-in for the Kotlin standard library's String.prependIndent("    ").
package strings;

public final class TextIndent {
    /**
     * Prefixes each line with four spaces. A blank line shorter than the indent becomes the
     * indent; a longer blank line is kept as it is.
     */
    public static String indent(String str) {
        String indent = "    ";
        String[] lines = str.split("\r\n|\n|\r", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            String line = lines[i];
            if (line.isBlank()) {
                sb.append(line.length() < indent.length() ? indent : line);
            } else {
                sb.append(indent).append(line);
            }
        }
        return sb.toString();
    }
}
