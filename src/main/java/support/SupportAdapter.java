/*
 * Binds support items to item_support rows, one row per list entry. Each row's title and answer
 * views are found once, when its holder is created, and filled on every bind. The adapter reads
 * the list it was given directly, so later changes to that list show only after the adapter is
 * notified.
 */
package support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SupportItem;

import com.dravotia.saratnine.R;

import java.util.List;

/**
 * The support questions of the support prompt.
 */
public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.Holder> {
    public final Context context;
    public final List<SupportItem> items;

    public SupportAdapter(Context context, List<SupportItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_support, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SupportItem item = items.get(position);
        holder.title.setText(item.title);
        holder.answer.setText(item.answer);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView answer;

        /**
         * Caching both lookups here keeps findViewById out of onBindViewHolder.
         */
        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.supportTitle);
            answer = view.findViewById(R.id.supportAnswer);
        }
    }
}
