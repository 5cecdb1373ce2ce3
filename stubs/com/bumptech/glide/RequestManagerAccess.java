// Stand-in for Glide's RequestManager as the merged code reads it: holds the real one and shows its glide and context
// fields.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManagerAccess {
    public final RequestManager manager;
    public final Glide glide;
    public final Context context;

    RequestManagerAccess(RequestManager manager) {
        this.manager = manager;
        this.glide = manager.glide;
        this.context = manager.context;
    }
}
