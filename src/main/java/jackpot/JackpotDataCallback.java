package jackpot;

import com.dravotia.saratnine.kingjackpot.JackpotDataScreen;

import handlers.StarlineCallback;

/**
 * Replies for JackpotDataScreen: the same as the Starline game screen's (wallet, and the session in
 * the title).
 */
public final class JackpotDataCallback extends StarlineCallback {

    public JackpotDataCallback(JackpotDataScreen screen, int mode) {
        super(screen, screen.walletText, screen.titleText, mode);
    }
}
