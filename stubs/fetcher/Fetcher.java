// Stand-in for Glide's DataFetcher (library internal): only getDataSource, which the merged code reads as an ordinal.
package fetcher;

public interface Fetcher {
    int getSourceType();
}
