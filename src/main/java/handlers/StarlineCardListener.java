/*
 * Handles a tap on a card of one Starline game by starting the screen that the card's number
 * selects. One listener is made per card and holds the screen and that game. Only the bid cards
 * use the game, passing its id and name on to GameBidActivity.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.async.AppConfig;

import com.dravotia.saratnine.HowtoPlyActivity;
import com.dravotia.saratnine.mainproject.GameBidActivity;
import com.dravotia.saratnine.point.PassbookActivity;
import com.dravotia.saratnine.starline.StarBitHistoryActivity;
import com.dravotia.saratnine.starline.StarlineDataScreen;
import com.dravotia.saratnine.starline.StarlineItem;
import com.dravotia.saratnine.starline.StarlineResultActivity;

/**
 * The cards of a Starline game: 1 bid history, 2 passbook, 3 rules (how to play), 4 support (dials
 * the admin's saved number), 5-12 the bid screen for the card's game type, 13 results. 0 (chart)
 * does nothing: the Starline chart URL is not kept.
 */
public final class StarlineCardListener implements View.OnClickListener {

    public final StarlineDataScreen screen;
    public final StarlineItem game;
    public final int card;

    /**
     * The game must be non-null for the bid cards, because its id and name are read on tap.
     */
    public StarlineCardListener(StarlineDataScreen screen, StarlineItem game, int card) {
        this.screen = screen;
        this.game = game;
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
            case 4:
                // ACTION_DIAL only fills in the dialer and places no call. When adminmobile is not
                // saved, the dialer opens with "tel:" and no number.
                screen.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConfig.getPrefs(screen).getString("adminmobile", ""))));
                return;
            case 13:
                screen.startActivity(new Intent(screen, StarlineResultActivity.class));
                return;
            default:
                // Codes 0 and below do nothing. Every code of 5 or more except 13, including
                // values above 13, opens the bid screen.
                if (card >= 5) {
                    // An empty session label is passed, where the regular game menu passes its
                    // chosen session.
                    GameBidActivity.open(screen, view, game.game_id, game.game_name, "");
                }
        }
    }
}
