/*
 * Holds the views for one row of a results list. The constructor stores nothing beyond the
 * superclass call, so whoever creates it must assign each field, or it stays null.
 */
package com.dravotia.saratnine.mainproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
     public TextView amountText;
     public TextView dateText;
     public TextView digitText;
     public TextView pointText;
     public TextView sessionText;
     public TextView panaText;
     public TextView statusText;
     public TextView typeText;
     public TextView gameNameText;
     /**
      * This public field hides RecyclerView.ViewHolder's itemView, so super(view) fills only the
      * superclass field and this one stays null until assigned.
      */
     public View itemView;
     public ImageView iconView;


    public ResultViewHolder(View view) {
        super(view);
    }
}
