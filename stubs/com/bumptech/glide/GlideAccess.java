// Stand-in for Glide itself as the merged code calls it: get(Context) = Glide.get, and its RequestManagerRetriever,
// whose get(Activity) gives the activity's RequestManager. Hands on to the real classes.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class GlideAccess {
    public final Retriever requestManagerRetriever;

    private GlideAccess(Glide glide) {
        this.requestManagerRetriever = new Retriever(glide.getRequestManagerRetriever());
    }

    public static GlideAccess get(Context context) {
        return new GlideAccess(Glide.get(context));
    }

    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public RequestManagerAccess get(Activity activity) {
            return new RequestManagerAccess(retriever.get(activity));
        }
    }
}
