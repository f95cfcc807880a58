package com.jaltavo.english.dailyconversation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs each test against a fresh backend stand-in, with the phone-state permission granted. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty("stubs.google.account");
    }

    /** Idles the main looper, letting the backend answer, until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Restarts the backend with keys other than the app's, so that it can read no request. */
    static void rotateBackendKeys() throws Exception {
        Path keys = Files.createTempFile("firebase-database", ".json");
        Files.write(keys, "{\"Preferences\":{\"key1\":\"0123456789abcdef\",\"key2\":\"fedcba9876543210\",\"key3\":\"0123456789abcdef\",\"key4\":\"fedcba9876543210\"}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.firebase.database", keys.toString());
        BackendServer.start();
        System.clearProperty("stubs.firebase.database");
    }

    /** Whether the screen shows a loading dialog. */
    static boolean loadingShown(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen && dialog.findViewById(R.id.dl_loading) != null) return true;
        }
        return false;
    }

    static void idleUntilToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity starts the given screen, and returns that start. */
    static Intent nextScreen(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the launcher and lets it read the Firebase keys and try a silent sign-in. */
    static en_glish_LoginAct launchLogin() {
        en_glish_LoginAct login = Robolectric.buildActivity(en_glish_LoginAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Presses the sign-in button and hands the account picked back to the screen. */
    static void pickAccount(en_glish_LoginAct login) {
        login.findViewById(R.id.LoginBtnI).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, signIn);
    }

    /** Signs in with the device's registered account and opens the home screen it reaches. */
    static ActivityController<en_glish_HomeAct> signIn() throws InterruptedException {
        en_glish_LoginAct login = launchLogin();
        pickAccount(login);
        return Robolectric.buildActivity(en_glish_HomeAct.class, nextScreen(login, en_glish_HomeAct.class)).setup();
    }
}
