/*
 * Wraps one private SharedPreferences file of keyboard settings. Each setter puts one value
 * through the single editor made in the constructor and then calls apply(), so readers see the
 * change at once while it is written to disk in the background. Each getter reads the file and
 * returns a fixed default when the key is missing.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPreferences {
    private static final String TAG = "com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.a";
    private final String customThemeKey = "isCustomTheme";
    private final String themeKey = "theme";
    Context context;
    /**
     * One editor is reused for every write; because each setter applies at once, no change waits
     * on a later call.
     */
    SharedPreferences.Editor editor;
    SharedPreferences preferences;

    public SettingsPreferences(Context context) {
        this.context = context;
        // All values live in this file name, so changing it drops every saved setting.
        preferences = context.getSharedPreferences("urdudictionary.com.devuser.mykeyboard.prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getLastOpenedKeyboard() {
        // Returns "urdu" when no keyboard has been stored.
        return preferences.getString("lastOpenedKeyboard", "urdu");
    }

    public void setLastOpenedKeyboard(String lastOpenedKeyboard) {
        editor.putString("lastOpenedKeyboard", lastOpenedKeyboard);
        editor.apply();
    }

    public void setCustomTheme(boolean isCustomTheme) {
        editor.putBoolean(customThemeKey, isCustomTheme);
        editor.apply();
    }

    public boolean isCustomTheme() {
        return preferences.getBoolean(customThemeKey, false);
    }

    public String getTheme() {
        return preferences.getString(themeKey, "ic_9");
    }

    public void setTheme(String theme) {
        editor.putString(themeKey, theme);
        editor.apply();
    }

    public void setKeySoundEnable(boolean enable) {
        editor.putBoolean("isKeySoundEnable", enable);
        editor.apply();
    }

    public void setKeyVibrateEnable(boolean enable) {
        editor.putBoolean("isKeyVibrateEnable", enable);
        editor.apply();
    }

    public void setSuggestionsEnable(boolean enable) {
        editor.putBoolean("isSuggestionsEnable", enable);
        editor.apply();
    }

    public void setTextColor(String textColor) {
        editor.putString("textColor", textColor);
        editor.apply();
    }

    /**
     * Returns null when no font name has been stored.
     */
    public String getFontName() {
        return preferences.getString("fontName", null);
    }

    /**
     * Null until a sound is chosen; the sound settings screen stores names such as "water.mp3".
     */
    public String getSoundName() {
        return preferences.getString("soundName", null);
    }

    public void setSoundName(String soundName) {
        editor.putString("soundName", soundName);
        editor.apply();
    }

    /**
     * Sound, vibration and suggestions all read as enabled (true) until a setter has written
     * false.
     */
    public boolean isKeySoundEnable() {
        return preferences.getBoolean("isKeySoundEnable", true);
    }

    public boolean isKeyVibrateEnable() {
        return preferences.getBoolean("isKeyVibrateEnable", true);
    }

    public boolean isSuggestionsEnable() {
        return preferences.getBoolean("isSuggestionsEnable", true);
    }
}
