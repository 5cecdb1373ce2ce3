// Stand-in for Kotlin's CollectionsKt.toList under the name the merged WorkManager code uses: hands on to CollectionsKt.
package listutil;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static <T> List<T> toList(Collection<T> collection) {
        return CollectionsKt.toList(collection);
    }
}
