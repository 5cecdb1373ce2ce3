// Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private there): only the members the merged copy calls.
package bounds;

import android.view.View;

public interface BoundsCallback {
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
