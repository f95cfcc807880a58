package com.jaltavo.english.dailyconversation.en_glish_frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaltavo.english.dailyconversation.R;
import com.jaltavo.english.dailyconversation.da_ily_Ada.da_ily_HomeContentAda;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Model;

import java.util.ArrayList;

/**
 * The daily conversations, one {title, conversation} pair a row. A tap opens the day's tasks,
 * which are read with the conversation.
 */
public class en_glish_Home_frg extends Fragment {

    public static String[][] Data = {
            {"Good Morning", "Ravi: Good morning, Meera! How are you today?\n"
                    + "Meera: Good morning, Ravi. I'm fine, thank you. And you?\n"
                    + "Ravi: I'm well. Are you going to the office?\n"
                    + "Meera: Yes, my bus leaves at nine.\n"
                    + "Ravi: Then let's walk to the bus stop together."},
            {"At the Shop", "Shopkeeper: Hello! What would you like?\n"
                    + "Anil: I need a kilo of rice and two packets of milk.\n"
                    + "Shopkeeper: Here you are. Anything else?\n"
                    + "Anil: How much are these apples?\n"
                    + "Shopkeeper: Eighty rupees a kilo.\n"
                    + "Anil: I'll take half a kilo, please."},
            {"Asking the Way", "Tourist: Excuse me, how do I get to the railway station?\n"
                    + "Priya: Go straight and turn left at the second signal.\n"
                    + "Tourist: Is it far from here?\n"
                    + "Priya: No, it's about ten minutes on foot.\n"
                    + "Tourist: Thank you very much.\n"
                    + "Priya: You're welcome."},
            {"At the Doctor's", "Doctor: What seems to be the problem?\n"
                    + "Sunil: I have had a fever and a headache since yesterday.\n"
                    + "Doctor: Let me check your temperature. It is a little high.\n"
                    + "Sunil: Is it serious?\n"
                    + "Doctor: No. Take this medicine twice a day and drink plenty of water."},
            {"Making Plans", "Neha: Are you free this Sunday?\n"
                    + "Kiran: Yes, I am. Why?\n"
                    + "Neha: Let's watch a film in the evening.\n"
                    + "Kiran: Good idea! Which one?\n"
                    + "Neha: The new comedy. It starts at six.\n"
                    + "Kiran: Great, I'll meet you there at half past five."}
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.en_glish_frg_home, container, false);
        ArrayList<da_ily_Model> conversations = new ArrayList<>();
        for (int i = 0; i < Data.length; i++) {
            da_ily_Model model = new da_ily_Model();
            model.setNoHome(i + 1);
            model.setTitleHome(Data[i][0]);
            conversations.add(model);
        }
        ((ListView) view.findViewById(R.id.lv_Home)).setAdapter(new da_ily_HomeContentAda(getActivity(), conversations));
        return view;
    }
}
