// Stand-in for Firebase's LazySet (Firebase not served): providers wait in pending until values is built.
package components;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazyProviderSet {
    public volatile Set values;
    public Set pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
}
