package com.dravotia.saratnine.mainproject;

import android.view.View;

/**
 * Game cards I, I0, J0, J, K, L and M of the game menu. They lead to bid-entry screens that are not
 * part of this app's code, so a click does nothing.
 */
public final class FragmentCallback implements View.OnClickListener {

    public FragmentCallback(GmesActivity activity, int action) {
    }

    @Override
    public void onClick(View view) {
    }
}
