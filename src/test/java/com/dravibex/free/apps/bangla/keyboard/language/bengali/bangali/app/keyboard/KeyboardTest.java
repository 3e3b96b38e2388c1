/*
 * Exercises the keyboard service, its keyboards and its settings screen under Robolectric. Most
 * tests call start to build a fresh service, view and EditText. They then feed key codes through
 * onKey and read back the editor's text or the view's current keyboard, using Android's Keyboard
 * codes (-1 shift, -2 mode, -3 cancel, -5 delete, 10 enter). Sound, vibration and theme are
 * written through SettingsPreferences on the application context before or between key presses. A
 * few tests build LanguageKeyboard directly to check its key layout changes without a service.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.keyboard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.Preference;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivity;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsPreferences;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /**
     * Replaced on each start, so a test that starts twice inspects only the latest service, view
     * and editor.
     */
    private LanguageKeyboardService service;
    private LatinKeyboardView view;
    private EditText editText;

    /** Starts a new keyboard service on a new EditText whose editor asks for these ime options. */
    private void start(int imeOptions) {
        service = Robolectric.setupService(LanguageKeyboardService.class);
        view = (LatinKeyboardView) service.onCreateInputView();
        editText = new EditText(service);
        EditorInfo info = new EditorInfo();
        service.onCreateInputMethodInterface().startInput(editText.onCreateInputConnection(info), info);
        // Set after onCreateInputConnection, which fills the EditorInfo from the EditText's own
        // options, so the requested options are the ones onStartInputView sees.
        info.imeOptions = imeOptions;
        service.onStartInputView(info, false);
    }

    private void type(int... codes) {
        // A null keyCodes array is passed, so the service acts on the primary code alone.
        for (int code : codes) service.onKey(code, null);
    }

    private String text() {
        return editText.getText().toString();
    }

    private static Keyboard.Key key(Keyboard keyboard, int code) {
        // Matches only the first code of each key and returns the first match, or null when no key
        // has that code; tests use this to tell which keyboard page is showing.
        for (Keyboard.Key key : keyboard.getKeys()) if (key.codes[0] == code) return key;
        return null;
    }

    private boolean longPress(int code) {
        // A bare key in a new row of the current keyboard, carrying only the code, is enough for
        // onLongPress, whose return tells whether that code has a long-press action.
        Keyboard.Key key = new Keyboard.Key(new Keyboard.Row(view.getKeyboard()));
        key.codes = new int[]{code};
        return view.onLongPress(key);
    }

    private void english() {
        // Changing the subtype to en_US is how the service is moved to its English layout.
        service.onCurrentInputMethodSubtypeChanged(new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("en_US").build());
    }

    private static SettingsPreferences prefs() {
        return new SettingsPreferences(RuntimeEnvironment.getApplication());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void typesBanglaAndKeepsTheChosenLanguageForTheNextStart() {
        start(0);
        // Three code points (consonant, virama, consonant) must arrive in the editor as the same
        // three, unchanged in order.
        type(2453, 2509, 2487);
        assertEquals("ক্ষ", text());
        english();
        assertNotNull(key(view.getKeyboard(), 'q'));
        // A fresh service after the switch still shows the English 'q', so the language choice
        // outlives the service.
        start(0);
        assertNotNull(key(view.getKeyboard(), 'q'));
    }

    @Test
    public void shiftOpensTheBanglaShiftedPageAndEnglishCapitals() {
        start(0);
        Keyboard bangla = view.getKeyboard();
        // Shift moves Bangla to a separate page holding code 2437; a second shift must return the
        // very same Keyboard object, not a copy.
        type(-1);
        assertNotNull(key(view.getKeyboard(), 2437));
        type(-1);
        assertSame(bangla, view.getKeyboard());
        english();
        // The expected "Ab" shows that the first shift capitalises 'a' and that 'b' after the
        // second shift stays lower case.
        type(-1, 'a', -1, 'b');
        assertEquals("Ab", text());
    }

    @Test
    public void modeKeyOpensSymbolsAndGoesBack() {
        start(0);
        Keyboard letters = view.getKeyboard();
        // The mode key shows a page with a '1' key, and a second press returns the same letters
        // Keyboard object.
        type(-2);
        assertNotNull(key(view.getKeyboard(), '1'));
        type(-2);
        assertSame(letters, view.getKeyboard());
    }

    @Test
    public void deleteRemovesACharacterAndHideTypesNothing() {
        start(0);
        // Two letters are typed, delete removes the last one and cancel adds nothing, leaving "ক".
        type(2453, 2454, -5, -3);
        assertEquals("ক", text());
    }

    @Test
    public void enterPerformsTheEditorActionElseTypesANewline() {
        start(EditorInfo.IME_ACTION_GO);
        int[] action = {0};
        // The listener stores the action id and reports it handled when the id is above zero.
        editText.setOnEditorActionListener((v, id, event) -> (action[0] = id) > 0);
        // With IME_ACTION_GO, enter runs the editor action and types nothing; with
        // IME_ACTION_NONE, the second editor gets a newline.
        type(10);
        assertEquals(EditorInfo.IME_ACTION_GO, action[0]);
        assertEquals("", text());
        start(EditorInfo.IME_ACTION_NONE);
        type(10);
        assertEquals("\n", text());
    }

    @Test
    public void switchKeyIsHiddenWhenSwitchingIsNotOffered() {
        start(0);
        // After a plain start the switch key (-101) has zero width, the same state
        // adjustSpaceKey(false) gives in the test below.
        assertEquals(0, key(view.getKeyboard(), -101).width);
    }

    @Test
    public void longPressTypesADigitAndOnHideOpensTheAppSettings() {
        start(0);
        english();
        assertTrue(longPress('q'));
        assertEquals("1", text());
        // Long-pressing cancel opens BottomActivity with a "val" extra; NEW_TASK is required
        // because the start comes from a service context, not an activity.
        longPress(Keyboard.KEYCODE_CANCEL);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BottomActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getStringExtra("val"));
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void keySoundPlaysTheChosenSound() {
        // ShadowMediaPlayer prepares only sources it has been told about, so the wood resource's
        // URI is registered with a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.wood),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the player the service creates, so its source and state can be
        // checked after a key press.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        // The preference stores a file name, yet the player must be set to the raw resource with
        // that base name.
        prefs().setSoundName("wood.mp3");
        start(0);
        type('a');
        assertEquals(R.raw.wood, player[0].getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void vibratesOnlyWhenVibrationIsOn() {
        // With vibration off the first press must not vibrate; switching it on without restarting
        // makes the next press vibrate for 20 ms, so the setting is read at press time.
        prefs().setKeyVibrateEnable(false);
        start(0);
        type('a');
        Vibrator vibrator = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        prefs().setKeyVibrateEnable(true);
        type('a');
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void backgroundFollowsTheStoredThemeOrPhoto() throws Exception {
        prefs().setTheme("ic_3");
        start(0);
        assertEquals(R.drawable.ic_3, shadowOf(view.getBackground()).getCreatedFromResId());
        File photo = new File(app().getCacheDir(), "photo.png");
        prefs().setCustomTheme(true);
        // The theme points at a photo that does not exist yet, so the background falls back to
        // ic_9.
        prefs().setTheme(Uri.fromFile(photo).toString());
        start(0);
        assertEquals(R.drawable.ic_9, shadowOf(view.getBackground()).getCreatedFromResId());
        // Once a 3×2 PNG is written to that path, a new start loads it as a bitmap background 3
        // pixels wide.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        start(0);
        assertEquals(3, ((BitmapDrawable) view.getBackground()).getBitmap().getWidth());
    }

    @Test
    public void settingsScreenOpensTheLanguagePickerAndGoesBack() {
        ImePreferences activity = Robolectric.buildActivity(ImePreferences.class).setup().get();
        // The first fragment is the preference screen, and the first row of its list must be the
        // language-selection entry.
        ListView list = activity.getFragmentManager().getFragments().get(0).getView().findViewById(android.R.id.list);
        assertEquals(activity.getString(R.string.language_selection_title), ((Preference) list.getItemAtPosition(0)).getTitle());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, intent.getAction());
        // The extra names the service by its flattened short component name, the form the system
        // uses for input-method ids.
        assertEquals(new ComponentName(activity, LanguageKeyboardService.class).flattenToShortString(),
                intent.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));
        // The content's first child is the layout root and its first child is taken as the
        // Toolbar, whose navigation ImageButton must finish the activity.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Toolbar toolbar = (Toolbar) root.getChildAt(0);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enterKeyShowsTheEditorAction() {
        LanguageKeyboard keyboard = new LanguageKeyboard(app(), R.xml.kbd_qwerty);
        Keyboard.Key enter = key(keyboard, 10);
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT};
        String[] labels = {"Go", "Send", "Next"};
        // Go, Send and Next each put a text label on the enter key.
        for (int i = 0; i < 3; i++) {
            keyboard.updateEnterKeyIcon(app().getResources(), actions[i]);
            assertEquals(labels[i], enter.label.toString());
        }
        // Search drops the label and shows the search icon instead.
        keyboard.updateEnterKeyIcon(app().getResources(), EditorInfo.IME_ACTION_SEARCH);
        assertNull(enter.label);
        assertEquals(R.drawable.ic_search1, shadowOf(enter.icon).getCreatedFromResId());
        // IME_FLAG_NO_ENTER_ACTION overrides Go, leaving no label and the plain enter icon.
        keyboard.updateEnterKeyIcon(app().getResources(), EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        assertNull(enter.label);
        assertEquals(R.drawable.ic_enter, shadowOf(enter.icon).getCreatedFromResId());
    }

    @Test
    public void hiddenSwitchKeyGivesItsWidthToTheModeKey() {
        LanguageKeyboard keyboard = new LanguageKeyboard(app(), R.xml.kbd_bangla);
        Keyboard.Key mode = key(keyboard, -2), switchKey = key(keyboard, -101);
        int modeWidth = mode.width, switchWidth = switchKey.width;
        // Hiding the switch key moves all of its width onto the mode key; showing it again
        // restores both widths and keeps the switch icon.
        keyboard.adjustSpaceKey(false);
        assertEquals(modeWidth + switchWidth, mode.width);
        assertEquals(0, switchKey.width);
        keyboard.adjustSpaceKey(true);
        assertEquals(modeWidth, mode.width);
        assertEquals(switchWidth, switchKey.width);
        assertNotNull(switchKey.icon);
    }

    @Test
    public void cancelKeyIsHitTenPixelsLower() {
        LanguageKeyboard keyboard = new LanguageKeyboard(app(), R.xml.kbd_bangla);
        Keyboard.Key cancel = key(keyboard, -3), space = key(keyboard, 32);
        // A point 9 pixels below the top edge hits space but not cancel, while 10 pixels below
        // hits cancel, so cancel's touch area starts 10 pixels lower than its drawn top.
        assertTrue(space.isInside(space.x + 1, space.y + 9));
        assertFalse(cancel.isInside(cancel.x + 1, cancel.y + 9));
        assertTrue(cancel.isInside(cancel.x + 1, cancel.y + 10));
    }

    @Test
    public void longPressTableGivesEachGroupItsCharacter() {
        start(0);
        // On the Bangla keyboard, long-pressing 'p', 'm' and '0' types "0", "?" and "+" in turn,
        // while code 2453 has no long-press entry, returns false and types nothing.
        assertTrue(longPress('p') && longPress('m') && longPress('0'));
        assertFalse(longPress(2453));
        assertEquals("0?+", text());
    }
}
