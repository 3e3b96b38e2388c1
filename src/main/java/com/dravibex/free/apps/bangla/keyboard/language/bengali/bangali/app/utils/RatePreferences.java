/*
 * Stores a counter and a rated flag in a private SharedPreferences file named by prefsFileKey,
 * with each setter writing through apply.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePreferences {

    private static String prefsName = "Keyboard_MyPrefs";

    private static String prefsFileKey = "prefsFile";

    private static String countKey = "count";

    private static String ratedKey = "isAppRated";

    Context context;

    SharedPreferences prefs;

    SharedPreferences.Editor editor;

    public RatePreferences(Context context) {

        this.context = context;

        prefs = context.getSharedPreferences(prefsFileKey, Context.MODE_PRIVATE);

        editor = prefs.edit();
    }



    public void incrementCount() {
        editor.putInt(countKey, getCount()+1);
        editor.apply();
    }
    public void setAppRated(boolean appRated) {
        editor.putBoolean(ratedKey, appRated);
        editor.apply();
    }


    /**
     * Defaults to 1 when nothing is stored, so the first incrementCount saves 2; apply updates the
     * in-memory values at once, so the next read sees it.
     */
    public int getCount() {
        return prefs.getInt(countKey,1);
    }

    public boolean isAppRated() {
        return prefs.getBoolean(ratedKey, false);
    }

}
