/*
 * Drives the Payment screen of the home activity under Robolectric for the signed-in account.
 * Every test opens it the same way. The first options-menu item, which must be titled Payment, is
 * selected. The main looper is then idled. Finally the test waits until the amount field exists
 * and no loading indicator shows, which means the balance has arrived. A request types into
 * ed_Amount and clicks btn_Request. Results are read from the latest toast, the field's error or
 * the latest dialog.
 */
package com.jaltavo.english.dailyconversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends AppTest {

    /** Signs in with the account that has 15.00 available, opens Payment, waits for the balance. */
    private static en_glish_HomeAct openPayment() throws Exception {
        en_glish_HomeAct home = signIn().get();
        choosePayment(home);
        awaitBalance(home);
        assertEquals(home.getString(R.string.title_payment), home.getTitle().toString());
        return home;
    }

    private static void choosePayment(en_glish_HomeAct home) {
        // The RoboMenu is filled by the activity's own onCreateOptionsMenu, so the test selects
        // exactly the item a user would see.
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertEquals(home.getString(R.string.title_payment), menu.getItem(0).getTitle().toString());
        home.onOptionsItemSelected(menu.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitBalance(en_glish_HomeAct home) throws Exception {
        // The field appearing is not enough on its own, because the balance call may still be
        // running while the loading indicator shows.
        idleUntil(() -> home.findViewById(R.id.ed_Amount) != null && !loadingShown(home));
    }

    private static void request(en_glish_HomeAct home, String amount) {
        ((EditText) home.findViewById(R.id.ed_Amount)).setText(amount);
        home.findViewById(R.id.btn_Request).performClick();
    }

    @Test
    public void payoutOfTheMinimumIsAcceptedThenTheLoweredBalanceRefusesAnother() throws Exception {
        en_glish_HomeAct home = openPayment();
        assertEquals("9876543210", ((TextView) home.findViewById(R.id.ed_Mobile)).getText().toString());
        request(home, "10");
        idleUntilToast("Payout of 10.00 to 9876543210 requested");
        // The balance has to load again after the 10.00 payout. The second refusal is read
        // straight after the click, so it comes without any network wait.
        awaitBalance(home);
        request(home, "10");
        assertEquals(home.getString(R.string.enough_balance), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAndOtherThanMinimumAmountsAreRefused() throws Exception {
        en_glish_HomeAct home = openPayment();
        request(home, "");
        assertEquals(home.getString(R.string.check_amount), ((EditText) home.findViewById(R.id.ed_Amount)).getError().toString());
        request(home, "12");
        // Asking for 12 is refused with required_balance formatted with 10, so an amount above the
        // minimum is not accepted either.
        assertEquals(home.getString(R.string.required_balance, "10"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backendErrorsAndNoNetworkLeaveThePaymentScreenUsable() throws Exception {
        en_glish_HomeAct home = openPayment();
        // Once the backend keys are rotated, the request fails. The test only requires the loading
        // indicator to go away and the typed amount to stay in the field.
        rotateBackendKeys();
        request(home, "10");
        idleUntil(() -> !loadingShown(home));
        assertEquals("10", ((EditText) home.findViewById(R.id.ed_Amount)).getText().toString());

        // The screen must still work afterwards: choosing Payment again loads the balance.
        choosePayment(home);
        awaitBalance(home);

        // With no active network, the next menu choice has to show a dialog and must not leave the
        // loading indicator up.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        choosePayment(home);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(loadingShown(home));
    }
}
