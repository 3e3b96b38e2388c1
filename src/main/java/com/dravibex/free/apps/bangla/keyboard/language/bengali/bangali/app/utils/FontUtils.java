package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class FontUtils {

    /**
     * Loads the font asset and puts it into the Typeface static field of the given name (e.g.
     * "DEFAULT"), so text drawn in that default uses it.
     */
    public static void applyFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontUtils", "Can not set font " + fontAssetName, e);
        }
    }
}
