// Stand-in for RecyclerView's ViewInfoStore.InfoRecord (package-private in RecyclerView): pre/post layout info and
// flags of one view holder, pooled with androidx.core's SimplePool.
package viewinfo;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class InfoRecord {
    public static final Pools.SimplePool<InfoRecord> pool = new Pools.SimplePool<>(20);

    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo pre;
    public RecyclerView.ItemAnimator.ItemHolderInfo post;

    public static InfoRecord obtain() {
        InfoRecord record = pool.acquire();
        return record == null ? new InfoRecord() : record;
    }
}
