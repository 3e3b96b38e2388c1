/*
 * Offers rows to pick the active input method, open settings, share the app and browse more apps.
 * onCreateView loads an interstitial, starts looping animations and attaches a listener to each
 * row, and every row click sets the static settingsClicked flag to true before acting. The switch
 * row either calls the ad's b() or opens the system input method picker. The ad listener's c()
 * callback opens the picker and requests another ad. isDefaultKeyboard checks, through
 * isComponentInPackage, whether the system default input method belongs to this package.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.InterstitialAd;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsPreferences;

import java.util.ArrayList;

public class SwitchKeyboardFragment extends Fragment implements YoYo.AnimatorCallback {
    /**
     * Static, so it outlives any one fragment; rows here only set it to true, and nothing in this
     * class clears it.
     */
    public static Boolean settingsClicked = false;
    SettingsPreferences keyboardPrefs;
    ImageView handImage;
    InputMethodManager inputMethodManager;
    LinearLayout moreAppsLayout;
    LinearLayout settingsLayout;
    ArrayList<String> shuffleFruits = new ArrayList<>();
    LinearLayout switchDetailsLayout;
    LinearLayout switchIconLayout;
    LinearLayout switchLayout;
    LinearLayout shareLayout;
    TextView text1;
    TextView text2;
    int retry = 0;
    int i = 0;
    /**
     * Created and loaded for each new view in onCreateView; the switch row and its ad listener use
     * it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Returns false for a null or empty component. Otherwise it must be flattened, such as
     * "com.example/.Ime", whose package "com.example" is compared with packageName. A string without "/"
     * makes unflattenFromString return null.
     */
    public static boolean isComponentInPackage(String component, String packageName) {
        return !TextUtils.isEmpty(component) && ComponentName.unflattenFromString(component).getPackageName().equals(packageName);
    }

    public static SwitchKeyboardFragment newInstance() {
        return new SwitchKeyboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        this.keyboardPrefs = new SettingsPreferences(getContext());
        View rootView = layoutInflater.inflate(R.layout.khmerkeyboard_activity_keyboad_switch, viewGroup, false);
        this.handImage = (ImageView) rootView.findViewById(R.id.act_keyboard_switch_iv_hand);
        // The hand image pulses 100 times, starting after a 1000 ms delay.
        YoYo.with(Techniques.Pulse).repeat(100).delay(1000L).playOn(this.handImage);
        this.text1 = (TextView) rootView.findViewById(R.id.text1);
        this.text2 = (TextView) rootView.findViewById(R.id.text2);
        // Forces text1 visible whatever the layout says; text2 keeps the visibility the layout
        // gives it.
        this.text1.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomInLeft).repeat(0).pivot(0.0f, 100.0f).delay(1000L).playOn(this.text1);
        YoYo.with(Techniques.ZoomInRight).repeat(0).pivot(100.0f, 1.0f).delay(1000L).playOn(this.text2);
        this.switchLayout = (LinearLayout) rootView.findViewById(R.id.layout_switch);
        this.switchDetailsLayout = (LinearLayout) rootView.findViewById(R.id.layout_switch_details);
        this.switchIconLayout = (LinearLayout) rootView.findViewById(R.id.layout_switch_icon);
        this.settingsLayout = (LinearLayout) rootView.findViewById(R.id.keyboard_settings);
        this.shareLayout = (LinearLayout) rootView.findViewById(R.id.keyboard_themes);
        this.moreAppsLayout = (LinearLayout) rootView.findViewById(R.id.more_apps);
        new RateDialog(getActivity(), 6);
        // Must come after switchLayout is assigned above, or startFlashAnimation finds it null and
        // skips the flash.
        startFlashAnimation();
        // Logs "true" or "false" under the tag "TAG" for whether this app is the default keyboard;
        // the result is not used otherwise.
        Log.d("TAG", isDefaultKeyboard(getActivity()) ? "true" : "false");
        this.switchLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Set before any ad or picker call, so it is true even if neither opens.
                SwitchKeyboardFragment.settingsClicked = true;
                // When a() is true only b() runs here and the picker waits for the listener's c()
                // callback; otherwise the picker opens now.
                if (SwitchKeyboardFragment.this.interstitialAd.a()) {
                    SwitchKeyboardFragment.this.interstitialAd.b();
                } else {
                    SwitchKeyboardFragment.this.showInputMethodPicker();
                }
                SwitchKeyboardFragment.this.interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    public void b() {
                    }

                    public void d() {
                    }

                    public void a(int i) {
                    }

                    public void a() {
                    }

                    public void c() {
                        SwitchKeyboardFragment.this.showInputMethodPicker();
                        SwitchKeyboardFragment.this.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                    }
                });
            }
        });
        // The other three rows use the named inner listener classes below, and none of them
        // touches the interstitial.
        this.settingsLayout.setOnClickListener(new SettingsClickListener());
        this.shareLayout.setOnClickListener(new ShareClickListener());
        this.moreAppsLayout.setOnClickListener(new MoreAppsClickListener());
        return rootView;
    }

    @Override
    public void call(Animator animator) {
        startFlashAnimation();
    }

    // Ends the flash loop with the view; onCreateView starts it again with the next view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.switchLayout = null;
    }

    // Restarts itself through call() when the flash ends, so it loops
    private void startFlashAnimation() {
        // Skips the flash until onCreateView has assigned switchLayout, and once the view is gone.
        if (this.switchLayout != null) {
            // For example, a 3500 ms flash ends, call() runs, and if switchLayout is still set
            // another 3500 ms flash starts on the same row.
            YoYo.with(Techniques.Flash).onEnd(this).duration(3500).repeat(1).playOn(this.switchLayout);
        }
    }

    /**
     * Reads Settings.Secure.DEFAULT_INPUT_METHOD, a flattened component string, and tests its
     * package; a null or empty value gives false.
     */
    public static boolean isDefaultKeyboard(Context context) {
        return isComponentInPackage(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD), context.getPackageName());
    }

    private void showInputMethodPicker() {
        // Looks up the service on every call; getActivity() must not be null, so this only works
        // while the fragment is attached.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.inputMethodManager != null) {
            this.inputMethodManager.showInputMethodPicker();
        }
    }

    /**
     * Attached to shareLayout. Opens a plain-text share chooser whose text ends with this app's
     * package name.
     */
    class ShareClickListener implements View.OnClickListener {
        public void onClick(View view) {
            SwitchKeyboardFragment.settingsClicked = true;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The running package name is appended to a store link, so the shared text always
            // points at this build's own package.
            String shareBody = "Download soft keyboard from the below link : \n http://play.google.com/store/apps/details?id=" + SwitchKeyboardFragment.this.getActivity().getPackageName();
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            SwitchKeyboardFragment.this.startActivity(Intent.createChooser(intent, "Sharing Option"));
        }
    }

    /**
     * Attached to moreAppsLayout; it opens a store developer page with ACTION_VIEW, and if no app
     * can handle it, the caught ActivityNotFoundException shows a toast instead.
     */
    class MoreAppsClickListener implements View.OnClickListener {
        public void onClick(View view) {
            SwitchKeyboardFragment.settingsClicked = true;
            try {
                SwitchKeyboardFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer%20Studio&hl=en")));
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(SwitchKeyboardFragment.this.getActivity(), "Unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Attached to settingsLayout; unlike the switch row, it goes straight to BottomActivity with
     * no ad step.
     */
    class SettingsClickListener implements View.OnClickListener {
        public void onClick(View view) {
            SwitchKeyboardFragment.settingsClicked = true;
            // BottomActivity opens on its settings screen when the intent carries a "val" extra.
            SwitchKeyboardFragment.this.startActivity(new Intent(SwitchKeyboardFragment.this.getActivity(), BottomActivity.class).putExtra("val", "settings"));
        }
    }
}
