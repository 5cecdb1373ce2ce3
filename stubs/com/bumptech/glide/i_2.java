// Stand-in for the shrunk name of Glide's RequestManager (i): holds the real one and shows its glide (h) and
// context (i) fields.
package com.bumptech.glide;

import android.content.Context;

public final class i_2 {
    public final RequestManager manager;
    public final Glide h;
    public final Context i;

    i_2(RequestManager manager) {
        this.manager = manager;
        this.h = manager.glide;
        this.i = manager.context;
    }
}
