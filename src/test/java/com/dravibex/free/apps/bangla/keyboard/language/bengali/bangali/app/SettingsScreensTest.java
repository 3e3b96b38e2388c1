/*
 * Opens the settings screen the way the app does and checks that its switches save and reload,
 * that each row starts its screen, and how the sound, help, theme and privacy screens behave.
 * stored() reads the values back through a new SettingsPreferences, and shown() reads the switches
 * on screen. Both give three words in the order sound, vibration, suggestions. Preferences live in
 * Robolectric's per-test storage, so each test starts from the defaults.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.Keyboard_HelpActivity;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.Keyboard_SoundSettingsActivity;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsFragment;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The settings screen as the app opens it: BottomActivity started with the "val" extra. */
    static SettingsFragment settings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottomActivity.class).putExtra("val", "settings");
        BottomActivity activity = Robolectric.buildActivity(BottomActivity.class, intent).setup().get();
        // Runs the queued fragment transaction so the frame layout holds the fragment before it is
        // looked up.
        shadowOf(getMainLooper()).idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private String stored() {
        SettingsPreferences prefs = new SettingsPreferences(context);
        // Gives, for example, "true true true" when all three are on.
        return prefs.isKeySoundEnable() + " " + prefs.isKeyVibrateEnable() + " " + prefs.isSuggestionsEnable();
    }

    private static boolean on(View screen, int id) {
        return ((Switch) screen.findViewById(id)).isChecked();
    }

    private static String shown(View screen) {
        return on(screen, R.id.switch_key_sound) + " " + on(screen, R.id.switch_key_vibration) + " " + on(screen, R.id.switch_show_suggestions);
    }

    @Test
    public void switchesSaveAndComeBackWhenTheScreenIsMadeAgain() {
        View screen = settings().getView();
        // Both formats are asked for at opening; the ads stand-in's failed load gives refresh back.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btn_refresh).isEnabled());
        screen.findViewById(R.id.switch_key_sound).performClick();
        // One tap on sound moves it from the default on state to off, while the other two stay on.
        assertEquals("false true true", stored());
        // A new activity builds the screen again, so the switches must be set from the stored
        // values.
        screen = settings().getView();
        assertEquals("false true true", shown(screen));
        screen.findViewById(R.id.switch_key_vibration).performClick();
        assertEquals("false false true", stored());
        assertEquals("false false true", shown(settings().getView()));
    }

    @Test
    public void eachRowOpensItsScreen() {
        SettingsFragment settings = settings();
        // Parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.layout_keyboard_themes, R.id.layout_key_sound, R.id.layout_help, R.id.layout_privacy};
        Class<?>[] screens = {Keyboard_ThemeActivity.class, Keyboard_SoundSettingsActivity.class, Keyboard_HelpActivity.class, WebViewClass.class};
        for (int i = 0; i < rows.length; i++) {
            settings.getView().findViewById(rows[i]).performClick();
            // Each call takes the next started Intent, so one is consumed per row.
            Intent started = shadowOf(settings.getActivity()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void tappingSoundRowStoresItsSoundAndCloses() {
        Keyboard_SoundSettingsActivity sounds = Robolectric.buildActivity(Keyboard_SoundSettingsActivity.class).setup().get();
        // A tap on the row text stores "wood.mp3" and closes the screen.
        sounds.findViewById(R.id.text_wood).performClick();
        assertEquals("wood.mp3", new SettingsPreferences(context).getSoundName());
        assertTrue(sounds.isFinishing());
    }

    @Test
    public void releaseOnSoundIconPlaysPreviewAndStoresNothing() {
        // Robolectric prepares a player only for a data source that has registered media info.
        // This android.resource Uri built from the raw id is the source that MediaPlayer.create
        // uses for R.raw.wood.
        DataSource wood = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.wood);
        ShadowMediaPlayer.addMediaInfo(wood, new ShadowMediaPlayer.MediaInfo());
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every player made, so the test can count them and check the first one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Keyboard_SoundSettingsActivity sounds = Robolectric.buildActivity(Keyboard_SoundSettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        TextView row = sounds.findViewById(R.id.text_wood);
        // An ACTION_UP at x = right - 1, y = 1 lands on the row's right edge, where the icon is;
        // this must play a preview rather than select the sound.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, row.getRight() - 1, 1, 0));
        assertEquals(1, players.size());
        assertEquals(wood, shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        // A null sound name means the preview stored nothing.
        assertNull(new SettingsPreferences(context).getSoundName());
        assertFalse(sounds.isFinishing());
    }

    @Test
    public void helpUpButtonClosesIt() {
        Keyboard_HelpActivity help = Robolectric.buildActivity(Keyboard_HelpActivity.class).setup().get();
        // A RoboMenuItem with the home id acts as the up button; onOptionsItemSelected must return
        // true and finish the screen.
        assertTrue(help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(help.isFinishing());
    }

    @Test
    public void tappingThemeRowStoresItsTheme() {
        SettingsPreferences prefs = new SettingsPreferences(context);
        // Set first, so the test can show that tapping a row turns the custom flag off.
        prefs.setCustomTheme(true);
        Keyboard_ThemeActivity themes = Robolectric.buildActivity(Keyboard_ThemeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = themes.findViewById(R.id.themeRecycer);
        // Position 2 is the third row, which stores "ic_3".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("ic_3", prefs.getTheme());
        assertFalse(prefs.isCustomTheme());
    }

    @Test
    public void privacyPageLoadsPolicyAddress() {
        WebViewClass page = Robolectric.buildActivity(WebViewClass.class).setup().get();
        // The content frame's first child is the WebView passed to setContentView.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(R.string.privacy_policy_url), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void missingFontAssetLeavesSettingsResumed() {
        // A font name that has no matching asset; the settings screen must still reach the resumed
        // state.
        context.getSharedPreferences("urdudictionary.com.devuser.mykeyboard.prefs", 0).edit().putString("fontName", "Missing-Bold").commit();
        assertTrue(settings().isResumed());
    }
}
