// Stand-in for Play services' Preconditions (not served) under the name the merged code uses: hands on to androidx.core's.
package common;

import androidx.core.util.Preconditions;

public final class Checks {
    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
