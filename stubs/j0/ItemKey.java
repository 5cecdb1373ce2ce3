// Shim: the shrunk name of RecyclerView.ViewHolder, used as the key of the view-info records.
package j0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemKey extends RecyclerView.ViewHolder {
    public ItemKey(View itemView) {
        super(itemView);
    }
}
