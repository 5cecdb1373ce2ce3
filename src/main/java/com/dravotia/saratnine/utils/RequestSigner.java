package com.dravotia.saratnine.utils;

import com.dravotia.saratnine.R;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request: hex HMAC-SHA256 of nonce + body under the key in the setting
 * request_signing_key. The backend checks it with the same setting.
 */
public final class RequestSigner {
    public static String sign(String nonce, String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            String key = AppContextHolder.instance.getString(R.string.request_signing_key);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((nonce + body).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
