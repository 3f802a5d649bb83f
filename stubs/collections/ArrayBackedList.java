// Stand-in for the Kotlin standard library's ListBuilder (only compared by identity here).
package collections;

public final class ArrayBackedList {
}
