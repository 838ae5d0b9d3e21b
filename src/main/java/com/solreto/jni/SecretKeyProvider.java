/*
 * Loads the native library "secret" when the class is first used and exposes its native getters
 * through a shared singleton. Each getter takes a Context and returns a String. Two static helpers
 * run in Java: one builds Google credentials from a JSON string, and one hashes the app's first
 * signing certificate with SHA-1 into lowercase hex.
 */
package com.solreto.jni;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.auth.oauth2.GoogleCredentials;
import com.google.common.io.BaseEncoding;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecretKeyProvider {

    static {
        // Runs before any native method can be called; if the library cannot be loaded, class
        // initialization fails with an UnsatisfiedLinkError.
        System.loadLibrary("secret");
    }

    /**
     * Created eagerly during class initialization, right after the library load above.
     */
    public static SecretKeyProvider instance = new SecretKeyProvider();

    public static SecretKeyProvider getInstance() {
        return instance;
    }

    public native String getAesSecret(Context context);

    public native String getAesIv(Context context);

    public native String getOfflineAppId(Context context);

    public native String getOfflineApiKey(Context context);

    public native String getOfflineApiSecret(Context context);

    public native String getSstKey(Context context);

    public native String getTtsKey(Context context);

    public native String getMtCertificate(Context context);

    public native String getMicrosoftSstKey(Context context);

    public native String getMicrosoftTtsKey(Context context);

    public native String getMicrosoftMtKey(Context context);

    public native String getMicrosoftConfig(Context context);

    public static GoogleCredentials credentialsFromJson(String json){
        // The string is encoded with the platform default charset before parsing; a parse failure
        // is printed and null is returned, so callers must check for null.
        ByteArrayInputStream input = new ByteArrayInputStream(json.getBytes());
        GoogleCredentials credentials = null;
        try{
            credentials = GoogleCredentials.fromStream(input);
        }catch (IOException e){
            e.printStackTrace();
        }
        return credentials;
    }


    public static String getAppSignature(Context context) {
        String appInfo = null;
        try{
            // GET_SIGNATURES asks for the signing certificates, but only the first one is hashed;
            // missing or empty signature data leaves the result null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if(packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length != 0 && packageInfo.signatures[0] != null){
                 appInfo = sha1Hex(packageInfo.signatures[0]);
            }
        }catch(PackageManager.NameNotFoundException e){}
        // Stays null when the package lookup throws, because that exception is dropped.
        return appInfo;
    }

    public static String sha1Hex(Signature sig) {
        byte[] signature = sig.toByteArray();

        try {
            // SHA-1 gives a 20-byte digest, which base16 lowercase turns into 40 hex characters,
            // two per byte, so byte 0x0A becomes "0a"; if the algorithm is unavailable, null is
            // returned.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(signature);
            return BaseEncoding.base16().lowerCase().encode(digest);
        } catch (NoSuchAlgorithmException exception) {
            return null;
        }
    }
}
