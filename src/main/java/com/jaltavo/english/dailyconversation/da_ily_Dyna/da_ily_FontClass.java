package com.jaltavo.english.dailyconversation.da_ily_Dyna;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class da_ily_FontClass {

    private static Typeface typeface;

    public static class getFont {

        /** Sets the app's font on every text view under the given view. */
        public static void allowView(Context context, View view) {
            if (view instanceof TextView) {
                if (typeface == null) {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
                }
                ((TextView) view).setTypeface(typeface);
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    allowView(context, group.getChildAt(i));
                }
            }
        }
    }
}
