// Stand-in for Glide's DataFetcher.DataCallback (library internal).
package fetcher;

public interface FetchCallback {
    void onLoadResolved(Object data);

    void onLoadFailed(Exception exception);
}
