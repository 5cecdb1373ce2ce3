// Stand-in for Glide's SourceGenerator (library internal): only the members the merged DataCallback code reads.
package engine;

import fetcher.Fetcher;
import keys.Key;
import loading.LoadData;

public class SourceLoader {
    public volatile LoadData loadData;
    public CacheKey originalKey;
    public Object pendingData;
    public Helper helper;
    public Callback callback;

    /** DecodeHelper: only its disk cache strategy is read. */
    public static class Helper {
        public CacheStrategy cacheStrategy;
    }

    /** FetcherReadyCallback. */
    public interface Callback {
        void onFetchFailed(CacheKey key, Exception exception, Fetcher fetcher, int dataSource);

        void reschedule();

        void onFetchReady(Key sourceKey, Object data, Fetcher fetcher, int dataSource, CacheKey attemptedKey);
    }
}
