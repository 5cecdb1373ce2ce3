/*
 * Lists the markets on the home tab. Each bind writes a market's name, times and result into a
 * recycled row and attaches fresh listeners. Tapping a row packs that market's id and name into a
 * GameData and opens GmesActivity with it under "mDatagm". The Chart button opens the market's
 * chartUrl with ACTION_VIEW.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.mainproject.GmesActivity;

import java.util.ArrayList;

import model.GameItem;

import models.GameData;

/**
 * The markets of the home tab; a tap opens the market's game menu, its Chart button the market's
 * chart link.
 */
public class GameAdapter extends RecyclerView.Adapter<GameAdapter.Holder> {
    public final Context context;
    /**
     * The list is held by reference, so the caller must add to it and notify the adapter for new
     * markets to appear.
     */
    public final ArrayList<GameItem> items;

    public GameAdapter(Context context, ArrayList<GameItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's own context inflates the row, and the parent is passed only for layout
        // parameters.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GameItem item = items.get(position);
        holder.name.setText(item.name);
        // The two times are joined by " - ", so 10:00 and 11:00 show "10:00 - 11:00".
        holder.time.setText(item.openTime + " - " + item.closeTime);
        // The results are joined by a bare "-", so an open result of 123 and a close result of 6
        // show "123-6".
        holder.result.setText(item.openResult + "-" + item.closeResult);
        // The listeners are set again on every bind, so a recycled row opens the market now shown
        // in it rather than the market it held before.
        holder.itemView.setOnClickListener(v -> {
            GameData data = new GameData();
            // Only the id and name are put into GameData. No other market field is copied.
            data.gameId = item.id;
            data.gameName = item.name;
            context.startActivity(new Intent(context, GmesActivity.class).putExtra("mDatagm", data));
        });
        // ACTION_VIEW leaves the choice of app to the system, usually a browser for a web link.
        holder.chart.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.chartUrl))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView time;
        public final TextView result;
        public final View chart;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.gameName);
            time = view.findViewById(R.id.gameTime);
            result = view.findViewById(R.id.gameResult);
            chart = view.findViewById(R.id.chartButton);
        }
    }
}
