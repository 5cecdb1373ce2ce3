// Stand-in for kotlin.jvm.internal.Intrinsics under the name the merged WorkManager code uses: hands on to Intrinsics.
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class ParamChecks {
    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
