// Stand-in for the shrunk name of Glide's RequestBuilder (h): holds a real RequestBuilder and hands on to it.
// M/N are the model and isModelSet, h the option flags (only the transformation flag, 2048, is kept),
// u isTransformationAllowed, J the transcode class; r(target, options, executor) is the private into(...).
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.Executor;

import requestopts.BaseLoadOptions;
import viewtarget.ImageTarget;

public class h extends BaseLoadOptions {
    public Object M;
    public boolean N;
    public int h;
    public boolean u;
    public final Class J;

    public h(Glide glide, i_2 requestManager, Class transcodeClass, Context context) {
        super(new RequestBuilder<>(glide, requestManager.manager, transcodeClass, context));
        this.J = transcodeClass;
        readFlags();
    }

    private h(h other) {
        super(((RequestBuilder<?>) other.options).clone());
        this.M = other.M;
        this.N = other.N;
        this.J = other.J;
        readFlags();
    }

    private void readFlags() {
        this.h = options.isTransformationSet() ? 2048 : 0;
        this.u = options.isTransformationAllowed();
    }

    /** apply(options), with the model set above handed to the real builder first. */
    public h a(BaseLoadOptions loadOptions) {
        RequestBuilder<?> builder = (RequestBuilder<?>) options;
        if (N) {
            builder = builder.load(M);
        }
        options = builder.apply(loadOptions.options);
        readFlags();
        return this;
    }

    @Override
    public h clone() {
        return new h(this);
    }

    public void r(ImageTarget target, BaseLoadOptions loadOptions, Executor executor) {
        RequestBuilder builder = ((RequestBuilder<?>) options).clone().apply(loadOptions.options);
        builder.into(target.target, null, executor);
    }
}
