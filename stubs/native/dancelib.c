/* Stand-in for the native dance-evaluation library "dancelib" (JNI side of com.elberio.danceeva.DanceEva), computed from the pose points. */
#include <jni.h>
#include <math.h>
#include <stdio.h>

#define NP 33 /* pose points, interleaved x,y in [0,1]; a first x below 0 means no pose */

/* Centres the points on their mean and scales them to unit mean distance; returns 0 when there is no pose. */
static int normalize(const float *p, int w, int h, double *out) {
    if (p[0] < 0) return 0;
    double cx = 0, cy = 0, s = 0;
    for (int i = 0; i < NP; i++) { out[2*i] = p[2*i] * w; out[2*i+1] = p[2*i+1] * h; cx += out[2*i]; cy += out[2*i+1]; }
    cx /= NP; cy /= NP;
    for (int i = 0; i < NP; i++) { out[2*i] -= cx; out[2*i+1] -= cy; s += hypot(out[2*i], out[2*i+1]); }
    s /= NP;
    if (s <= 0) return 0;
    for (int i = 0; i < 2*NP; i++) out[i] /= s;
    return 1;
}

/* 1 for the same pose, falling towards 0 as the mean distance between matching points grows. */
static float similarity(const float *a, int aw, int ah, const float *b, int bw, int bh) {
    double na[2*NP], nb[2*NP], d = 0;
    if (!normalize(a, aw, ah, na) || !normalize(b, bw, bh, nb)) return 0;
    for (int i = 0; i < NP; i++) d += hypot(na[2*i] - nb[2*i], na[2*i+1] - nb[2*i+1]);
    d /= NP;
    return d >= 1 ? 0 : (float)(1 - d);
}

JNIEXPORT jstring JNICALL Java_com_elberio_danceeva_DanceEva_stringFromJNI(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "dancelib");
}

JNIEXPORT jfloat JNICALL Java_com_elberio_danceeva_DanceEva_calculateImgsSimilarity(JNIEnv *env, jobject self,
        jfloatArray l1, jint w1, jint h1, jfloatArray l2, jint w2, jint h2) {
    float a[2*NP], b[2*NP];
    (*env)->GetFloatArrayRegion(env, l1, 0, 2*NP, a);
    (*env)->GetFloatArrayRegion(env, l2, 0, 2*NP, b);
    return similarity(a, w1, h1, b, w2, h2);
}

/* Interaction state: 0 no pose, 1 hands down, 2 one wrist above the nose, 3 both wrists above the nose. */
JNIEXPORT jint JNICALL Java_com_elberio_danceeva_DanceEva_getInterActReg(JNIEnv *env, jobject self,
        jfloatArray list, jint w, jint h, jint centerXY) {
    float p[2*NP];
    (*env)->GetFloatArrayRegion(env, list, 0, 2*NP, p);
    if (p[0] < 0) return 0;
    return 1 + (p[2*15+1] < p[1]) + (p[2*16+1] < p[1]);
}

/* Dancer position: -1 no pose, 1 left of the centre line (centerXY in pixels, or the middle when below 0), 2 right of it. */
JNIEXPORT jint JNICALL Java_com_elberio_danceeva_DanceEva_getDancerPosiDet(JNIEnv *env, jobject self,
        jfloatArray list, jint w, jint h, jint centerXY) {
    float p[2*NP];
    double cx = 0;
    (*env)->GetFloatArrayRegion(env, list, 0, 2*NP, p);
    if (p[0] < 0) return -1;
    for (int i = 0; i < NP; i++) cx += p[2*i] * w;
    return cx / NP < (centerXY < 0 ? w / 2.0 : centerXY) ? 1 : 2;
}

