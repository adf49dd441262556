/*
 * Per-stem WAV readers behind the `native` jni* methods of SplitActivity and CameraActivity.
 * Each activity class has its own five readers (vocal, piano, bass, drum, other). A reader reads
 * 16-bit PCM WAV frames as ints; whatever lies past the part written so far reads as zeros,
 * because the splitter may still be writing the file. Open/seek/close come from the UI thread and
 * read from the audio thread, so every reader has a lock.
 */
#include <jni.h>
#include <fcntl.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

enum { STEM_VOCAL, STEM_PIANO, STEM_BASS, STEM_DRUM, STEM_OTHER, STEM_COUNT };
enum { OWNER_SPLIT, OWNER_CAMERA, OWNER_COUNT };

typedef struct {
    pthread_mutex_t lock;
    char *path;          /* set while open, even before the file exists */
    int fd;              /* -1 until the file could be opened */
    int header_ok;       /* 1 once the fmt and data chunks were found */
    int channels;
    int64_t data_offset;
    int64_t data_size;   /* from the header; 0 or 0xffffffff means "up to the end of the file" */
    int64_t position;    /* in frames */
} StemReader;

static StemReader readers[OWNER_COUNT][STEM_COUNT];
static pthread_once_t readers_once = PTHREAD_ONCE_INIT;

static void init_readers(void) {
    for (int o = 0; o < OWNER_COUNT; o++) {
        for (int s = 0; s < STEM_COUNT; s++) {
            pthread_mutex_init(&readers[o][s].lock, NULL);
            readers[o][s].fd = -1;
        }
    }
}

static StemReader *reader(int owner, int stem) {
    pthread_once(&readers_once, init_readers);
    return &readers[owner][stem];
}

static uint32_t le32(const unsigned char *p) {
    return (uint32_t) p[0] | ((uint32_t) p[1] << 8) | ((uint32_t) p[2] << 16) | ((uint32_t) p[3] << 24);
}

/* Opens the file if needed and finds its fmt and data chunks; returns 1 when ready to read. */
static int prepare(StemReader *r) {
    if (r->header_ok) {
        return 1;
    }
    if (r->fd < 0) {
        r->fd = open(r->path, O_RDONLY);
        if (r->fd < 0) {
            return 0;
        }
    }
    unsigned char head[12];
    if (pread(r->fd, head, 12, 0) != 12 || memcmp(head, "RIFF", 4) != 0 || memcmp(head + 8, "WAVE", 4) != 0) {
        return 0;
    }
    int64_t offset = 12;
    int channels = 0, bits = 0;
    for (;;) {
        unsigned char chunk[8];
        if (pread(r->fd, chunk, 8, offset) != 8) {
            return 0;
        }
        uint32_t size = le32(chunk + 4);
        offset += 8;
        if (memcmp(chunk, "fmt ", 4) == 0) {
            unsigned char fmt[16];
            if (size < 16 || pread(r->fd, fmt, 16, offset) != 16) {
                return 0;
            }
            channels = fmt[2] | (fmt[3] << 8);
            bits = fmt[14] | (fmt[15] << 8);
        } else if (memcmp(chunk, "data", 4) == 0) {
            if (bits != 16 || channels < 1) {
                return 0;
            }
            r->channels = channels;
            r->data_offset = offset;
            r->data_size = size;
            r->header_ok = 1;
            return 1;
        }
        offset += size + (size & 1);
    }
}

static void close_reader(StemReader *r) {
    if (r->fd >= 0) {
        close(r->fd);
    }
    free(r->path);
    r->path = NULL;
    r->fd = -1;
    r->header_ok = 0;
    r->position = 0;
}

static void stem_open(JNIEnv *env, int owner, int stem, jstring jpath) {
    StemReader *r = reader(owner, stem);
    const char *path = jpath ? (*env)->GetStringUTFChars(env, jpath, NULL) : NULL;
    pthread_mutex_lock(&r->lock);
    close_reader(r);
    if (path) {
        r->path = strdup(path);
        prepare(r);
    }
    pthread_mutex_unlock(&r->lock);
    if (path) {
        (*env)->ReleaseStringUTFChars(env, jpath, path);
    }
}

