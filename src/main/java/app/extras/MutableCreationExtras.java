/*
 * Builds a CreationExtras whose map starts as a copy of another instance's entries, defaulting to
 * DefaultCreationExtras.INSTANCE when none is given.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(DefaultCreationExtras.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        LinkedHashMap map = initialExtras.extras;
        Intrinsics.checkNotNullParameter(map, "initialExtras");
        // putAll copies entries into this object's own map, so later changes here leave the source
        // map untouched.
        this.extras.putAll(map);
    }
}
