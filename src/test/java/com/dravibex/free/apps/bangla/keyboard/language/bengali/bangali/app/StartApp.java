/*
 * Runs as a JUnit test only to print what the app shows on standard output, asserting nothing.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.keyboard.LanguageKeyboardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (run by the README's start command, not by the test suite):
 * launches BottomActivity as Android's launcher does and prints what its first screen shows, then
 * starts the keyboard service on an editor as Android's input-method framework does and prints
 * its key labels.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The MAIN/LAUNCHER intent matches what the home screen sends, so the activity gets the
        // same intent as a real launch.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        BottomActivity activity = Robolectric.buildActivity(BottomActivity.class, launch).setup().get();
        // Idling the main looper runs work posted during setup, so the printed views are the
        // settled first screen.
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView());

        // The input view is created before startInput so the KeyboardView exists; its keyboard is
        // read only after onStartInputView.
        LanguageKeyboardService service = Robolectric.setupService(LanguageKeyboardService.class);
        KeyboardView keyboardView = (KeyboardView) service.onCreateInputView();
        EditText editor = new EditText(activity);
        EditorInfo editorInfo = new EditorInfo();
        service.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(editorInfo), editorInfo);
        service.onStartInputView(editorInfo, false);
        System.out.println("== keyboard");
        StringBuilder labels = new StringBuilder();
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // Keys drawn with an icon have no label, so they print as their first key code in
            // brackets.
            labels.append(key.label != null ? key.label : "[" + key.codes[0] + "]").append(' ');
        }
        System.out.println(labels.toString().trim());
    }

    /**
     * Walks the view tree depth first and prints each visible TextView with text, which includes
     * buttons since they extend TextView.
     */
    static void print(View view) {
        // Returning here skips an invisible or gone view together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
