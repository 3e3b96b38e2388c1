/*
 * Hosts the main keyboard screen. A bottom navigation bar swaps fragments into R.id.frame_layout
 * and opens share and store intents, and each back press passes through an ad gate before the exit
 * dialog. On creation, an intent extra "val" selects the settings fragment. Otherwise
 * isKeyboardEnabled chooses between the switch-keyboard and enable-keyboard fragments, the same
 * choice the home tab repeats. onBackPressed and AdActivity_ take turns rewriting the "counterad"
 * preference, and together they decide whether back shows the exit dialog or the promotion screen.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsFragment;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils.FontUtils;

import java.util.List;

public class BottomActivity extends AppCompatActivity
{

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Holds the fragment last placed in the frame. onCreate and the home and settings tabs assign
     * it before committing a replace.
     */
    Fragment currentFragment = null;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khmerkeyboard);

        // This must be created before any back press, because onBackPressed dereferences adHelper.
        adHelper = new AdHelper(this);


        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navListener);


        Intent intent = getIntent();
        // Any non-null "val" extra opens settings. Only its presence matters; its content is never
        // read.
        String val = intent.getStringExtra("val");
        if (val != null)
            currentFragment = SettingsFragment.newInstance();
        else if (isKeyboardEnabled())
            currentFragment= SwitchKeyboardFragment.newInstance();
        else
            currentFragment= EnableKeyboardFragment.newInstance();


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so only one of these fragments sits in frame_layout at a time.
        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener()
    {
        @Override
        public boolean onNavigationItemSelected(MenuItem item)
        {
            // Home and settings break out to the shared fragment replace below. Share, more and
            // unknown ids return early, so the shown fragment stays as it was. Returning true
            // keeps the tapped item displayed as selected.
            switch (item.getItemId())
            {
                case R.id.navigation_home:
                    firebaseAnalytics = FirebaseAnalytics.getInstance(BottomActivity.this);
                    // The RateDialog constructor decides by itself whether to appear. With
                    // threshold 6 it shows when the stored count is 0, 6, 12 and so on, until the
                    // app is marked rated.
                    new RateDialog(BottomActivity.this, 6);

                    FontUtils.applyFont(BottomActivity.this,"DEFAULT","fonts/simpo.ttf");
                    // The check runs again on each tap, so a keyboard enabled in system settings
                    // in the meantime leads to the switch fragment.
                    if (isKeyboardEnabled())
                        currentFragment = SwitchKeyboardFragment.newInstance();
                    else
                        currentFragment = EnableKeyboardFragment.newInstance();
                    break;

                case R.id.navigation_setting:
                    currentFragment = SettingsFragment.newInstance();
                    break;

                case R.id.navigation_share:

                    SwitchKeyboardFragment.settingsClicked = true;
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The link is built from this app's own package name at runtime rather than a
                    // fixed id.
                    String shareBody = "Download Bangla Keyboard for free : \n http://play.google.com/store/apps/details?id=" + getPackageName();
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // createChooser makes the system show the target picker every time instead of
                    // using a remembered default.
                    startActivity(Intent.createChooser(sharingIntent, "Sharing Option"));
                    return true;

                case R.id.navigation_more:
                    SwitchKeyboardFragment.settingsClicked = true;
                    // If nothing can open the link, a toast is shown. Unlike the rate listener,
                    // there is no second URI to fall back on.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(BottomActivity.this, "Unable to find market app", Toast.LENGTH_LONG).show();
                    }

                    return true;

                default:
                    return true;
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout, currentFragment);
            transaction.commit();
            return true;
        }

    };

    String packageName;
    InputMethodManager inputMethodManager;

    /**
     * Returns true when any enabled input method belongs to this package, meaning the user has
     * switched this keyboard on in system settings. It does not check whether it is the currently
     * selected keyboard. As a side effect, it stores packageName and inputMethodManager in fields.
     */
    public boolean isKeyboardEnabled()
    {
        packageName = getPackageName();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        List<InputMethodInfo> enabledInputPackageNames = inputMethodManager.getEnabledInputMethodList();
        for (InputMethodInfo enabledInputMethodInfo : enabledInputPackageNames)
        {
            if (enabledInputMethodInfo.getPackageName().equals(packageName))
            {
                return true;
            }
        }
        return false;
    }
    AdHelper adHelper;
    public void showExitDialog(){
        // setCancelable(false) means back or an outside tap cannot dismiss the dialog. The user
        // must pick Ok (finish), No (dismiss only) or Rate us (store page).
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Ok", new ExitClickListener())
                .setNegativeButton("No", new CancelClickListener())
                .setNeutralButton("Rate us", new RateClickListener());

        AlertDialog actualDialog = alertDialog.create();

        actualDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Once adHelper allows an ad, the "counterad" string decides. An empty value is set to "1"
        // and the exit dialog shows; "1" becomes "0" and the dialog shows; any other number opens
        // AdActivity_ instead.
        if (adHelper.shouldShowAd()) {
            // Worked cycle with AdActivity_: "" becomes "1" and the dialog shows; "1" becomes "0"
            // and the dialog shows; "0" opens the promotion, which stores "1"; then "1" becomes
            // "0" with the dialog, and "0" opens the promotion again. After the first press, back
            // alternates between the exit dialog and the promotion.
            SharedPreferences sharedPreferences = getSharedPreferences("counterad", MODE_PRIVATE);
            if (sharedPreferences.getString("counter", "").equals("")) {
                SharedPreferences.Editor mEditor = sharedPreferences.edit();
                mEditor.putString("counter", "1");
                mEditor.apply();
            } else {
                String myString = sharedPreferences.getString("counter", "");
                Integer myInt = Integer.parseInt(myString);
                if (myInt == 1) {
                    SharedPreferences.Editor mEditor = sharedPreferences.edit();
                    mEditor.putString("counter", String.valueOf(0));
                    mEditor.apply();
                } else {
                    startActivity(new Intent(BottomActivity.this, AdActivity_.class));
                    // return skips showExitDialog, so this press shows the promotion instead of
                    // the dialog, and this activity stays open underneath.
                    return;
                }
            }
        }
        showExitDialog();
    }

    /**
     * Finishes this activity only; other activities in the task are left alone.
     */
    class ExitClickListener implements android.content.DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }

    /**
     * Uses the same market-then-https fallback as AdActivity_, but for this app's own package.
     */
    class RateClickListener implements android.content.DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    /**
     * The body is empty because an AlertDialog button already dismisses its dialog, so "No" needs
     * nothing more.
     */
    class CancelClickListener implements android.content.DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }
}
