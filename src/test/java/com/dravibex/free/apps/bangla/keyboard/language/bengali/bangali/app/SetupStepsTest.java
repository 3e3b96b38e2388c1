/*
 * Drives BottomActivity's setup screen under Robolectric through helpers shared with
 * BottomActivityTest, which launch the activity, read the next started intent, settle pending work
 * and move the clock. The tests cover the enable step and its dialog, and the switch step's
 * picker, settings and share rows. They also check that the switch row's flashing stops after
 * leaving the screen, how often the rate prompt appears, and the package check on input-method
 * ids. Every test pauses the Choreographer first.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import static com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivityTest.PKG;
import static com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivityTest.STORE;
import static com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivityTest.enableKeyboard;
import static com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivityTest.launch;
import static com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivityTest.nextStarted;
import static com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivityTest.settle;
import static com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivityTest.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupStepsTest {
    /**
     * Used only as the request intent handed to receiveResult, to act as a return from the
     * system's input-method settings; result code 0 and null data carry nothing.
     */
    private static final Intent INPUT_SETTINGS = new Intent("android.settings.INPUT_METHOD_SETTINGS");

    /** Records the input-method picker, which Robolectric's own shadow ignores. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it off the class without reaching the shadow instance.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    /** As in BottomActivityTest. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Clicks the enable row, then moves the clock 1.5 s so that work the click schedules with a
     * delay of up to that has run before the caller looks for a started activity.
     */
    private static void tapEnable(BottomActivity activity) {
        activity.findViewById(R.id.layout_enable).performClick();
        advance(1500);
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, so the count covers all launches so
     * far, not just these: the rate test reads 0 after 5 launches, 1 after 6 and 2 after 12.
     */
    private static int rateShowsAfter(int launches) {
        for (int i = 0; i < launches; i++) launch(null);
        int shows = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof RateDialog) shows++;
        return shows;
    }

    @Test
    public void enableStepOpensInputSettingsWithDialogAndMovesOnOnceEnabled() {
        BottomActivity activity = launch(null);
        tapEnable(activity);
        Intent dialogIntent = nextStarted();
        assertEquals(AlertDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        // Robolectric does not launch the started intent itself, so it is built into an activity
        // here; its positive button must finish that activity.
        AlertDialogActivity dialogActivity = Robolectric.buildActivity(AlertDialogActivity.class, dialogIntent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(dialogActivity.isFinishing());

        // Returning from input settings while the keyboard is still not enabled must leave the
        // screen open on the enable step.
        shadowOf(activity).receiveResult(INPUT_SETTINGS, 0, null);
        assertFalse(activity.isFinishing());
        tapEnable(activity);
        // Enabling the keyboard before the second return makes the same result count as success,
        // so the activity starts a new BottomActivity and finishes itself.
        enableKeyboard();
        shadowOf(activity).receiveResult(INPUT_SETTINGS, 0, null);
        assertEquals(BottomActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void switchStepOpensPickerSettingsAndShare() {
        // The keyboard is enabled before launch so the switch row is the step being exercised.
        enableKeyboard();
        BottomActivity activity = launch(null);
        activity.findViewById(R.id.layout_switch).performClick();
        assertTrue(PickerShadow.pickerShown);
        activity.findViewById(R.id.keyboard_settings).performClick();
        // The settings row opens BottomActivity again, with a "val" extra that only has to be
        // present.
        Intent settings = nextStarted();
        assertEquals(BottomActivity.class.getName(), settings.getComponent().getClassName());
        assertNotNull(settings.getStringExtra("val"));
        activity.findViewById(R.id.keyboard_themes).performClick();
        // The themes row starts an intent that wraps the shared one in EXTRA_INTENT, and that
        // one's text must contain the store address.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void switchFlashStopsOnceTheScreenIsLeft() {
        enableKeyboard();
        BottomActivity activity = launch(null);
        View flashing = activity.findViewById(R.id.layout_switch);
        activity.findViewById(R.id.navigation_setting).performClick();
        // 7.5 s lets pending flashes run out; the loop then samples alpha 20 times at 160 ms
        // steps, 3.2 s in all, and each sample must be fully opaque.
        advance(7500);
        for (int step = 0; step < 20; step++) {
            advance(160);
            assertEquals(1f, flashing.getAlpha(), 0f);
        }
    }

    @Test
    public void ratePromptShowsEverySixthTimeUntilRated() {
        // Counts are cumulative: 5 launches give no prompt and the 6th gives the first; after the
        // negative button, 6 more launches (12 in all) give the second; after rating, 6 more (18
        // in all) leave the total at 2.
        assertEquals(0, rateShowsAfter(5));
        assertEquals(1, rateShowsAfter(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertEquals(2, rateShowsAfter(6));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Rating opens the store page as an https link.
        assertEquals("https://" + STORE, nextStarted().getDataString());
        assertEquals(2, rateShowsAfter(6));
    }

    @Test
    public void isComponentInPackageMatchesOnlyThisPackage() {
        // An empty id and an id with another package both fail; only an id of the form
        // package/class with this package passes.
        assertFalse(SwitchKeyboardFragment.isComponentInPackage("", PKG));
        assertFalse(SwitchKeyboardFragment.isComponentInPackage("com.other/.Ime", PKG));
        assertTrue(SwitchKeyboardFragment.isComponentInPackage(PKG + "/.keyboard.LanguageKeyboardService", PKG));
    }
}
