// Stand-in for the helper the shrinker leaves where it turned an enum into ints (value = ordinal + 1, 0 = null):
// only the two members the merged PersistedInstallation copy calls.
package enums;

public final class EnumIndex {
    public static int ordinalOf(int value) {
        return value - 1;
    }

    /** The values of an enum with count constants, in ordinal order. */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
