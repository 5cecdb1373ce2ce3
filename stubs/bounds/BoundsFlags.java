// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags (package-private there): the child and parent edges and the
// wanted relations. flags holds four 4-bit groups (child start vs parent start, child start vs parent end, child end
// vs parent start, child end vs parent end); in each group 1 = greater, 2 = equal, 4 = less, and 0 means any.
package bounds;

public class BoundsFlags {
    public int flags;
    public int parentStart, parentEnd, childStart, childEnd;

    public boolean matches() {
        return groupMatches(0, childStart, parentStart) && groupMatches(4, childStart, parentEnd)
                && groupMatches(8, childEnd, parentStart) && groupMatches(12, childEnd, parentEnd);
    }

    private boolean groupMatches(int shift, int child, int parent) {
        int wanted = (flags >> shift) & 7;
        int actual = child > parent ? 1 : child == parent ? 2 : 4;
        return wanted == 0 || (wanted & actual) != 0;
    }
}
