/*
 * Settings screen that opens straight into one preference fragment loaded from an XML resource,
 * with no headers list. getIntent injects that fragment's name, isValidFragment admits only that
 * name, and onPostCreate puts a toolbar above the list whose navigation button finishes the
 * activity.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.R;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.base.BasePreferenceFragment;

public class ImePreferences extends PreferenceActivity {

    /**
     * PreferenceActivity reads its launch intent to decide what to show, so returning a copy with
     * these extras opens LanguageSettingsFragment directly, whatever the caller put in the intent.
     */
    @Override
    public Intent getIntent() {
        Intent modIntent = new Intent(super.getIntent());
        modIntent.putExtra(EXTRA_SHOW_FRAGMENT, LanguageSettingsFragment.class.getName());
        modIntent.putExtra(EXTRA_NO_HEADERS, true);
        return modIntent;
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return LanguageSettingsFragment.class.getName().equals(fragmentName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_name);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View content = findViewById(android.R.id.list);
        // Climbs three parents from the framework's list view and casts the result to
        // LinearLayout, so this depends on the platform's PreferenceActivity layout and throws
        // ClassCastException if that hierarchy differs.
        LinearLayout root = (LinearLayout) content.getParent().getParent().getParent();
        // Passing root with attach set to false gives the toolbar the parent's layout params;
        // addView at index 0 then places it above the list.
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.khmerkeyboard_toolbar, root, false);
        root.addView(bar, 0);
        bar.setNavigationOnClickListener(new BackClickListener());
    }



    public static class LanguageSettingsFragment extends BasePreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitleResId(R.string.language_selection_title);
            setSummaryResId(R.string.select_language);
            addPreferencesFromResource(R.xml.ime_preferences);

        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();

        }
    }
}
