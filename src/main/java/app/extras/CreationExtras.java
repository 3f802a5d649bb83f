/*
 * Holds creation extras as an insertion-ordered map and gives the holder value semantics:
 * equality, hash code and string form all come from the map's contents alone. Any two
 * CreationExtras subclasses with equal entries therefore compare equal.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public final boolean equals(Object obj) {
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        // Intrinsics.areEqual also treats two null maps as equal, though the field is always
        // initialised here.
        return Intrinsics.areEqual(this.extras, ((CreationExtras) obj).extras);
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
