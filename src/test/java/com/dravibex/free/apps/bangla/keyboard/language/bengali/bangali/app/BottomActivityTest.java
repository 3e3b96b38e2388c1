/*
 * Drives BottomActivity under Robolectric through launch, its bottom tabs, the back-press exit
 * dialog and the promo screen. It checks the screen shown, the Intents started, toasts and the
 * stored "counter" value. Helpers launch with frames paused and then move the main looper in 16 ms
 * steps, so work queued behind layout runs while animations do not loop forever. The back-press
 * tests depend on the network: with none, every back shows the exit dialog; with the default
 * network, the counter reads "1", then "0", and the third press starts the promo activity instead
 * of showing a dialog.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BottomActivityTest {
    /**
     * The package name is used for the keyboard's component name and for the expected store links.
     */
    static final String PKG = BottomActivity.class.getPackage().getName();
    /**
     * Expected inside the shared text; the package name makes it point to this app's own listing.
     */
    static final String STORE = "play.google.com/store/apps/details?id=" + PKG;

    /** Frames then come only as the clock moves: the switch screen's flash never ends. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Moves the clock frame by frame, so that animations and the messages held behind a layout pass run. */
    static void advance(int millis) {
        // Each step is about one 60 Hz frame. advance(100) runs 7 steps (time 0, 16, ..., 96), so
        // 112 ms pass, not exactly 100.
        for (int time = 0; time < millis; time += 16) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static void settle() {
        advance(100);
    }

    static BottomActivity launch(Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible;
        // settle then lets queued layout work finish before the fragment is looked up.
        BottomActivity activity = Robolectric.buildActivity(BottomActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    static void enableKeyboard() {
        InputMethodManager manager = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service name must match the keyboard service class so the activity finds its own
        // keyboard. Listing it as enabled as well is what moves launch from the enable screen to
        // the switch screen.
        List<InputMethodInfo> list = Collections.singletonList(new InputMethodInfo(PKG, PKG + ".keyboard.LanguageKeyboardService", "Bangla", null));
        shadowOf(manager).setInputMethodInfoList(list);
        shadowOf(manager).setEnabledInputMethodInfoList(list);
    }

    static Intent nextStarted() {
        // Removes and returns the oldest unread started Intent, so each call sees the next one; it
        // returns null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Fragment screen(BottomActivity activity) {
        // The fragment currently in the frame layout, which is the screen on display.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static void tap(BottomActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Presses back and returns the dialog it newly showed, or null. */
    private static AlertDialog back(BottomActivity activity) {
        // Recorded first so that an older dialog is not mistaken for one this press showed.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before ? null : (AlertDialog) dialog;
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        settle();
    }

    private static String counter() {
        // Gives an empty string when the counter has never been written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("counterad", 0).getString("counter", "");
    }

    private static AdActivity_ promoWithCounter(String value) {
        // commit() writes synchronously, so the activity built on the next line reads this value.
        RuntimeEnvironment.getApplication().getSharedPreferences("counterad", 0).edit().putString("counter", value).commit();
        return Robolectric.buildActivity(AdActivity_.class).setup().get();
    }

    @Test
    public void launchShowsEnableSwitchOrSettingsScreen() {
        // With no keyboard enabled, a plain launch shows the enable screen and the "settings"
        // extra shows settings; once the keyboard is enabled, a plain launch shows the switch
        // screen.
        assertTrue(screen(launch(null)) instanceof EnableKeyboardFragment);
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), BottomActivity.class).putExtra("val", "settings");
        assertTrue(screen(launch(settings)) instanceof SettingsFragment);
        enableKeyboard();
        assertTrue(screen(launch(null)) instanceof SwitchKeyboardFragment);
    }

    @Test
    public void bottomTabsOpenSettingsHomeShareAndMoreApps() {
        BottomActivity activity = launch(null);
        tap(activity, R.id.navigation_setting);
        assertTrue(screen(activity) instanceof SettingsFragment);
        // Captured before going home; assertNotSame then proves the home tab replaced the
        // Typeface.DEFAULT field with a loaded font.
        Typeface before = Typeface.DEFAULT;
        tap(activity, R.id.navigation_home);
        assertTrue(screen(activity) instanceof EnableKeyboardFragment);
        assertNotSame(before, Typeface.DEFAULT);
        tap(activity, R.id.navigation_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        // With this on, a start that resolves to no activity fails, so the more-apps tap finds no
        // store app and shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(activity, R.id.navigation_more);
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithoutNetworkAlwaysShowsExitDialogWhoseButtonsRateAndFinish() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BottomActivity activity = launch(null);
        // The neutral button starts a market Intent for this app; the negative button leaves the
        // activity open; the positive button finishes it without starting anything.
        press(back(activity), BUTTON_NEUTRAL);
        assertEquals("market://details?id=" + PKG, nextStarted().getDataString());
        press(back(activity), BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        press(back(activity), BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void backWithNetworkOpensPromoOnThirdPress() {
        BottomActivity activity = launch(null);
        // Robolectric's default network counts as connected, so each back press goes through the
        // counter.
        press(back(activity), BUTTON_NEGATIVE);
        assertEquals("1", counter());
        press(back(activity), BUTTON_NEGATIVE);
        assertEquals("0", counter());
        // Null means this press showed no new dialog; the promo activity was started instead.
        assertNull(back(activity));
        assertEquals(AdActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void promoScreenTurnsCounterInstallsAndCloses() {
        // Opening the promo screen turns "0" into "1"; the next test shows that any other value
        // becomes "0".
        AdActivity_ promo = promoWithCounter("0");
        assertEquals("1", counter());
        promo.findViewById(R.id.install).performClick();
        // Install starts a market Intent for the package named in the expected string.
        assertEquals("market://details?id=com.neontechs.batteryhealthdoctor", nextStarted().getDataString());
        promo.findViewById(R.id.close).performClick();
        assertTrue(promo.isFinishing());
    }

    @Test
    public void promoScreenTurnsAnyOtherCounterToZero() {
        promoWithCounter("5");
        assertEquals("0", counter());
    }
}
