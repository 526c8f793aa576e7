/*
 * Stand-in for the app's native barcode decoder library (libbarcodedecoder.so),
 * loaded by com.teldazo.shopping.BarcodeDecoder. It does no decoding itself:
 * decode() hands the frame to the Java class com.teldazo.stubs.BarcodeReader
 * (ZXing) and returns that class's String result (JSON) or null.
 *
 * Build: gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *          -o target/native/libbarcodedecoder.so stubs/native/barcodedecoder.c
 */
#include <jni.h>

/* Process-wide state. */
static volatile int decoder_ready = 0;
static volatile jint decode_format = 0;

JNIEXPORT jboolean JNICALL
Java_com_teldazo_shopping_BarcodeDecoder_initDecoder(JNIEnv *env, jobject self, jobject context)
{
    (void) env;
    (void) self;
    (void) context;
    decoder_ready = 1;
    return JNI_TRUE;
}

JNIEXPORT void JNICALL
Java_com_teldazo_shopping_BarcodeDecoder_setDecodeFormat(JNIEnv *env, jobject self, jint type)
{
    (void) env;
    (void) self;
    decode_format = type;
}

JNIEXPORT jstring JNICALL
Java_com_teldazo_shopping_BarcodeDecoder_decode(JNIEnv *env, jobject self, jbyteArray data,
                                                jint width, jint height)
{
    jclass reader;
    jmethodID method;
    jobject result;

    (void) self;
    if (!decoder_ready || data == NULL || width <= 0 || height <= 0) {
        return NULL;
    }
    /*
     * Looked up on every call, never cached: FindClass from inside a native method uses the
     * class loader of BarcodeDecoder, which under Robolectric is the sandbox's own loader.
     */
    reader = (*env)->FindClass(env, "com/teldazo/stubs/BarcodeReader");
    if (reader == NULL) {
        return NULL; /* NoClassDefFoundError stays pending and is thrown in Java */
    }
    method = (*env)->GetStaticMethodID(env, reader, "decode", "([BII)Ljava/lang/String;");
    if (method == NULL) {
        (*env)->DeleteLocalRef(env, reader);
        return NULL; /* NoSuchMethodError stays pending */
    }
    result = (*env)->CallStaticObjectMethod(env, reader, method, data, width, height);
    (*env)->DeleteLocalRef(env, reader);
    if ((*env)->ExceptionCheck(env)) {
        return NULL; /* the Java exception is rethrown to the caller of decode */
    }
    return (jstring) result;
}
