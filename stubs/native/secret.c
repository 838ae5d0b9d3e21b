/* Stand-in for the app's native library "secret" (libsecret.so, loaded by com.solreto.jni.SecretKeyProvider):
   the real library can't be had here. It holds no key and decodes nothing: each of the twelve native
   methods answers an empty string. scripts/android_build.py compiles it into target/native. */
#include <jni.h>

#define EMPTY_KEY(name) \
    JNIEXPORT jstring JNICALL Java_com_solreto_jni_SecretKeyProvider_##name(JNIEnv *env, jobject self, jobject context) { \
        return (*env)->NewStringUTF(env, ""); \
    }

EMPTY_KEY(getAesSecret)
EMPTY_KEY(getAesIv)
EMPTY_KEY(getOfflineAppId)
EMPTY_KEY(getOfflineApiKey)
EMPTY_KEY(getOfflineApiSecret)
EMPTY_KEY(getSstKey)
EMPTY_KEY(getTtsKey)
EMPTY_KEY(getMtCertificate)
EMPTY_KEY(getMicrosoftSstKey)
EMPTY_KEY(getMicrosoftTtsKey)
EMPTY_KEY(getMicrosoftMtKey)
EMPTY_KEY(getMicrosoftConfig)
