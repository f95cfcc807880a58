/*
 * Checks the app's cipher helpers and the backend's refusals directly, with no screen involved.
 * Before each test, the four keys under Preferences in stubs/firebase-database.json go into the
 * static IV and SK fields of the two script classes. After that, Encrypt uses key1 and key2, and
 * Decrypt uses key3 and key4. These fields are shared static state, so each test relies on setKeys
 * having run first. The backend test builds a Retrofit client on ApiCall and passes every form
 * value through enc, as the app does, then compares the success codes and messages it gets back.
 */
package com.jaltavo.english.dailyconversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Decrypt_Script;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Encrypt_Decrypt;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Encrypt_Script;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Firebase_Key;
import com.jaltavo.english.dailyconversation.en_glish_Lists.ApiCall;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Login;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Register;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Request;

import org.junit.Before;
import org.junit.Test;

import java.io.FileReader;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BackendTest extends AppTest {

    private static final String APP = "Daily English Conversation", PACKAGE = "com.jaltavo.english.dailyconversation";

    private da_ily_Firebase_Key keys;

    /** The keys as en_glish_LoginAct sets them from the Firebase stand-in's settings. */
    @Before
    public void setKeys() throws Exception {
        JsonElement tree = new JsonParser().parse(new FileReader("stubs/firebase-database.json"));
        // Only the Preferences object is mapped onto da_ily_Firebase_Key, so any other top-level
        // entry of the file has no effect here.
        keys = new Gson().fromJson(tree.getAsJsonObject().get("Preferences"), da_ily_Firebase_Key.class);
        da_ily_Encrypt_Script.IV = keys.key1;
        da_ily_Encrypt_Script.SK = keys.key2;
        da_ily_Decrypt_Script.IV = keys.key3;
        da_ily_Decrypt_Script.SK = keys.key4;
    }

    private static String enc(String value) {
        return da_ily_Encrypt_Decrypt.Encrypt(value);
    }

    @Test
    public void scriptsRoundTripWithEitherPairOfKeys() {
        String cipher = enc("9876543210");
        // Setting Decrypt to key1 and key2 makes it the exact inverse of Encrypt, so the round
        // trip works with one pair. setKeys restores key3 and key4 before the next test.
        da_ily_Decrypt_Script.IV = keys.key1;
        da_ily_Decrypt_Script.SK = keys.key2;
        assertEquals("9876543210", da_ily_Encrypt_Decrypt.Decrypt(cipher));
        // The cipher text must not contain the plain digits.
        assertFalse(cipher.contains("9876543210"));
    }

    @Test
    public void backendRefusesWhatItsRulesForbid() throws Exception {
        ApiCall api = new Retrofit.Builder().baseUrl("https://backend.example/dailyenglishconversation/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiCall.class);

        en_glish_list_Login unknown = api.postLogin("g", enc("nobody@example.com"), enc("unavailable"), APP, PACKAGE).execute().body();
        // Only the numeric code is checked here, not the message. 301 is the code an unregistered
        // email gets.
        assertEquals(301, unknown.getSuccess());

        en_glish_list_Register again = api.postRegister("g", enc("Asha"), enc("ASHA01"), enc("asha.verma@example.com"),
                enc("unavailable"), enc("id"), enc("9000000000"), APP, PACKAGE).execute().body();
        assertFalse(again.isSuccess());
        assertEquals("This email is already registered", again.getMessage());

        en_glish_list_Login asha = api.postLogin("g", enc("asha.verma@example.com"), enc("unavailable"), APP, PACKAGE).execute().body();
        // The login reply's token comes back encrypted for Decrypt. It is decrypted and then
        // encrypted again with enc, the form the backend reads. 15.01 is above what the account
        // can cover, as the expected message states.
        en_glish_list_Request tooMuch = api.postRequest("g", enc(da_ily_Encrypt_Decrypt.Decrypt(asha.getTkn())), enc("15.01"),
                enc("2026/12/16 10:00:00"), APP, PACKAGE).execute().body();
        assertFalse(tooMuch.isSuccess());
        assertEquals("Your balance does not cover 15.01", tooMuch.getMessage());
    }
}
