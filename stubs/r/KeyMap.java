// Shim: the shrunk name of androidx.collection's ArrayMap.
package r;

import androidx.collection.ArrayMap;

public class KeyMap extends ArrayMap {
}
