// Stand-in for androidx.collection's ArrayMap under the name the merged ModelToResourceClassCache copy uses.
package store;

import androidx.collection.ArrayMap;

public class KeyMap<K, V> extends ArrayMap<K, V> {
}
