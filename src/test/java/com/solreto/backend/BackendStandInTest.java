/*
 * Runs one BackendStandIn for the whole class and talks to it over real HTTP with URL-encoded form
 * posts, reading SMS codes straight from its state. Accounts made by one test stay for the next,
 * so each test uses its own phone number.
 */
package com.solreto.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The backend stand-in over HTTP, posting forms as the app's presenters do. */
public class BackendStandInTest {
    private static BackendStandIn server;

    @BeforeClass
    public static void start() {
        // Shared by both tests and stopped once after them.
        server = new BackendStandIn().start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        // Pairs are read two at a time, and a trailing key without a value is ignored. Values are
        // URL-encoded but keys are not, so ('a', '1 2') gives 'a=1+2'.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream sends the body; the status is read afterwards.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream on an error status, so the error stream is
        // read instead and its body is still parsed as JSON.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject register(String phone, String password) throws Exception {
        // Registration needs a code: request one, read it back from the server's state, then
        // submit it.
        post("solreto/v2/getPhoneCaptcha", "countryCode", "44", "phone", phone, "captchaType", "1");
        String code = server.state().lastSmsCode("44", phone);
        return post("solreto/v2/registerByPhone/", "countryCode", "44", "phone", phone, "captcha", code, "password", password);
    }

    @Test
    public void accountsCheckCodesPasswordsAndTokens() throws Exception {
        JsonObject sent = post("solreto/v2/getPhoneCaptcha", "countryCode", "44", "phone", "7700900001", "captchaType", "1");
        assertEquals(1, sent.getAsJsonObject("data").get("code").getAsInt());
        String code = server.state().lastSmsCode("44", "7700900001");
        // Picks a code that is sure to differ from the real one, whatever that is.
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertEquals(-1, post("solreto/v2/registerByPhone/", "countryCode", "44", "phone", "7700900001",
                "captcha", wrong, "password", "secret1").get("result").getAsInt());
        JsonObject reg = post("solreto/v2/registerByPhone/", "countryCode", "44", "phone", "7700900001",
                "captcha", code, "password", "secret1");
        assertEquals(1, reg.get("result").getAsInt());

        // The phone number is sent as uid here, and a wrong password is refused with -1.
        assertEquals(-1, post("solreto/v2/login/", "uid", "7700900001", "password", "nope").get("result").getAsInt());
        JsonObject byPassword = post("solreto/v2/login/", "uid", "7700900001", "password", "secret1", "countryCode", "44");
        assertEquals(1, byPassword.get("result").getAsInt());
        long uid = byPassword.getAsJsonObject("data").get("uid").getAsLong();

        // A second code is requested from the api path without captchaType and then used for the
        // login by code.
        post("api/v2/getPhoneCaptcha", "countryCode", "44", "phone", "7700900001");
        String loginCode = server.state().lastSmsCode("44", "7700900001");
        assertEquals(-1, post("solreto/v2/loginByPhoneAndCaptcha/", "countryCode", "44", "phone", "7700900001",
                "captcha", loginCode.equals("123456") ? "654321" : "123456").get("result").getAsInt());
        JsonObject byCode = post("solreto/v2/loginByPhoneAndCaptcha/", "countryCode", "44", "phone", "7700900001",
                "captcha", loginCode);
        assertEquals(1, byCode.get("result").getAsInt());
        String token = byCode.getAsJsonObject("data").get("token").getAsString();
        // Each login issues a new token, so the two differ.
        assertNotEquals(byPassword.getAsJsonObject("data").get("token").getAsString(), token);

        // User info is refused with no token and with a wrong one, and answered only with the
        // issued token.
        assertEquals(-1, post("solreto/v2/getUserInfoByUid", "uid", "" + uid).get("result").getAsInt());
        assertEquals(-1, post("solreto/v2/getUserInfoByUid", "uid", "" + uid, "token", "forged").get("result").getAsInt());
        assertEquals(uid, post("solreto/v2/getUserInfoByUid", "uid", "" + uid, "token", token)
                .getAsJsonObject("data").get("uid").getAsLong());
    }

    @Test
    public void coinsBuyTimeOnlyWhenEnoughAndPaymentsGrantNothing() throws Exception {
        JsonObject user = register("7700900002", "pw").getAsJsonObject("data");
        String uid = user.get("uid").getAsString(), token = user.get("token").getAsString();
        // 120 coins are granted and the first redemption leaves 20, so set meal 11 costs 100.
        server.grantCoins(Long.parseLong(uid), 120);

        JsonObject redeemed = post("solreto/v2/coins/exchangeSetmealViaCoin", "uid", uid, "token", token, "setmealId", "11");
        assertEquals(1, redeemed.get("result").getAsInt());
        JsonObject time = redeemed.getAsJsonObject("data").getAsJsonObject("usefulTime");
        assertEquals(20, time.getAsJsonObject("coin").get("value").getAsLong());
        assertEquals(1, time.getAsJsonObject("online").get("status").getAsInt());
        assertTrue(time.getAsJsonObject("online").get("endTime").getAsLong() > System.currentTimeMillis());

        // A second redemption needs 100 but only 20 remain, so it is refused and the balance stays
        // at 20.
        JsonObject refused = post("solreto/v2/coins/exchangeSetmealViaCoin", "uid", uid, "token", token, "setmealId", "11");
        assertEquals(-1, refused.get("result").getAsInt());
        assertEquals(20, server.state().coins(Long.parseLong(uid)));

        // Neither recharge endpoint accepts these requests, and the coin balance is unchanged
        // afterwards.
        JsonObject paid = post("solreto/v2/rechargeByWeChat", "uid", uid, "token", token, "amount", "9", "setmealId", "3");
        assertEquals(-1, paid.get("result").getAsInt());
        assertEquals(-1, post("purchasing/rechargeByGoogleInAppPurchases", "uid", uid, "token", token,
                "googleToken", "fake", "setmealId", "3").get("result").getAsInt());
        assertEquals(20, server.state().coins(Long.parseLong(uid)));
        // The exchange records reply must still carry a data object.
        assertNotNull(post("api/v2/coins/exchangeRecords", "uid", uid, "token", token).getAsJsonObject("data"));
    }
}
