/*
 * Runs an input method that builds four key pages when its view is made, shows the letters page of
 * the stored language, and turns each key press into text, deletions, page switches or editor
 * actions on the current input connection. onCreate must run first, because letters(),
 * themeBackground, onKey and playKeySound all read the settings object it makes. onCreateInputView
 * then fills the page fields and the view, which onStartInputView and onKey use without a null
 * check. Each time input starts, every page gets its enter icon and space key fitted to the field,
 * and the view takes the stored theme background. A subtype change from the system stores the
 * language, so later calls of letters() follow it.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.keyboard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.BottomActivity;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsPreferences;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.R;

import java.io.InputStream;

/**
 * The keyboard itself: a Bangla page with its shifted page, an English QWERTY page and a symbols
 * page, in a LatinKeyboardView.
 */
public class LanguageKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /**
     * Null until onCreateInputView runs; only the subtype-change callback checks for null before
     * using it.
     */
    private LatinKeyboardView keyboardView;
    /**
     * onKey compares the shown keyboard with these by identity to decide what shift and mode keys
     * do. All four are replaced together whenever the view is made again, and the view is then
     * reset to one of the new objects.
     */
    private LanguageKeyboard banglaKeyboard, banglaShiftKeyboard, qwertyKeyboard, symbolsKeyboard;
    private SettingsPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new SettingsPreferences(this);
    }

    @Override
    public View onCreateInputView() {
        // Made here, with the view, so they take the current screen width.
        banglaKeyboard = new LanguageKeyboard(this, R.xml.kbd_bangla);
        banglaShiftKeyboard = new LanguageKeyboard(this, R.xml.kbd_bangla_shift);
        qwertyKeyboard = new LanguageKeyboard(this, R.xml.kbd_qwerty);
        symbolsKeyboard = new LanguageKeyboard(this, R.xml.kbd_symbols);
        keyboardView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
        keyboardView.setOnKeyboardActionListener(this);
        // Starts on the letters page of the stored language. Nothing stored yet means Bangla,
        // because "english".equals(null) is false.
        keyboardView.setKeyboard(letters());
        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        // Every page is updated, not just the one shown, so a later shift or mode switch brings up
        // a page that already matches this field's action and the space key setting.
        for (LanguageKeyboard keyboard : new LanguageKeyboard[]{banglaKeyboard, banglaShiftKeyboard, qwertyKeyboard, symbolsKeyboard}) {
            keyboard.updateEnterKeyIcon(getResources(), editorInfo.imeOptions);
            keyboard.adjustSpaceKey(shouldOfferSwitchingToNextInputMethod());
        }
        // Resets to the letters page for each new field, so a symbols or shifted Bangla page left
        // over from the previous field is not carried over.
        keyboardView.setKeyboard(letters());
        keyboardView.setSubtypeOnSpaceKey(((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype());
        // Read again on every input start, so a theme chosen while the keyboard was hidden shows
        // the next time it opens.
        keyboardView.setBackground(themeBackground());
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        // Any locale starting with "en", such as "en_US", counts as English; every other locale is
        // stored as Bangla.
        prefs.setLastOpenedKeyboard(subtype.getLocale().startsWith("en") ? "english" : "bangla");
        // The system may change the subtype before the input view exists.
        if (keyboardView != null) {
            keyboardView.setKeyboard(letters());
            keyboardView.setSubtypeOnSpaceKey(subtype);
        }
    }

    /**
     * The letters page of the last chosen language.
     */
    private LanguageKeyboard letters() {
        // Any stored value other than exactly "english" gives the Bangla page.
        return "english".equals(prefs.getLastOpenedKeyboard()) ? qwertyKeyboard : banglaKeyboard;
    }

    /**
     * The picked photo for a custom theme, else the drawable that the theme names (ic_1..ic_9).
     * A photo that can no longer be read falls back to the default theme.
     */
    private Drawable themeBackground() {
        // Holds a content Uri string when the custom flag is set, and a drawable name otherwise.
        String theme = prefs.getTheme();
        if (prefs.isCustomTheme()) {
            // The try-with-resources closes the stream after decoding. Any exception, such as an
            // unparsable Uri or a lost read permission, goes to the catch.
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(theme))) {
                return Drawable.createFromStream(in, theme);
            } catch (Exception e) {
                theme = "ic_9";
            }
        }
        // The name is looked up at run time, so it must match a drawable resource name exactly;
        // for example "ic_3" finds R.drawable.ic_3.
        return getResources().getDrawable(getResources().getIdentifier(theme, "drawable", getPackageName()));
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Feedback comes before the key is handled, so every key, including shift, delete and
        // mode, gives sound and vibration.
        if (prefs.isKeySoundEnable()) {
            playKeySound();
        }
        if (prefs.isKeyVibrateEnable()) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(20);
        }
        // Taken before the switch, so shift and mode change decide from the page that was showing
        // when the key was pressed.
        Keyboard current = keyboardView.getKeyboard();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor and none after it.
                getCurrentInputConnection().deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_SHIFT:
                // Bangla has a shifted page; the other pages are drawn in capitals.
                if (current == banglaKeyboard) {
                    keyboardView.setKeyboard(banglaShiftKeyboard);
                } else if (current == banglaShiftKeyboard) {
                    keyboardView.setKeyboard(banglaKeyboard);
                } else {
                    // On the QWERTY and symbols pages shift only flips a flag. invalidateAllKeys
                    // redraws the labels, and the default branch upper-cases output from the same
                    // flag.
                    current.setShifted(!current.isShifted());
                    keyboardView.invalidateAllKeys();
                }
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                // Toggles between symbols and letters. From symbols it goes back to the stored
                // language's letters page; from any other page, including shifted Bangla, it goes
                // to symbols.
                keyboardView.setKeyboard(current == symbolsKeyboard ? letters() : symbolsKeyboard);
                break;
            case Keyboard.KEYCODE_CANCEL:
                requestHideSelf(0);
                break;
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a service context
            // rather than an activity. The "val" extra set to "settings" makes BottomActivity open
            // its settings screen, as the tests check.
            case -100:
                // A long press on the hide key opens the app's settings.
                startActivity(new Intent(this, BottomActivity.class).putExtra("val", "settings")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case -101:
                // false lets the switch move to other input methods, not only to this keyboard's
                // own subtypes.
                switchToNextInputMethod(false);
                break;
            // 10 is the line-feed character, which the enter key sends.
            case 10:
                EditorInfo editorInfo = getCurrentInputEditorInfo();
                // The mask keeps only the action bits; for example, IME_ACTION_SEARCH combined
                // with other flags masks to IME_ACTION_SEARCH.
                int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
                // The editor action runs only when the field names one and has not set
                // IME_FLAG_NO_ENTER_ACTION. So a search box performs its search, while a
                // multi-line field with that flag gets a "\n".
                if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED
                        && (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
                    getCurrentInputConnection().performEditorAction(action);
                } else {
                    getCurrentInputConnection().commitText("\n", 1);
                }
                break;
            default:
                // Every other code is committed as one char. toUpperCase only changes letters that
                // have an upper case, so on shifted QWERTY 'a' (97) becomes 'A', while digits and
                // Bangla letters pass through unchanged.
                char c = (char) primaryCode;
                getCurrentInputConnection().commitText(String.valueOf(current.isShifted() ? Character.toUpperCase(c) : c), 1);
                break;
        }
    }

    /**
     * The chosen sound, stored as "x.mp3" for raw/x, or the system key click while none is chosen.
     */
    private void playKeySound() {
        // Null while no sound has been chosen.
        String sound = prefs.getSoundName();
        if (sound == null) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            return;
        }
        // Strips ".mp3" to get the raw resource name, so "wood.mp3" looks up R.raw.wood.
        // MediaPlayer.create returns null when it cannot prepare, and in that case nothing plays.
        MediaPlayer player = MediaPlayer.create(this, getResources().getIdentifier(sound.replace(".mp3", ""), "raw", getPackageName()));
        if (player != null) {
            // A new player is made on each press and releases itself when its clip ends, so
            // presses in quick succession each play their own sound.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /**
     * Required by the listener interface; press, release and all four swipes do nothing.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        // Keys that output a whole string commit it in one piece, with the cursor placed after it.
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
