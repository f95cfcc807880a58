/*
 * Covers the path from the launcher through login and registration to the home activity, under
 * Robolectric. Accounts and their results are set by whatever the backend returns, and the tests
 * read them back from views, toasts, dialogs and the LOGIN_PREF store. Some tests change the
 * device ID or the account that gets picked before the login activity is launched, because those
 * values are read during login. Registration is driven through the paytmE and referralE fields and
 * submitB. Each submission that passes the checks shows a popup, and its OK button sends the
 * request while its decline button only closes it.
 */
package com.jaltavo.english.dailyconversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_local_data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends AppTest {

    @Test
    public void launcherShowsTheLoginButtonOnceNoAccountIsRemembered() {
        en_glish_LoginAct login = launchLogin();
        assertTrue(login.findViewById(R.id.LoginBtnI).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registeredAccountReachesHomeWithItsProfile() throws Exception {
        signIn();
        // The mobile number from the profile has to end up stored in LOGIN_PREF under
        // ENG_USER_PAYTM after signing in.
        assertEquals("9876543210", da_ily_local_data.getString(RuntimeEnvironment.getApplication(), da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_PAYTM));
    }

    @Test
    public void accountRegisteredFromAnotherDeviceStaysWithTheMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The device ID is set before launch so that login reports a device different from the one
        // the account was registered with. The login screen must then stay open and show the
        // message.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        en_glish_LoginAct login = launchLogin();
        pickAccount(login);
        idleUntilToast("This account is registered on another device");
        assertFalse(login.isFinishing());
    }

    @Test
    public void newAccountRegistersAndReachesHome() throws Exception {
        // This property chooses the account that gets picked. It points at an email the backend
        // does not know yet, so login moves on to registration.
        System.setProperty("stubs.google.account", "src/test/resources/new-account.json");
        en_glish_LoginAct login = launchLogin();
        pickAccount(login);
        // The register screen is built from the intent the login activity started, so it receives
        // the same extras.
        en_glish_RegisterAct register = Robolectric.buildActivity(en_glish_RegisterAct.class, nextScreen(login, en_glish_RegisterAct.class)).setup().get();
        assertEquals("Welcome \nRahul Nair", ((TextView) register.findViewById(R.id.userNameT)).getText().toString());

        ((EditText) register.findViewById(R.id.paytmE)).setText("9123456780");
        ((EditText) register.findViewById(R.id.referralE)).setText("ASHA01");
        register.findViewById(R.id.submitB).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The confirmation popup repeats the entered number before anything is sent.
        assertEquals("9123456780", ((TextView) popup.findViewById(R.id.textDialog)).getText().toString());
        popup.findViewById(R.id.okbtn).performClick();

        nextScreen(register, en_glish_HomeAct.class);
        String ownCode = da_ily_local_data.getString(register, da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_REFERRAL);
        // The account's own referral code comes back with six characters and differs from the code
        // that was entered.
        assertEquals(6, ownCode.length());
        assertFalse(ownCode.equals("ASHA01"));
    }

    @Test
    public void registrationRefusesTheNumberThenTheReferralCodeAndDeclineCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // The register screen is built directly, without a login, so the name and profile it shows
        // are written into LOGIN_PREF beforehand.
        da_ily_local_data.setString(app, da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_NAME, "Rahul Nair");
        da_ily_local_data.setString(app, da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_PROFILE, "null");
        en_glish_RegisterAct register = Robolectric.buildActivity(en_glish_RegisterAct.class).setup().get();
        EditText paytm = register.findViewById(R.id.paytmE);
        EditText referral = register.findViewById(R.id.referralE);

        // A five-digit number fails the check, so no popup appears.
        paytm.setText("98765");
        referral.setText("ASHA01");
        register.findViewById(R.id.submitB).performClick();
        assertEquals("Check Paytm No", paytm.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        paytm.setText("9123456780");
        // Once the number is valid, its error clears and a three-character referral code is
        // refused instead, again without a popup.
        referral.setText("ASH");
        register.findViewById(R.id.submitB).performClick();
        assertNull(paytm.getError());
        assertEquals("Check Referral Code", referral.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        referral.setText("ASHA01");
        register.findViewById(R.id.submitB).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Declining closes the popup but leaves the register screen open.
        popup.findViewById(R.id.declineButton).performClick();
        assertFalse(popup.isShowing());
        assertFalse(register.isFinishing());
    }

    @Test
    public void backendThatCannotReadTheRequestLeavesLoginAndRegistrationOpen() throws Exception {
        // After the keys are rotated, the backend cannot read the login request. Login must finish
        // loading and stay open without moving on.
        rotateBackendKeys();
        en_glish_LoginAct login = launchLogin();
        pickAccount(login);
        idleUntil(() -> !loadingShown(login));
        assertFalse(login.isFinishing());

        en_glish_RegisterAct register = Robolectric.buildActivity(en_glish_RegisterAct.class).setup().get();
        ((EditText) register.findViewById(R.id.paytmE)).setText("9123456780");
        ((EditText) register.findViewById(R.id.referralE)).setText("ASHA01");
        register.findViewById(R.id.submitB).performClick();
        // Pressing OK starts the request and shows the loading indicator. When it ends in failure,
        // the register screen must still be open.
        ShadowDialog.getLatestDialog().findViewById(R.id.okbtn).performClick();
        assertTrue(loadingShown(register));
        idleUntil(() -> !loadingShown(register));
        assertFalse(register.isFinishing());
    }
}
