// Stand-in for Play services' Preconditions under the name the merged library code uses: hands on to androidx.core's Preconditions.
package playservices;

import androidx.core.util.Preconditions;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
