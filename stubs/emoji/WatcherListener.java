// Stand-in for emoji2's EmojiTextWatcher (emoji2 not served): watches the EditText it was made for. Without emoji2
// there is no emoji processing to run, so the text is left as typed.
package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class WatcherListener implements TextWatcher {
    public WatcherListener(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
