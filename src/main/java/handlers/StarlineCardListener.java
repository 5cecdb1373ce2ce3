package handlers;

import android.content.Intent;
import android.view.View;

import g5.StarlineItem;

import com.dravotia.saratnine.HowtoPlyActivity;
import com.dravotia.saratnine.point.PassbookActivity;
import com.dravotia.saratnine.starline.StarBitHistoryActivity;
import com.dravotia.saratnine.starline.StarlineDataScreen;
import com.dravotia.saratnine.starline.StarlineResultActivity;

/**
 * The cards of a Starline game: 1 bid history, 2 passbook, 3 rules (how to play), 13 results. The
 * other cards (0 chart, 4 support, 5-12 bid entry) lead to screens that are not part of this app's
 * code, so a click on them does nothing.
 */
public final class StarlineCardListener implements View.OnClickListener {

    public final StarlineDataScreen screen;
    public final int card;

    public StarlineCardListener(StarlineDataScreen screen, StarlineItem game, int card) {
        this.screen = screen;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        switch (card) {
            case 1:
                screen.startActivity(new Intent(screen, StarBitHistoryActivity.class));
                return;
            case 2:
                screen.startActivity(new Intent(screen, PassbookActivity.class));
                return;
            case 3:
                screen.startActivity(new Intent(screen, HowtoPlyActivity.class));
                return;
            case 13:
                screen.startActivity(new Intent(screen, StarlineResultActivity.class));
                return;
        }
    }
}
