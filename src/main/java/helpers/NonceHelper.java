package helpers;

import com.google.gson.JsonObject;

/**
 * The request nonce (current time in seconds; the argument is the millisecond divisor, always
 * 1000) and the builder of a request body holding one property. The other names are the same
 * calls under the names the code uses.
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
}
