// Stand-in for Glide's RequestBuilder as the merged code uses it: holds a real RequestBuilder and hands on to it.
// fields keeps only the transformation flag (2048) of the option flags; into(target, options, executor) is the private
// into(...).
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.Executor;

import requestopts.BaseLoadOptions;
import viewtarget.ImageTarget;

public class RequestBuilderAccess extends BaseLoadOptions {
    public Object model;
    public boolean isModelSet;
    public int fields;
    public boolean isTransformationAllowed;
    public final Class transcodeClass;

    public RequestBuilderAccess(Glide glide, RequestManagerAccess requestManager, Class transcodeClass, Context context) {
        super(new RequestBuilder<>(glide, requestManager.manager, transcodeClass, context));
        this.transcodeClass = transcodeClass;
        readFlags();
    }

    private RequestBuilderAccess(RequestBuilderAccess other) {
        super(((RequestBuilder<?>) other.options).clone());
        this.model = other.model;
        this.isModelSet = other.isModelSet;
        this.transcodeClass = other.transcodeClass;
        readFlags();
    }

    private void readFlags() {
        this.fields = options.isTransformationSet() ? 2048 : 0;
        this.isTransformationAllowed = options.isTransformationAllowed();
    }

    /** apply(options), with the model set above handed to the real builder first. */
    public RequestBuilderAccess apply(BaseLoadOptions loadOptions) {
        RequestBuilder<?> builder = (RequestBuilder<?>) options;
        if (isModelSet) {
            builder = builder.load(model);
        }
        options = builder.apply(loadOptions.options);
        readFlags();
        return this;
    }

    @Override
    public RequestBuilderAccess clone() {
        return new RequestBuilderAccess(this);
    }

    public void into(ImageTarget target, BaseLoadOptions loadOptions, Executor executor) {
        RequestBuilder builder = ((RequestBuilder<?>) options).clone().apply(loadOptions.options);
        builder.into(target.target, null, executor);
    }
}
