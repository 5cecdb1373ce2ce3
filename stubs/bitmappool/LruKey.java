// Stand-in for Glide's bitmap_recycle Poolable (package-private in Glide): a key that can be offered back to its pool.
package bitmappool;

public interface LruKey {
    void offer();
}
