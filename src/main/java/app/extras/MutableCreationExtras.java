package app.extras;

import L4.h_2;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(DefaultCreationExtras.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        h_2.e(initialExtras, "initialExtras");
        LinkedHashMap map = initialExtras.extras;
        h_2.e(map, "initialExtras");
        // Entries are copied into this instance's own map, so later puts here leave the source map
        // unchanged.
        this.extras.putAll(map);
    }
}
