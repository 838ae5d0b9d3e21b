/* Stand-in for the app's native key library "secret" (com.solreto.jni.SecretKeyProvider, JNI): it loads no library and holds no key; every key and configuration string is empty. Replaces src/main/java/com/solreto/jni/SecretKeyProvider.java, which stays out of the build. The two helpers below keep the first-commit behaviour. */
package com.solreto.jni;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.auth.oauth2.GoogleCredentials;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecretKeyProvider {
    public static SecretKeyProvider instance = new SecretKeyProvider();

    public static SecretKeyProvider getInstance() {
        return instance;
    }

    public String getAesSecret(Context context) { return ""; }

    public String getAesIv(Context context) { return ""; }

    public String getOfflineAppId(Context context) { return ""; }

    public String getOfflineApiKey(Context context) { return ""; }

    public String getOfflineApiSecret(Context context) { return ""; }

    public String getSstKey(Context context) { return ""; }

    public String getTtsKey(Context context) { return ""; }

    public String getMtCertificate(Context context) { return ""; }

    public String getMicrosoftSstKey(Context context) { return ""; }

    public String getMicrosoftTtsKey(Context context) { return ""; }

    public String getMicrosoftMtKey(Context context) { return ""; }

    public String getMicrosoftConfig(Context context) { return ""; }

    /** Null when the text is not credentials. */
    public static GoogleCredentials credentialsFromJson(String json) {
        ByteArrayInputStream input = new ByteArrayInputStream(json.getBytes());
        GoogleCredentials credentials = null;
        try {
            credentials = GoogleCredentials.fromStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return credentials;
    }

    /** Lowercase hex SHA-1 of the first signing certificate, or null. */
    public static String getAppSignature(Context context) {
        String appInfo = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length != 0 && packageInfo.signatures[0] != null) {
                appInfo = sha1Hex(packageInfo.signatures[0]);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appInfo;
    }

    public static String sha1Hex(Signature sig) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(sig.toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException exception) {
            return null;
        }
    }
}
