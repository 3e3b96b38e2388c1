package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.base;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.keyboard.LanguageKeyboardService;

/**
 * Puts one preference at the top of the screen, titled and summarised by its subclass. Tapping it
 * opens the system's input-method subtype settings for this keyboard, where its languages are
 * picked.
 */
public abstract class BasePreferenceFragment extends PreferenceFragment {

    private Preference languagePreference;

    public void setTitleResId(int resId) {
        getLanguagePreference().setTitle(resId);
    }

    public void setSummaryResId(int resId) {
        getLanguagePreference().setSummary(resId);
    }

    private Preference getLanguagePreference() {
        if (languagePreference == null) {
            setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));
            languagePreference = new Preference(getActivity());
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
            intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID,
                    new ComponentName(getActivity(), LanguageKeyboardService.class).flattenToShortString());
            languagePreference.setIntent(intent);
            getPreferenceScreen().addPreference(languagePreference);
        }
        return languagePreference;
    }
}
