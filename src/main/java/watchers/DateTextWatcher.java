/*
 * Watches a results screen's date label. After each change it passes the label's full new text,
 * unchanged, to that screen's load method. The two earlier callbacks stay empty because only the
 * finished text is needed. When the picker sets the label, the load method receives a dd/MM/yyyy
 * string.
 */
package watchers;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.dravotia.saratnine.kingjackpot.KingJackporResultActivity;
import com.dravotia.saratnine.mainproject.GameResultActivity;
import com.dravotia.saratnine.starline.StarlineResultActivity;

/**
 * Reloads a results screen for the date its label now shows: 0 King Jackpot, 2 market, otherwise
 * Starline.
 */
public final class DateTextWatcher implements TextWatcher {

    public final Activity activity;
    public final int code;

    public DateTextWatcher(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any code other than 0 and 2 is treated as Starline, so the activity passed with such a
        // code must be a StarlineResultActivity or the cast fails.
        switch (code) {
            case 0:
                ((KingJackporResultActivity) activity).loadResults(s.toString());
                return;
            case 2:
                ((GameResultActivity) activity).loadResults(s.toString());
                return;
            default:
                ((StarlineResultActivity) activity).fetchResults(s.toString());
                return;
        }
    }
}
