// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (package-private in Glide): one key's values in a circular list.
package bitmappool;

import java.util.ArrayList;

public class LruNode {
    public final Object key;
    public ArrayList values;
    public LruNode next;
    public LruNode prev;

    /** A new node links to itself, so it can be unlinked or used as the list head right away. */
    public LruNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
