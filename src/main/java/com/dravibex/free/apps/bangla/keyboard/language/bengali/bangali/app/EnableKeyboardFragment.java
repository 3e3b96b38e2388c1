/*
 * Shows a setup screen that leads the user to the system input method settings to switch on this
 * app's keyboard. onCreateView starts an interstitial load, builds the animated views and wires
 * the enable row. Tapping the row plays a shake, then either calls the ad's b() or opens the
 * settings screen at once and sends a broadcast to Keyboard_DialogReceiver. The ad listener's c()
 * callback repeats that settings-and-broadcast step and requests another ad. On return from
 * settings, onActivityResult starts BottomActivity and finishes the host activity only if an
 * enabled input method belongs to this package.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.InterstitialAd;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsPreferences;

public class EnableKeyboardFragment extends Fragment {
    /**
     * Created and first loaded in onCreateView; the row's click handler and its ad listener both
     * read it, and that handler can only run after the view exists.
     */
    private InterstitialAd interstitialAd;
    private Animation zoomAnimation;
    private ImageView keyboardHandImageView;
    SettingsPreferences keyboardPrefs;
    TextView titleView;
    TextView subtitleView;
    int retry = 0;

    public static EnableKeyboardFragment newInstance() {
        return new EnableKeyboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A new ad object and load request are made each time the view is created, so a recreated
        // view never reuses an earlier ad.
        this.interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        View rootView = layoutInflater.inflate(R.layout.khmerkeyboard_activity_keyboard_enable, viewGroup, false);
        this.keyboardHandImageView = (ImageView) rootView.findViewById(R.id.act_keyboard_iv_hand);
        keyboardPrefs = new SettingsPreferences(getContext());
        this.zoomAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        // The hand image starts pulsing after a 2000 ms delay and repeats 100 times.
        YoYo.with(Techniques.Pulse).delay(2000).repeat(100).playOn(this.keyboardHandImageView);
        new RateDialog(getActivity(), 6);
        final RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_enable);
        // The row's real action runs from the onEnd callback, so it waits for the 700 ms Tada
        // shake to finish rather than firing on the tap itself.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                YoYo.with(Techniques.Tada).onEnd(new YoYo.AnimatorCallback() {
                    public void call(Animator animator) {
                        // When a() is true only b() runs here, and opening settings is left to the
                        // listener's c() callback below; otherwise settings opens at once.
                        if (EnableKeyboardFragment.this.interstitialAd.a()) {
                            EnableKeyboardFragment.this.interstitialAd.b();
                        } else {
                            // Request code 0 must match the check in onActivityResult, which
                            // decides whether to leave this screen.
                            EnableKeyboardFragment.this.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                            // An explicit broadcast addressed by class to Keyboard_DialogReceiver,
                            // carrying the action "com.receiver.dialog".
                            Intent intent = new Intent(EnableKeyboardFragment.this.getActivity(), Keyboard_DialogReceiver.class);
                            intent.setAction("com.receiver.dialog");
                            EnableKeyboardFragment.this.getActivity().sendBroadcast(intent);
                        }
                        // Each click sets a fresh listener on the shared ad object.
                        EnableKeyboardFragment.this.interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            public void b() {
                            }

                            public void d() {
                            }

                            public void a(int i) {
                            }

                            public void a() {
                            }

                            // Does the same as the else branch above, then requests a new ad for
                            // later clicks.
                            public void c() {
                                EnableKeyboardFragment.this.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                                Intent intent = new Intent(EnableKeyboardFragment.this.getActivity(), Keyboard_DialogReceiver.class);
                                intent.setAction("com.receiver.dialog");
                                EnableKeyboardFragment.this.getActivity().sendBroadcast(intent);
                                EnableKeyboardFragment.this.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }
                        });
                    }
                }).duration(700).repeat(1).playOn(relativeLayout);
            }
        });
        this.titleView = (TextView) rootView.findViewById(R.id.text1);
        this.subtitleView = (TextView) rootView.findViewById(R.id.text2);
        // Both captions zoom in from opposite sides after a 1000 ms delay and play once, since
        // repeat is 0.
        YoYo.with(Techniques.ZoomInLeft).repeat(0).pivot(0.0f, 100.0f).delay(1000L).playOn(this.titleView);
        YoYo.with(Techniques.ZoomInRight).repeat(0).pivot(100.0f, 1.0f).delay(1000L).playOn(this.subtitleView);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An activity that finishes without setting a result reports RESULT_CANCELED, which is how
        // a return from the settings screen arrives here; any other request code or result is
        // ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_CANCELED) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only enabled input methods are listed, so a package match means this app's keyboard
            // is switched on; with no match the fragment stays and the user can tap the row again.
            for (InputMethodInfo inputMethodInfo : inputMethodManager.getEnabledInputMethodList()) {
                if (inputMethodInfo.getPackageName().equals(getActivity().getPackageName())) {
                    startActivity(new Intent(getActivity(), BottomActivity.class));
                    getActivity().finish();
                }
            }
        }
    }
}
