/* Stand-in for the Cocos2d-x game's native side: gives the reward for an exchange code
   and says so through android.util.Log (tag "Cocos"), as the game logs. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_lormenia_support_cocos_PayListener4Cocos2D_onExchanged(JNIEnv *env, jclass cls) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Cocos"),
                                (*env)->NewStringUTF(env, "exchange code reward given"));
}
