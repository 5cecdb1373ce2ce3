package com.dravotia.saratnine.point;

import android.content.Context;

import com.google.gson.JsonObject;

import app.async.AppConfig;
import helpers.NonceHelper;

/**
 * The body every wallet request starts with: env_type, app_key and the session's unique_token.
 */
public final class SessionParams {
    public static JsonObject of(Context context) {
        JsonObject params = NonceHelper.createParams("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getPreferences(context).getString("appKey", ""));
        params.addProperty("unique_token", AppConfig.getPreferences(context).getString("uniqueToken", ""));
        return params;
    }
}
