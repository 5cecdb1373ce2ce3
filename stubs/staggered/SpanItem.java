// Stand-in for StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (package-private in recyclerview): only its adapter position.
package staggered;

public class SpanItem {
    public int position;
}
