package app.file;

import java.util.Comparator;

/**
 * Base for comparators that place nulls after every non-null value.
 */
abstract class NullsLastComparator<T> implements Comparator<T> {

    /**
     * Orders null after non-null values; at least one of the arguments must be null.
     */
    protected int compareNulls(Object object1, Object object2) {
        // Two nulls count as equal; a single null counts as greater, so it sorts last.
        if (object1 == null && object2 == null) {
            return 0;
        } else if (object1 == null) {
            return 1;
        } else if (object2 == null) {
            return -1;
        }
        // Reached only when both arguments are non-null, which the caller must compare itself.
        throw new IllegalArgumentException("Either of the passed arguments should be null");
    }
}
