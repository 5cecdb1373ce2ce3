// Stand-in for Firebase's ComponentContainer (Firebase not served): only the lookups ActionHandler calls.
package components;

public interface ComponentLookup {
    Object get(Class type);

    Object getSetProvider(QualifiedKey key);

    Object getProvider(Class type);

    Object getQualified(QualifiedKey key);
}
