// Stand-in for kotlin.Unit under the name the merged library code uses (kotlin.Unit is a final object, so it cannot be this type).
package shared;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
