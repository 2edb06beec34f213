/* Stand-in for the native renderer libMars.so, which is not rebuilt here: App's natives only
 * report on standard error that they ran (standard output belongs to the test runner). */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_renrovik_core_App_OnPause(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "libMars: OnPause\n");
}

JNIEXPORT void JNICALL Java_com_renrovik_core_App_OnResume(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "libMars: OnResume\n");
}

JNIEXPORT void JNICALL Java_com_renrovik_core_App_SetLicensed(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "libMars: SetLicensed\n");
}
