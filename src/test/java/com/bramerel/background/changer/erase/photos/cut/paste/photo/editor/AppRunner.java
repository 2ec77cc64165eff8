package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Lets background work (AsyncTasks, image loads) finish and runs what it posts to the UI thread. */
final class AppRunner {
    private AppRunner() {
    }

    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
