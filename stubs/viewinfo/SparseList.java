// Stand-in for the LongSparseArray of RecyclerView's ViewInfoStore, whose value array and garbage flag are private in
// androidx.collection: only the members ResponseHandler.removeEntry uses. A slot set to DELETED stays in place.
package viewinfo;

public final class SparseList {
    public static final Object DELETED = new Object();

    public Object[] values = new Object[0];
    public boolean garbage;

    public int size() {
        return values.length;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
