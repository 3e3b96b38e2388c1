/*
 * A KeyboardView that turns long presses on particular keys into one alternate key code sent to
 * the action listener instead of the default handling. onLongPress compares only the pressed key's
 * first code against a fixed table; a match calls onKey with the new code and null key codes and
 * returns true, and anything else falls through to KeyboardView. setSubtypeOnSpaceKey redraws
 * every key.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.keyboard;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

public class LatinKeyboardView extends KeyboardView {


        Paint paint = new Paint();

        public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {

            super(context, attrs, defStyle);
        }

        public LatinKeyboardView(Context context, AttributeSet attrs) {

            super(context, attrs);
        }

        /**
         * Each branch tests codes[0] alone, and no code appears in two branches, so the order of
         * the checks does not change the result. The listener must already be set, since
         * getOnKeyboardActionListener is used without a null check, and it must accept a null
         * keyCodes array.
         */
        @Override
        protected boolean onLongPress(Keyboard.Key popupKey) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);

            // A long press on the KEYCODE_CANCEL key sends the custom code -100 rather than
            // opening a popup.
            if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
                getOnKeyboardActionListener().onKey(-100, null);
                return true;
            } else if (popupKey.codes[0] == 48) {
                getOnKeyboardActionListener().onKey(43, null);
                return true;
            } else if (popupKey.codes[0] == 113 || popupKey.codes[0] == 81 || popupKey.codes[0] == 1777) {
                getOnKeyboardActionListener().onKey(49,null);
                return true;
            } else if (popupKey.codes[0] == 119 || popupKey.codes[0] == 87 || popupKey.codes[0] == 1778) {
                getOnKeyboardActionListener().onKey(50,null);
                return true;
            }else if (popupKey.codes[0] == 101||popupKey.codes[0] == 69||popupKey.codes[0] == 1779){
                getOnKeyboardActionListener().onKey(51,null);
                return true;
            }else if (popupKey.codes[0] == 114||popupKey.codes[0] == 82||popupKey.codes[0] == 1780){
                getOnKeyboardActionListener().onKey(52,null);
                return true;
            }else if (popupKey.codes[0] == 116||popupKey.codes[0] == 84||popupKey.codes[0] == 1781){
                getOnKeyboardActionListener().onKey(53,null);
                return true;
            }else if (popupKey.codes[0] == 121||popupKey.codes[0] == 89||popupKey.codes[0] == 1782){
                getOnKeyboardActionListener().onKey(54,null);
                return true;
            }else if (popupKey.codes[0] == 117||popupKey.codes[0] == 85||popupKey.codes[0] == 1783){
                getOnKeyboardActionListener().onKey(55,null);
                return true;
            }else if (popupKey.codes[0] == 105||popupKey.codes[0] == 73||popupKey.codes[0] == 1784){
                getOnKeyboardActionListener().onKey(56,null);
                return true;
            }else if (popupKey.codes[0] == 111||popupKey.codes[0] == 79||popupKey.codes[0] == 1785){
                getOnKeyboardActionListener().onKey(57,null);
                return true;
            }else if (popupKey.codes[0] == 112||popupKey.codes[0] == 80||popupKey.codes[0] == 1776){
                getOnKeyboardActionListener().onKey(48,null);
                return true;
            }else if (popupKey.codes[0] == 97||popupKey.codes[0] == 65){
                getOnKeyboardActionListener().onKey(64,null);
                return true;
            }else if (popupKey.codes[0] == 115||popupKey.codes[0] == 83){
                getOnKeyboardActionListener().onKey(35,null);
                return true;
            }else if (popupKey.codes[0] == 100||popupKey.codes[0] == 68){
                getOnKeyboardActionListener().onKey(36,null);
                return true;
            }else if (popupKey.codes[0] == 102||popupKey.codes[0] == 70){
                getOnKeyboardActionListener().onKey(37,null);
                return true;
            }else if (popupKey.codes[0] == 103||popupKey.codes[0] == 71){
                getOnKeyboardActionListener().onKey(38,null);
                return true;
            }else if (popupKey.codes[0] == 104||popupKey.codes[0] == 72){
                getOnKeyboardActionListener().onKey(45,null);
                return true;
            }else if (popupKey.codes[0] == 106||popupKey.codes[0] == 74){
                getOnKeyboardActionListener().onKey(43,null);
                return true;
            }else if (popupKey.codes[0] == 107||popupKey.codes[0] == 75){
                getOnKeyboardActionListener().onKey(40,null);
                return true;
            }else if (popupKey.codes[0] == 108||popupKey.codes[0] == 76){
                getOnKeyboardActionListener().onKey(41,null);
                return true;
            }else if (popupKey.codes[0] == 122||popupKey.codes[0] == 90){
                getOnKeyboardActionListener().onKey(42,null);
                return true;
            }else if (popupKey.codes[0] == 120||popupKey.codes[0] == 88){
                getOnKeyboardActionListener().onKey(34,null);
                return true;
            }else if (popupKey.codes[0] == 99||popupKey.codes[0] == 67){
                getOnKeyboardActionListener().onKey(39,null);
                return true;
            }else if (popupKey.codes[0] == 118||popupKey.codes[0] == 86){
                getOnKeyboardActionListener().onKey(58,null);
                return true;
            }else if (popupKey.codes[0] == 98||popupKey.codes[0] == 66){
                getOnKeyboardActionListener().onKey(59,null);
                return true;
            }else if (popupKey.codes[0] == 110||popupKey.codes[0] == 78){
                getOnKeyboardActionListener().onKey(33,null);
                return true;
            }else if (popupKey.codes[0] == 109||popupKey.codes[0] == 77){
                getOnKeyboardActionListener().onKey(63,null);
                return true;
            }else if (popupKey.codes[0] == 1575){
                getOnKeyboardActionListener().onKey(1570,null);
                return true;
            }else if (popupKey.codes[0]==1590){
                getOnKeyboardActionListener().onKey(1633,null);
                return true;
            }else if (popupKey.codes[0]==1589){
                getOnKeyboardActionListener().onKey(1634,null);
                return true;
            }else if (popupKey.codes[0]==1579){
                getOnKeyboardActionListener().onKey(1635,null);
                return true;
            }else if (popupKey.codes[0]==1602){
                getOnKeyboardActionListener().onKey(1636,null);
                return true;
            }else if (popupKey.codes[0]==1601){
                getOnKeyboardActionListener().onKey(1637,null);
                return true;
            }else if (popupKey.codes[0]==1594){
                getOnKeyboardActionListener().onKey(1638,null);
                return true;
            }else if (popupKey.codes[0]==1593){
                getOnKeyboardActionListener().onKey(1639,null);
                return true;
            }else if (popupKey.codes[0]==1607){
                getOnKeyboardActionListener().onKey(1640,null);
                return true;
            }else if (popupKey.codes[0]==1582){
                getOnKeyboardActionListener().onKey(1641,null);
                return true;
            }else if (popupKey.codes[0]==1581){
                getOnKeyboardActionListener().onKey(1632,null);
                return true;
            }

            // Unmatched keys get KeyboardView's own long-press handling, such as a popup keyboard
            // for keys that define one.
            return super.onLongPress(popupKey);
        }

        /**
         * The current keyboard must be a LanguageKeyboard or the cast throws; invalidateAllKeys
         * then makes every key redraw on the next frame.
         */
        void setSubtypeOnSpaceKey(final InputMethodSubtype subtype) {
            final LanguageKeyboard keyboard = (LanguageKeyboard) getKeyboard();
            invalidateAllKeys();
    }
}