/* Fills returnInfo: the pose box (x1,y1)-(x2,y2) and dancerPoseArr with the points in pixels (empty with no pose). */
static void fill(JNIEnv *env, const float *p, int w, int h, jobject info) {
    jclass ic = (*env)->GetObjectClass(env, info);
    jclass lc = (*env)->FindClass(env, "java/util/ArrayList");
    jclass pc = (*env)->FindClass(env, "com/elberio/danceeva/FramePointInfo");
    jobject arr = (*env)->NewObject(env, lc, (*env)->GetMethodID(env, lc, "<init>", "()V"));
    jmethodID add = (*env)->GetMethodID(env, lc, "add", "(Ljava/lang/Object;)Z");
    jmethodID pinit = (*env)->GetMethodID(env, pc, "<init>", "()V");
    jfieldID px = (*env)->GetFieldID(env, pc, "x", "I"), py = (*env)->GetFieldID(env, pc, "y", "I");
    if (p[0] >= 0) {
        int x1 = w, y1 = h, x2 = 0, y2 = 0;
        for (int i = 0; i < NP; i++) {
            int x = (int)(p[2*i] * w), y = (int)(p[2*i+1] * h);
            jobject pt = (*env)->NewObject(env, pc, pinit);
            (*env)->SetIntField(env, pt, px, x);
            (*env)->SetIntField(env, pt, py, y);
            (*env)->CallBooleanMethod(env, arr, add, pt);
            (*env)->DeleteLocalRef(env, pt);
            x1 = x < x1 ? x : x1; y1 = y < y1 ? y : y1; x2 = x > x2 ? x : x2; y2 = y > y2 ? y : y2;
        }
        (*env)->SetIntField(env, info, (*env)->GetFieldID(env, ic, "x1", "I"), x1);
        (*env)->SetIntField(env, info, (*env)->GetFieldID(env, ic, "y1", "I"), y1);
        (*env)->SetIntField(env, info, (*env)->GetFieldID(env, ic, "x2", "I"), x2);
        (*env)->SetIntField(env, info, (*env)->GetFieldID(env, ic, "y2", "I"), y2);
    }
    (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, ic, "dancerPoseArr", "Ljava/util/ArrayList;"), arr);
}

JNIEXPORT void JNICALL Java_com_elberio_danceeva_DanceEva_getFrameReturnData(JNIEnv *env, jobject self,
        jfloatArray list, jint w, jint h, jint centerXY, jobject info) {
    float p[2*NP];
    (*env)->GetFloatArrayRegion(env, list, 0, 2*NP, p);
    fill(env, p, w, h, info);
}

/* Same as getFrameReturnData, and appends the frame to the score file savePath as one line: "w h x0 y0 ... x32 y32". */
JNIEXPORT void JNICALL Java_com_elberio_danceeva_DanceEva_saveFrameReturnData(JNIEnv *env, jobject self,
        jfloatArray list, jint w, jint h, jint centerXY, jstring saveP, jobject info) {
    float p[2*NP];
    (*env)->GetFloatArrayRegion(env, list, 0, 2*NP, p);
    fill(env, p, w, h, info);
    const char *path = (*env)->GetStringUTFChars(env, saveP, NULL);
    FILE *f = fopen(path, "a");
    (*env)->ReleaseStringUTFChars(env, saveP, path);
    if (!f) return;
    fprintf(f, "%d %d", w, h);
    for (int i = 0; i < 2*NP; i++) fprintf(f, " %g", p[i]);
    fputc('\n', f);
    fclose(f);
}

static int read_frame(FILE *f, int *w, int *h, float *p) {
    if (fscanf(f, "%d %d", w, h) != 2) return 0;
    for (int i = 0; i < 2*NP; i++) if (fscanf(f, "%f", &p[i]) != 1) return 0;
    return 1;
}

/* Mean similarity of the frames of two score files, frame by frame; -1 when a file cannot be read, 0 when one has no frames. */
JNIEXPORT jfloat JNICALL Java_com_elberio_danceeva_DanceEva_getSimilarity(JNIEnv *env, jobject self, jstring path1, jstring path2) {
    const char *s1 = (*env)->GetStringUTFChars(env, path1, NULL), *s2 = (*env)->GetStringUTFChars(env, path2, NULL);
    FILE *f1 = fopen(s1, "r"), *f2 = fopen(s2, "r");
    (*env)->ReleaseStringUTFChars(env, path1, s1);
    (*env)->ReleaseStringUTFChars(env, path2, s2);
    float sum = 0, a[2*NP], b[2*NP];
    int n = 0, w1, h1, w2, h2;
    if (f1 && f2) while (read_frame(f1, &w1, &h1, a) && read_frame(f2, &w2, &h2, b)) { sum += similarity(a, w1, h1, b, w2, h2); n++; }
    if (f1) fclose(f1);
    if (f2) fclose(f2);
    if (!f1 || !f2) return -1;
    return n ? sum / n : 0;
}
