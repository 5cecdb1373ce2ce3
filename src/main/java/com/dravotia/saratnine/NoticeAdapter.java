/*
 * Binds each NoticeItem to a row, with notice_title in noticeTitle and notice_msg in noticeMsg;
 * rows have no click action. The list is the caller's own, so entries added to it show only after
 * the caller notifies the adapter.
 */
package com.dravotia.saratnine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The notices of the notices screen.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {
    public final Context context;
    public final List<NoticeItem> items;

    public NoticeAdapter(Context context, List<NoticeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NoticeItem item = items.get(position);
        holder.title.setText(item.notice_title);
        holder.message.setText(item.notice_msg);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView message;

        /**
         * Looks the two text views up once per inflated row, so binding only sets text.
         */
        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.noticeTitle);
            message = view.findViewById(R.id.noticeMsg);
        }
    }
}