static void stem_close(int owner, int stem) {
    StemReader *r = reader(owner, stem);
    pthread_mutex_lock(&r->lock);
    close_reader(r);
    pthread_mutex_unlock(&r->lock);
}

static void stem_seek(int owner, int stem, jint frame) {
    StemReader *r = reader(owner, stem);
    pthread_mutex_lock(&r->lock);
    r->position = frame < 0 ? 0 : frame;
    pthread_mutex_unlock(&r->lock);
}

/* Fills numFrames frames of `channels` samples each and moves on by numFrames frames. */
static void stem_read(JNIEnv *env, int owner, int stem, jintArray buffer, jint numFrames, jint channels) {
    if (buffer == NULL || numFrames <= 0 || channels <= 0) {
        return;
    }
    jsize length = (*env)->GetArrayLength(env, buffer);
    int64_t wanted = (int64_t) numFrames * channels;
    if (wanted > length) {
        wanted = length;
    }
    jint *out = calloc((size_t) wanted, sizeof(jint));
    if (out == NULL) {
        return;
    }
    StemReader *r = reader(owner, stem);
    pthread_mutex_lock(&r->lock);
    if (r->path != NULL && prepare(r)) {
        int file_channels = r->channels;
        int64_t frames = wanted / channels;
        int64_t frame_bytes = 2 * (int64_t) file_channels;
        int64_t start = r->data_offset + r->position * frame_bytes;
        int64_t limit = frames * frame_bytes;
        if (r->data_size != 0 && r->data_size != 0xffffffffLL) {
            int64_t left = r->data_offset + r->data_size - start;
            if (left < limit) {
                limit = left < 0 ? 0 : left;
            }
        }
        if (limit > 0) {
            unsigned char *raw = malloc((size_t) limit);
            ssize_t got = raw ? pread(r->fd, raw, (size_t) limit, start) : -1;
            int64_t got_frames = got > 0 ? got / frame_bytes : 0;
            for (int64_t f = 0; f < got_frames; f++) {
                for (int c = 0; c < channels; c++) {
                    int src = c < file_channels ? c : file_channels - 1;
                    const unsigned char *p = raw + f * frame_bytes + 2 * src;
                    out[f * channels + c] = (int16_t) (p[0] | (p[1] << 8));
                }
            }
            free(raw);
        }
    }
    if (r->path != NULL) {
        r->position += numFrames;
    }
    pthread_mutex_unlock(&r->lock);
    (*env)->SetIntArrayRegion(env, buffer, 0, (jsize) wanted, out);
    free(out);
}

#define STEM_METHODS(CLASS, OWNER, NAME, STEM)                                                       \
    JNIEXPORT void JNICALL Java_##CLASS##_jniOpenFile##NAME(JNIEnv *env, jobject self, jstring path) { \
        stem_open(env, OWNER, STEM, path);                                                           \
    }                                                                                                \
    JNIEXPORT void JNICALL Java_##CLASS##_jniCloseFile##NAME(JNIEnv *env, jobject self, jstring path) { \
        stem_close(OWNER, STEM);                                                                     \
    }                                                                                                \
    JNIEXPORT void JNICALL Java_##CLASS##_jniSeekFile##NAME(JNIEnv *env, jobject self, jint frame) { \
        stem_seek(OWNER, STEM, frame);                                                               \
    }                                                                                                \
    JNIEXPORT void JNICALL Java_##CLASS##_jniReadFile##NAME(JNIEnv *env, jobject self, jintArray buffer, \
                                                             jint numFrames, jint channels) {        \
        stem_read(env, OWNER, STEM, buffer, numFrames, channels);                                    \
    }

#define CLASS_METHODS(CLASS, OWNER)                     \
    STEM_METHODS(CLASS, OWNER, Vocal, STEM_VOCAL)       \
    STEM_METHODS(CLASS, OWNER, Piano, STEM_PIANO)       \
    STEM_METHODS(CLASS, OWNER, Bass, STEM_BASS)         \
    STEM_METHODS(CLASS, OWNER, Drum, STEM_DRUM)         \
    STEM_METHODS(CLASS, OWNER, Other, STEM_OTHER)

CLASS_METHODS(geeks_appz_spleeter_split_SplitActivity, OWNER_SPLIT)
CLASS_METHODS(geeks_appz_spleeter_camera_CameraActivity, OWNER_CAMERA)
