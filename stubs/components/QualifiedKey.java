// Stand-in for Firebase's Qualified (Firebase not served): a component type used as a lookup key.
package components;

public final class QualifiedKey {
    public static QualifiedKey of(Class type) {
        return new QualifiedKey();
    }
}
