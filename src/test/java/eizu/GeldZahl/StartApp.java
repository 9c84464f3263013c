/*
 * Launches the app's launcher activity under Robolectric's native graphics and lets queued work
 * finish through finishTasks. It then draws the window's decor view into a bitmap and saves it as
 * a PNG under target.
 */
package eizu.GeldZahl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens MainActivity as the launcher does, under Robolectric, and saves a picture of
 * its window to target/start.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Runs what the main thread has queued, waits for the database tasks, then runs their results. */
    public static void finishTasks() throws InterruptedException {
        // Runs posted main-thread work first, so any tasks it starts are queued ahead of the
        // marker below.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one by one in order, so the marker counts down only after
        // every earlier one finishes.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        // Runs the results those tasks posted; tasks that these results start are not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        finishTasks();
        View window = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the window was never laid out and has
        // zero width or height.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity's window: " + file.getAbsolutePath());
    }
}
