/*
 * Builds a long-duration Snackbar on the view without showing it; callers must call show.
 */
package ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHelper {
    public static Snackbar make(View view, String text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
