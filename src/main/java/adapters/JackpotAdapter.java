/*
 * Keeps one list of items and one mode, and the mode decides both the row layout and how each
 * position is read from items and cast. Items must therefore all be of the one type the mode
 * expects: JackpotObject for 3, StarlineItem for 10, and BidHistoryItem for any other mode.
 * onCreateViewHolder inflates the row and looks up all seven text views once per holder.
 * onBindViewHolder then fills only the views its branch uses. The two game branches also replace
 * the row's click listener on every bind, so a recycled row opens the game it now shows.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.kingjackpot.JackpotDataScreen;
import com.dravotia.saratnine.kingjackpot.JackpotObject;
import com.dravotia.saratnine.mainproject.BidHistoryItem;
import com.dravotia.saratnine.mainproject.ResultViewHolder;
import com.dravotia.saratnine.starline.StarlineDataScreen;
import com.dravotia.saratnine.starline.StarlineItem;

import java.util.ArrayList;

/**
 * The game and bid lists. mode 3 shows King Jackpot tiles (a tile opens JackpotDataScreen), mode 10
 * Starline games (a row opens StarlineDataScreen) and mode 4 bid history rows. d(), refresh() and
 * notifyChanged() are the names the reply handlers call after filling items.
 */
public class JackpotAdapter extends RecyclerView.Adapter<ResultViewHolder> {

    /**
     * Fixed at construction and read on every create and bind, so one adapter never mixes row
     * kinds.
     */
    public final int mode;
    public LayoutInflater inflater;
    public ArrayList items;
    public Context context;
    public Activity activity;

    /**
     * Sets only mode; inflater, items and context stay null until the caller assigns them.
     * getItemCount, onCreateViewHolder and the click listeners read those fields, so they must be
     * set before the adapter is attached.
     */
    public JackpotAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Bid history form: always mode 4, so rows use item_bid_history and bind as BidHistoryItem.
     */
    public JackpotAdapter(Context context, ArrayList items) {
        this(4);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Both refresh and notifyChanged redraw every row; neither works out which items changed.
     */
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
        // Only mode 4 gets the bid history layout; modes 3, 10 and any other share the game tile
        // layout. findViewById returns null for an id a layout lacks, so the bid branch needs
        // sessionText, panaText and pointText in item_bid_history.
        View view = inflater.inflate(mode == 4 ? R.layout.item_bid_history : R.layout.item_game_tile, parent, false);
        ResultViewHolder holder = new ResultViewHolder(view);
        holder.itemView = view;
        holder.gameNameText = view.findViewById(R.id.gameNameText);
        holder.dateText = view.findViewById(R.id.dateText);
        holder.digitText = view.findViewById(R.id.digitText);
        holder.statusText = view.findViewById(R.id.statusText);
        holder.sessionText = view.findViewById(R.id.sessionText);
        holder.panaText = view.findViewById(R.id.panaText);
        holder.pointText = view.findViewById(R.id.pointText);
        return holder;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        switch (mode) {
            case 3: {
                JackpotObject game = (JackpotObject) items.get(position);
                holder.gameNameText.setText(game.gameName);
                holder.dateText.setText(game.openTime);
                holder.digitText.setText(game.openResult);
                holder.statusText.setText(game.msgStatus);
                // The tapped JackpotObject goes into the intent under the key kingjackpotobject,
                // so the class must be Serializable or Parcelable for this putExtra to compile.
                holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, JackpotDataScreen.class).putExtra("kingjackpotobject", game)));
                return;
            }
            case 10: {
                StarlineItem game = (StarlineItem) items.get(position);
                holder.gameNameText.setText(game.game_name);
                holder.dateText.setText(game.open_time);
                holder.digitText.setText(game.open_result);
                holder.statusText.setText(game.msg_status);
                // The extra key here is stralineobject, and the receiving screen has to read that
                // exact key.
                holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, StarlineDataScreen.class).putExtra("stralineobject", game)));
                return;
            }
            // Any mode other than 3 or 10 lands here, so an item of another type fails with
            // ClassCastException on its first bind.
            default: {
                BidHistoryItem bid = (BidHistoryItem) items.get(position);
                holder.gameNameText.setText(bid.gameName);
                holder.dateText.setText(bid.bidDate);
                holder.sessionText.setText(bid.session);
                holder.digitText.setText(bid.digits);
                holder.panaText.setText(bid.pana);
                holder.pointText.setText(bid.points);
                holder.statusText.setText(bid.payStatus);
                return;
            }
        }
    }
}
