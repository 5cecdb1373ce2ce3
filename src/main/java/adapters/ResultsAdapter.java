/*
 * Shows each GameResultItem in an item_result row, with its name, open result and close result in
 * three text views. Whether the close column is hidden is decided once per holder from kind, so
 * every row of one adapter has the same columns.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.mainproject.GameResultItem;
import com.dravotia.saratnine.mainproject.ResultViewHolder;

import java.util.ArrayList;

/**
 * Results of one date: game name, open result and close result. kind is "market", "kingjackpot" or
 * "starline"; Starline results have no close result, so that column is hidden for them.
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultViewHolder> {

    public final Context context;
    public final ArrayList items;
    public final String kind;

    /**
     * The last argument is not stored or used.
     */
    public ResultsAdapter(Context context, ArrayList items, String kind, int i) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_result, parent, false);
        ResultViewHolder holder = new ResultViewHolder(view);
        holder.gameNameText = view.findViewById(R.id.gameNameText);
        holder.digitText = view.findViewById(R.id.digitText);
        holder.panaText = view.findViewById(R.id.panaText);
        // kind.equals throws NullPointerException when kind is null, so a kind must be passed. Any
        // value other than starline keeps the close column visible.
        if (kind.equals("starline")) {
            holder.panaText.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        GameResultItem result = (GameResultItem) items.get(position);
        holder.gameNameText.setText(result.gameName);
        holder.digitText.setText(result.openResult);
        // For starline the close result is still set, on a view that stays hidden.
        holder.panaText.setText(result.closeResult);
    }
}
