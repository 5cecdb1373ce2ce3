/*
 * Shows one row per LanguageItem with its English and original names. A tap on a row starts
 * VideosActivity with the item's id as "language_id", which that screen adds to its video request.
 * The adapter reads the caller's list directly, so a caller changes items and then calls refresh
 * to redraw.
 */
package com.dravotia.saratnine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.apppages.VideosActivity;

import holders.LanguageItem;

import java.util.List;

/**
 * The languages of the how-to-play screen; a tap opens the videos of that language.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final Context context;
    public final List<LanguageItem> items;

    public LanguageAdapter(Context context, List<LanguageItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Rebinds every row, since the adapter cannot tell which entries of the shared list changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.englishName.setText(item.englishName);
        holder.originalName.setText(item.originalName);
        // The listener is set on each bind, so a recycled row always opens the language it
        // currently shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, VideosActivity.class).putExtra("language_id", item.id)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView englishName;
        public final TextView originalName;

        public Holder(View view) {
            super(view);
            englishName = view.findViewById(R.id.englishName);
            originalName = view.findViewById(R.id.originalName);
        }
    }
}
