// Stand-in for the telrevoRT limiter library (outside code, licensed by key): no limiting here.
/*
 * initialize refuses every key (no key is valid here), so procLimiter does no limiting and only
 * clamps the int mix into 16-bit samples.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_telrevo_telrevoRT_initialize(JNIEnv *env, jobject self, jint channelCount,
                                                         jstring implementationMethod) {
    return -1;
}

/* length is in stereo frames: length * 2 samples go from `in` to `out`. */
JNIEXPORT jint JNICALL Java_telrevo_telrevoRT_procLimiter(JNIEnv *env, jobject self, jintArray in, jshortArray out,
                                                          jint length, jboolean useHqEngine, jfloat threshold,
                                                          jfloat attackMs, jfloat decayMs) {
    if (in == NULL || out == NULL || length <= 0) {
        return -1;
    }
    jsize n = (jsize) length * 2;
    jsize inLength = (*env)->GetArrayLength(env, in);
    jsize outLength = (*env)->GetArrayLength(env, out);
    if (n > inLength) n = inLength;
    if (n > outLength) n = outLength;
    jint *src = (*env)->GetIntArrayElements(env, in, NULL);
    jshort *dst = (*env)->GetShortArrayElements(env, out, NULL);
    for (jsize i = 0; i < n; i++) {
        jint v = src[i];
        dst[i] = (jshort) (v > 32767 ? 32767 : (v < -32768 ? -32768 : v));
    }
    (*env)->ReleaseIntArrayElements(env, in, src, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, out, dst, 0);
    return 0;
}
