package app.extras;

import intrinsics.Checks;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(DefaultCreationExtras.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        Checks.checkNotNullParameter(initialExtras, "initialExtras");
        LinkedHashMap map = initialExtras.extras;
        Checks.checkNotNullParameter(map, "initialExtras");
        // Entries are copied into this instance's own map, so later puts here leave the source map
        // unchanged.
        this.extras.putAll(map);
    }
}
