/*
 * Samples the microphone on a background thread and turns each buffer into a decibel figure for
 * NoiseCallback. start() launches record() once; record() loops until running is cleared or the
 * thread is interrupted, and post() moves each value onto the main looper, where the callback
 * runs.
 */
package app.wifi.core.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import app.wifi.core.callback.NoiseCallback;

/**
 * Records from the microphone (8000 Hz mono PCM16) on its own thread while running is true, and
 * posts each buffer's level in decibels (10 * log10 of the mean square) to the callback on the
 * main thread, about ten times a second.
 */
public class NoiseMonitor {
    public static final int SAMPLE_RATE = 8000;

    public final Context context;
    public final NoiseCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Setting it to false ends the recording thread after its current buffer.
     */
    public volatile boolean running;

    public NoiseMonitor(Context context, NoiseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start() {
        // Guards against a second recording thread; running is set before the thread starts, so a
        // quick second call also returns here.
        if (running) {
            return;
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "NoiseMonitor").start();
    }

    public void record() {
        // Smallest buffer the device accepts for this format; the same number sizes the short
        // array and each read.
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // No microphone, or no RECORD_AUDIO: nothing to measure.
            running = false;
            audioRecord.release();
            return;
        }
        short[] buffer = new short[size];
        audioRecord.startRecording();
        try {
            while (running) {
                // read is the number of samples filled; zero or a negative error code skips the
                // level and only waits.
                int read = audioRecord.read(buffer, 0, size);
                if (read > 0) {
                    double sum = 0;
                    for (int i = 0; i < read; i++) {
                        // Each product fits in an int (at most 32768 squared) before it adds into
                        // the double; a buffer where every sample is 1000 gives mean square
                        // 1,000,000, so 60 dB.
                        sum += buffer[i] * buffer[i];
                    }
                    post(10 * Math.log10(sum / read));
                }
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            // Interruption ends the loop and clears running, so start() can launch a new thread
            // later.
            running = false;
        } finally {
            // Runs on every way out of the loop, so the microphone is always stopped and released.
            audioRecord.stop();
            audioRecord.release();
        }
    }

    public void post(final double decibel) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onNoiseLevel(context, decibel);
            }
        });
    }
}
