// Stand-in for the Room runtime's column description (TableInfo.Column).
package app.schema;

import java.util.Locale;
import java.util.Objects;

public final class ColumnSpec {
    public final int primaryKeyPosition;
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;

    public ColumnSpec(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
    }

    private String upperType() {
        return type == null ? null : type.toUpperCase(Locale.ROOT);
    }

    /**
     * Name, type (in any case), NOT NULL and primary key position must match.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColumnSpec)) {
            return false;
        }
        ColumnSpec column = (ColumnSpec) other;
        // Compares the whole upper-cased type and skips the default value, while Room compares the
        // type affinity and, in some cases, the default value.
        return Objects.equals(name, column.name) && Objects.equals(upperType(), column.upperType()) && notNull == column.notNull && primaryKeyPosition == column.primaryKeyPosition;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, upperType(), notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "', createdFrom=" + createdFrom + "}";
    }
}
