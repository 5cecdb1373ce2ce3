// Stand-in for RecyclerView's ViewInfoStore.InfoRecord (package-private in RecyclerView): pre/post layout info and
// flags of one view holder, pooled with androidx.core's SimplePool.
package j0;

import androidx.core.util.Pools;

import O.ProcessCallback;

public final class InfoRecord {
    public static final Pools.SimplePool<InfoRecord> pool = new Pools.SimplePool<>(20);

    public int isPendingResume;
    public ProcessCallback pre;
    public ProcessCallback post;

    public static InfoRecord obtain() {
        InfoRecord record = pool.acquire();
        return record == null ? new InfoRecord() : record;
    }
}
