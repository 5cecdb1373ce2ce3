// Shim: the shrunk name of RecyclerView.ItemAnimator.ItemHolderInfo.
package O;

import androidx.recyclerview.widget.RecyclerView;

public class ProcessCallback extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
