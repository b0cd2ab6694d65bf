// Stands in for the one-click sign-in service the app's SDK talks to, which can't be had: its init server
// (accountInit: hands the app its ids, switches and the key the token is encrypted with) and the exchange that turns
// the token the app sends to auth/loginByShanYanToken into the mobile number it was issued for.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stub.oneclick.OneClickNumber;

/**
 * Token: "A" + type + appId + "-" + Base64url(AES/CBC(json{ap, tk, au, dd, ud, vs, tp[, nlt]})) with no padding, key
 * and IV the first and last 16 characters of the lower-case hex MD5 of the key issued at init; "tk" is the carrier
 * stand-in's access code, which names the number.
 */
final class OneClickAuth {
    /** Path of the init request (the app's init URL is a setting pointing here). */
    static final String INIT_PATH = "flash/accountInit/v3";
    private static final String DEFAULT_APP_ID = "stubapp";

    /** The key issued to each app id; kept for the life of the process. */
    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private OneClickAuth() {
    }

    /** Registers the init route. Its answer, {retCode, data}, is the whole body the SDK's init reads. */
    static void register(StubServer server) {
        server.rawRoute(INIT_PATH, OneClickAuth::init);
    }

    static JsonElement init(Request r) {
        String appId = r.body.has("appId") ? r.body.get("appId").getAsString() : r.query.get("appId");
        if (appId == null || !appId.matches("[A-Za-z0-9]+")) {
            appId = DEFAULT_APP_ID;
        }
        String key = KEYS.computeIfAbsent(appId, id -> {
            byte[] b = new byte[16];
            RANDOM.nextBytes(b);
            return HexFormat.of().formatHex(b);
        });
        JsonObject data = new JsonObject();
        data.addProperty("appId", appId);
        // "1": the token names the app id, so the exchange finds the key.
        data.addProperty("accountFlag", "1");
        data.addProperty("encryptKey", key);
        data.addProperty("cmccAppid", "stub-cmcc-appid");
        data.addProperty("cmccAppkey", "stub-cmcc-appkey");
        data.addProperty("cuccAppid", "stub-cucc-appid");
        data.addProperty("cuccAppkey", "stub-cucc-appkey");
        data.addProperty("woClientId", "stub-wo-clientid");
        data.addProperty("woClientSecret", "stub-wo-secret");
        data.addProperty("ctccAppid", "stub-ctcc-appid");
        data.addProperty("ctccAppkey", "stub-ctcc-appkey");
        data.addProperty("ispStatus", "1111");
        data.addProperty("sto", "5,4,4");
        data.addProperty("initFlag", "3600");
        data.addProperty("accOff", "0");
        JsonObject reply = new JsonObject();
        reply.addProperty("retCode", "0");
        reply.addProperty("retMsg", "success");
        reply.add("data", data);
        return reply;
    }

    /** The mobile number the token stands for, or null when the token is not one this server knows. */
    static String mobileForToken(String token) {
        if (token == null || !token.startsWith("A")) {
            return null;
        }
        int dash = token.indexOf('-');
        if (dash < 2) {
            return null;
        }
        String appId = token.substring(2, dash);
        byte[] sealed;
        try {
            sealed = Base64.getUrlDecoder().decode(token.substring(dash + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
        List<String> keys = new ArrayList<>();
        if (KEYS.containsKey(appId)) {
            keys.add(KEYS.get(appId));
        } else if (appId.isEmpty()) {
            keys.addAll(KEYS.values());
        }
        for (String key : keys) {
            try {
                String material = HexFormat.of().formatHex(
                        MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)));
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE,
                        new SecretKeySpec(material.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(material.substring(16).getBytes(StandardCharsets.UTF_8)));
                JsonObject payload = JsonParser.parseString(
                        new String(cipher.doFinal(sealed), StandardCharsets.UTF_8)).getAsJsonObject();
                return payload.has("tk") ? OneClickNumber.mobileOf(payload.get("tk").getAsString()) : null;
            } catch (Exception e) {
                // Not sealed with this key: try the next.
            }
        }
        return null;
    }
}
