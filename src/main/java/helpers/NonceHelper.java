package helpers;

import android.content.Context;

import app.async.AppConfig;

import com.google.gson.JsonObject;

/**
 * The request nonce (current time in seconds; the argument is the millisecond divisor, always
 * 1000), the builder of a request body holding one property, and of the body every session call
 * starts with. The other names are the same calls under the names the code uses.
 */
public final class NonceHelper {
    public static String generateNonce(long divisor) {
        return String.valueOf(System.currentTimeMillis() / divisor);
    }

    public static String createNonce(long divisor) {
        return generateNonce(divisor);
    }

    public static String generate(long divisor) {
        return generateNonce(divisor);
    }

    public static String create(long divisor) {
        return generateNonce(divisor);
    }

    public static String nonce(long divisor) {
        return generateNonce(divisor);
    }

    public static JsonObject createParams(String key, String value) {
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        return params;
    }

    public static JsonObject newParams(String key, String value) {
        return createParams(key, value);
    }

    public static JsonObject paramsOf(String key, String value) {
        return createParams(key, value);
    }

    /** env_type, app_key and unique_token: the start of every request body of a logged-in user. */
    public static JsonObject sessionParams(Context context) {
        JsonObject params = createParams("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getPreferences(context).getString("appKey", ""));
        params.addProperty("unique_token", AppConfig.getPreferences(context).getString("uniqueToken", ""));
        return params;
    }
}
