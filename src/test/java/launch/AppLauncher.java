package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.StandInServer;
import testsupport.StandIn;

/**
 * Starts the app as a launcher would, with the stand-in server in this process: the manifest's
 * launcher activity, then each activity it starts, until MainActivity has shown its first screen.
 * Saves that screen as target/main-screen.png and prints its visible texts. Run through JUnit's
 * runner (see README "Start"); the name keeps surefire from taking it for a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

    private static final String MAIN = "com.zalvivan.hd2022.activity.MainActivity";

    @Test
    public void launch() throws Exception {
        // As on a device (and as surefire sets it for the tests): Retrofit answers on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        StandInServer server = StandInServer.start(0);
        System.setProperty("app.api.host", server.baseUrl());
        System.out.println("stand-in server at " + server.baseUrl());
        try {
            Activity activity = start(StandIn.launcherIntent());
            for (int i = 0; i < 300 && !activity.getClass().getName().equals(MAIN); i++) {
                settle(100);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    activity = start(next);
                }
            }
            if (!activity.getClass().getName().equals(MAIN)) {
                throw new AssertionError("MainActivity did not show; stopped at " + activity.getClass().getName());
            }
            // Lets the home screen's requests answer and its lists fill.
            for (int i = 0; i < 30; i++) {
                settle(100);
            }

            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new android.graphics.Canvas(bitmap));
            File png = new File("target/main-screen.png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(activity.getClass().getSimpleName() + " shown; screen saved to " + png.getAbsolutePath());
            System.out.println("Visible texts:");
            printTexts(decor);
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("starting " + intent.getComponent().getClassName());
        return StandIn.start(intent);
    }

    /** Runs the main looper's due work, then gives the network threads a moment. */
    private static void settle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
