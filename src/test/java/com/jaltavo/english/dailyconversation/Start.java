/*
 * Runs the app's launcher once so it can be inspected, not to assert anything. It starts the
 * backend server on loopback port 443, grants READ_PHONE_STATE, builds the login activity and
 * idles the main looper so pending work settles. It then prints the visible text of the window's
 * view tree and renders the decor view to target/start.png in native graphics mode. The server is
 * stopped at the end.
 */
package com.jaltavo.english.dailyconversation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start, not a test: opens the launcher as a phone would, with the stand-ins of stubs/
 * running, prints what the screen shows and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        // The permission is granted before the activity is built, so it is already held when the
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        en_glish_LoginAct login = Robolectric.buildActivity(en_glish_LoginAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = login.getWindow().getDecorView();
        System.out.println("Screen: " + login.getClass().getSimpleName() + ", title: " + login.getTitle());
        print(screen);
        // Bitmap.createBitmap throws if the decor view has not been laid out to a nonzero width
        // and height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        BackendServer.stop();
    }

    /**
     * Walks the tree depth first and prints a view's text, or its content description when it has
     * no text. A hidden view returns at once, which skips all of its children too.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
