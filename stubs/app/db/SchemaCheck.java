// Stand-in for the Room runtime's schema validation result (RoomOpenDelegate.ValidationResult).
package app.db;

public final class SchemaCheck {
    public final boolean isValid;
    public final String message;

    public SchemaCheck(boolean isValid, String message) {
        this.isValid = isValid;
        this.message = message;
    }
}
