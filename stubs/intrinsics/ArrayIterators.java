// Stand-in for the Kotlin standard library's array iterator factory (kotlin.jvm.internal.ArrayIteratorKt).
package intrinsics;

public final class ArrayIterators {

    public static ArrayIterator iterator(Object[] array) {
        return new ArrayIterator(array);
    }
}
