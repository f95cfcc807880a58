package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_HistoryArray {

    public en_glish_list_HistoryArray() {

    }
}
