/*
 * Binds each VideoItem's video_content to a row and, on a tap, starts HowtoPlayvideoActivity with
 * the item's link as "videolink". It reads the caller's list directly, so changes show only after
 * the adapter is notified.
 */
package com.dravotia.saratnine.apppages;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;

import java.util.List;

/**
 * The videos of the videos screen; a tap opens the video's link.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    public final Context context;
    public final List<VideoItem> items;

    public VideoAdapter(Context context, List<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem item = items.get(position);
        holder.content.setText(item.video_content);
        // Set on every bind so a recycled row opens the link of the item it now shows; a null link
        // is passed on as is.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, HowtoPlayvideoActivity.class).putExtra("videolink", item.link)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView content;

        public Holder(View view) {
            super(view);
            // Found once per inflated row; binding only sets its text.
            content = view.findViewById(R.id.videoContent);
        }
    }
}
