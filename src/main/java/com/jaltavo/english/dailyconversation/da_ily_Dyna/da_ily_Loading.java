/*
 * Shows and dismisses a modal spinner dialog. Show builds a title-less, transparent,
 * non-cancelable dialog from da_ily_cst_dialog, starts its RotateLoading and sizes the window to
 * wrap content. Hide cancels a showing dialog and always returns null, so callers can write pd =
 * Hide(pd).
 */
package com.jaltavo.english.dailyconversation.da_ily_Dyna;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.jaltavo.english.dailyconversation.R;
import com.victor.loading.rotate.RotateLoading;

public class da_ily_Loading {

    public static Dialog Hide(Dialog pd) {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.cancel();
            }
        }
        return null;
    }

    public static Dialog Show(Activity activity) {
        final Dialog pd = new Dialog(activity);
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        pd.setContentView(R.layout.da_ily_cst_dialog);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pd.setCancelable(false);
        ((RotateLoading) pd.findViewById(R.id.dl_loading)).start();
        // The current attributes are copied and changed to wrap content, then applied after the
        // first show, once the window is on screen; show is called again after that.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(pd.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pd.show();
        pd.getWindow().setAttributes(params);
        pd.show();
        return pd;
    }

}
