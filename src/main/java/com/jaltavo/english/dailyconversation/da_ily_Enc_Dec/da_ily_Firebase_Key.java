package com.jaltavo.english.dailyconversation.da_ily_Enc_Dec;

/**
 * The Firebase "Preferences" node: key1 and key2 are the IV and key for encryption, key3 and key4
 * for decryption.
 */
public class da_ily_Firebase_Key {

    public String key1;
    public String key2;
    public String key3;
    public String key4;

    public da_ily_Firebase_Key() {

    }
}
