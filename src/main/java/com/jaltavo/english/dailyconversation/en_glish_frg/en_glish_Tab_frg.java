package com.jaltavo.english.dailyconversation.en_glish_frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltavo.english.dailyconversation.R;

/**
 * The Payment screen: holds the payout request.
 */
public class en_glish_Tab_frg extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.en_glish_frg_tab, container, false);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_Tab, new en_glish_Request_frg()).commit();
        return view;
    }
}
