/* Stand-in for the native game library libgame.so: it logs, under the tag "game",
 * each pay index that PigAdvTELEx tells it, and does nothing else. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_talnera_PigAdv_PigAdvTELEx_nativePaySuccess(JNIEnv *env, jclass cls, jint payIndex)
{
	char text[12];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	snprintf(text, sizeof text, "%d", (int) payIndex);
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}
