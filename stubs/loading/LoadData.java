// Stand-in for Glide's ModelLoader.LoadData (library internal): the source key and the fetcher.
package loading;

import fetcher.Fetcher;
import keys.Key;

public class LoadData {
    public Key sourceKey;
    public Fetcher fetcher;
}
