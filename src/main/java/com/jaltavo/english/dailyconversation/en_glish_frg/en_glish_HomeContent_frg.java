package com.jaltavo.english.dailyconversation.en_glish_frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaltavo.english.dailyconversation.R;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Model;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_local_data;

import java.util.ArrayList;

/**
 * The day's tasks for the conversation mPos, with their progress from TASK_PREF. A tap opens the
 * task on en_glish_ChlngImp_frg.
 */
public class en_glish_HomeContent_frg extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.en_glish_frg_home, container, false);
        final int mPos = getArguments().getInt("mPos");

        final ArrayList<da_ily_Model> tasks = new ArrayList<>();
        ArrayList<String> rows = new ArrayList<>();
        int totalTask = da_ily_local_data.getInteger(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TOTAL_TASK);
        for (int i = 0; i < totalTask; i++) {
            int id = da_ily_local_data.getInteger(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TASK_ID + i);
            da_ily_Model task = new da_ily_Model();
            task.setIdTask(id);
            task.setTotalImpTask(da_ily_local_data.getInteger(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TOTAL_IMP + id));
            task.setSuccessImpTask(da_ily_local_data.getInteger(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_SUCCESS_IMP + id));
            task.setSuccessClickTask(da_ily_local_data.getInteger(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_SUCCESS_CLICK + id));
            task.setIsclickTask(da_ily_local_data.getBoolean(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_IS_CLICK + id));
            task.setIsvalidclick(da_ily_local_data.getBoolean(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_IS_VALID_CLICK + id));
            tasks.add(task);
            rows.add("Task " + id + " (" + (task.isIsclickTask() ? "click" : "install") + "): "
                    + task.getSuccessImpTask() + "/" + task.getTotalImpTask() + " impressions"
                    + (task.isIsvalidclick() ? ", done" : ""));
        }

        ListView listView = view.findViewById(R.id.lv_Home);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                en_glish_ChlngImp_frg taskFrg = new en_glish_ChlngImp_frg();
                Bundle data = new Bundle();
                data.putInt("task_Id", tasks.get(position).getIdTask());
                data.putInt("pos", mPos);
                taskFrg.setArguments(data);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_main, taskFrg).commit();
            }
        });
        return view;
    }
}
