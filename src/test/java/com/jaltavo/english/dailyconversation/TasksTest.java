/*
 * Tests the daily conversation tasks on the home activity under Robolectric. Each test signs in
 * and waits until the TASK_PREF store holds a total of 2 tasks. It then opens the first
 * conversation, whose list shows the tasks. Opening a task shows its banner, and looper time is
 * advanced to run the impression countdowns. Progress is read back from TASK_PREF and INST_PREF
 * keys, which end in the task number. Click and install results are checked through the toasts the
 * backend's replies produce.
 */
package com.jaltavo.english.dailyconversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Receiver;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_local_data;
import com.jaltavo.english.dailyconversation.en_glish_frg.en_glish_Home_frg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class TasksTest extends AppTest {

    /** Signs in, waits for the day's tasks, opens the first conversation's task list. */
    private static en_glish_HomeAct openConversation(ActivityController<en_glish_HomeAct> controller) throws Exception {
        en_glish_HomeAct home = controller.get();
        // Waiting on ENG_TOTAL_TASK means the day's task list has been fetched and stored, not
        // just that the screen exists.
        idleUntil(() -> da_ily_local_data.getInteger(home, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TOTAL_TASK) == 2);
        ListView conversations = home.findViewById(R.id.lv_Home);
        // The row is built by getView with no view to reuse, and its rl_Main child is clicked
        // rather than making a ListView item click.
        conversations.getAdapter().getView(0, null, conversations).findViewById(R.id.rl_Main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Opens a task from the conversation's list and lets its banner load. */
    private static void openTask(en_glish_HomeAct home, int row) {
        ListView tasks = home.findViewById(R.id.lv_Home);
        // Position and id are both set to the row index.
        tasks.performItemClick(tasks.getAdapter().getView(row, null, tasks), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int impressions(Context context, int task) {
        // The keys are ENG_SUCCESS_IMP with the task number appended. For example, task 1 is read
        // from ENG_SUCCESS_IMP + 1.
        return da_ily_local_data.getInteger(context, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_SUCCESS_IMP + task);
    }

    private static void touchBanner(en_glish_HomeAct home) {
        ((ViewGroup) home.findViewById(R.id.rv_banner)).getChildAt(0).performClick();
    }

    @Test
    public void conversationOpensTheDaysTasksWithProgress() throws Exception {
        en_glish_HomeAct home = openConversation(signIn());
        assertEquals(en_glish_Home_frg.Data[0][0], home.getTitle().toString());
        ListView tasks = home.findViewById(R.id.lv_Home);
        assertEquals("Task 1 (click): 0/3 impressions", tasks.getAdapter().getItem(0));
        assertEquals("Task 2 (install): 0/3 impressions", tasks.getAdapter().getItem(1));
    }

    @Test
    public void countdownsRecordImpressionsUntilTheClickMessage() throws Exception {
        en_glish_HomeAct home = openConversation(signIn());
        openTask(home, 0);
        assertEquals(en_glish_Home_frg.Data[0][1], ((TextView) home.findViewById(R.id.tv_Desc)).getText().toString());
        // Each pass advances 11 seconds so that one countdown can finish. It then waits until the
        // stored count reaches that pass's number, 1, then 2, then 3, and idles one more second
        // before the next countdown. After the third impression, the counter shows click_msg.
        for (int done = 1; done <= 3; done++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            final int expected = done;
            idleUntil(() -> impressions(home, 1) == expected);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(home.getString(R.string.click_msg), ((TextView) home.findViewById(R.id.tv_Counter)).getText().toString());
    }

    @Test
    public void touchedAdOfAClickTaskIsPostedOnReturn() throws Exception {
        ActivityController<en_glish_HomeAct> controller = signIn();
        en_glish_HomeAct home = openConversation(controller);
        openTask(home, 0);
        touchBanner(home);
        // Pausing and resuming stands for leaving to the touched ad and coming back. The click is
        // only posted when the activity resumes.
        controller.pause().resume();
        idleUntilToast("Click recorded");
        assertTrue(da_ily_local_data.getBoolean(home, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_IS_VALID_CLICK + 1));
    }

    @Test
    public void installAfterATouchedAdReachesHomeAndIsRecorded() throws Exception {
        en_glish_HomeAct home = openConversation(signIn());
        openTask(home, 1);
        touchBanner(home);

        // Robolectric's manifest receivers match actions only, so the broadcast is handed over here.
        new da_ily_Receiver().onReceive(home.getApplication(), new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        Intent reported = shadowOf(home.getApplication()).getNextStartedActivity();
        // Task 2 is the install task, the second row. The receiver must start the home activity
        // with that id.
        assertEquals(2, reported.getIntExtra("task_Id", -1));
        // A new home activity is built from the reported intent, and it posts the install.
        Robolectric.buildActivity(en_glish_HomeAct.class, reported).setup();
        idleUntilToast("Install of (unknown) recorded");
        // After the install is recorded, ENG_IS_INSTALL_ALLOWED in INST_PREF is set to -1.
        assertEquals(-1, da_ily_local_data.getInteger(home, da_ily_local_data.INST_PREF, da_ily_local_data.ENG_IS_INSTALL_ALLOWED));
    }
}
