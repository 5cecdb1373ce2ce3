// Stand-in for Glide's DataCacheKey (library internal): the merged Glide code only passes it along.
package engine;

public class CacheKey {
}
