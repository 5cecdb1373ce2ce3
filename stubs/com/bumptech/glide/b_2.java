// Stand-in for the shrunk name of Glide (b): b(Context) = Glide.get, m = its RequestManagerRetriever, whose
// b(Activity) = get(Activity). Hands on to the real classes.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    public final Retriever m;

    private b_2(Glide glide) {
        this.m = new Retriever(glide.getRequestManagerRetriever());
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public i_2 b(Activity activity) {
            return new i_2(retriever.get(activity));
        }
    }
}
