/*
 * Feeds a list widget with rows built from a list of da_ily_Model items, showing each item's home
 * number and home title. Each row is inflated once and gets its fonts from da_ily_FontClass. Its
 * views are then cached in a ViewHolder stored as the view's tag, so recycled rows skip the
 * lookups. Tapping a row puts a new en_glish_HomeContent_frg, carrying the row position as "mPos",
 * into content_main, and uses the first column of en_glish_Home_frg.Data at that position as the
 * fragment tag and activity title. The activity passed in must be an AppCompatActivity, because
 * the click handler casts it to reach the support fragment manager.
 */
package com.jaltavo.english.dailyconversation.da_ily_Ada;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltavo.english.dailyconversation.R;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_FontClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Model;
import com.jaltavo.english.dailyconversation.en_glish_frg.en_glish_HomeContent_frg;
import com.jaltavo.english.dailyconversation.en_glish_frg.en_glish_Home_frg;

import java.util.ArrayList;

public class da_ily_HomeContentAda extends BaseAdapter {

    private Activity activity;
    /**
     * Only the reference is kept, so getCount and getView see later changes to the same list once
     * the adapter is told to refresh.
     */
    private ArrayList<da_ily_Model> arrayTaskContent;
    private LayoutInflater inflater;

    public da_ily_HomeContentAda(Activity activity, ArrayList<da_ily_Model> arrayTaskContent) {
        this.activity = activity;
        this.arrayTaskContent = arrayTaskContent;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return arrayTaskContent.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayTaskContent.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false so the list attaches it, fonts are applied once, and the holder is
        // cached in the tag; recycled rows take the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.da_ily_cst_chlng_content, parent, false);
            da_ily_FontClass.getFont.allowView(activity, convertView);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_No.setText(String.valueOf(arrayTaskContent.get(position).getNoHome()));
        viewHolder.tv_Title.setText(arrayTaskContent.get(position).getTitleHome());

        // A new listener is set on every bind, replacing the one left from the row's earlier
        // position, so the captured position always matches the text shown.
        viewHolder.rl_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                en_glish_HomeContent_frg HomeFrg = new en_glish_HomeContent_frg();
                Bundle data = new Bundle();
                // The same position indexes both the model list and en_glish_Home_frg.Data, so
                // Data needs at least as many rows as the list or the tap fails with an index
                // error.
                data.putInt("mPos", position);
                HomeFrg.setArguments(data);
                ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().replace(R.id.content_main, HomeFrg, en_glish_Home_frg.Data[position][0]).commit();
                ((AppCompatActivity) activity).setTitle(en_glish_Home_frg.Data[position][0]);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private RelativeLayout rl_Main;
        private TextView tv_No, tv_Title;

        public ViewHolder(View viewHolder) {
            rl_Main = viewHolder.findViewById(R.id.rl_Main);
            tv_No = viewHolder.findViewById(R.id.tv_No);
            tv_Title = viewHolder.findViewById(R.id.tv_Title);
        }
    }

}
