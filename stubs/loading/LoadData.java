// Stand-in for Glide's ModelLoader.LoadData (library internal): the source key and the fetcher.
package loading;

import fetcher.Fetcher;
import keys.Key;

public class LoadData {
    public final Key sourceKey;
    public final Fetcher fetcher;

    public LoadData(Key sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
