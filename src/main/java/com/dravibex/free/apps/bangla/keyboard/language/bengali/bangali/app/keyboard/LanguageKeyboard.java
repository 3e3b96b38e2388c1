/*
 * A Keyboard that records its enter, space, mode-change and switch keys while the layout XML is
 * parsed, then edits those keys in place. updateEnterKeyIcon restyles the enter key from the
 * editor's action, and adjustSpaceKey hides or restores the switch key by moving its width onto
 * the mode key; both rely on parsing having run first.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.R;

class LanguageKeyboard extends Keyboard {

    /**
     * customizes keys.
     */
    private static class CustomKey extends Key {

        CustomKey(Resources resources, Row parent, int x, int y,
                  XmlResourceParser parser) {
            super(resources, parent, x, y, parser);
        }

        @Override
        public boolean isInside(int x, int y) {
            /*
             * For the key with code -3 the touch point is moved up by 10 px
             * before the hit test.
             */

            return super.isInside(x, codes[0] == KEYCODE_CANCEL ? y - 10 : y);
        }

    }

    /**
     * Assigned by createKeyFromXml while the superclass constructor runs; they must stay without
     * initializers, because an initializer would run after super returns and reset them to null.
     */
    private Key enterKey, spaceKey, switchKey, switchKeyAux, modeKey,
            modeKeyAux;



    LanguageKeyboard(Context context, int xmlResId) {
        super(context, xmlResId);
    }


    /**
     * Masking with IME_MASK_ACTION plus IME_FLAG_NO_ENTER_ACTION means a set no-enter flag makes
     * the value match no case, so the default enter icon is used; for example IME_ACTION_SEARCH
     * with that flag gets the enter icon, not the search icon. Does nothing when the layout had no
     * enter key.
     */
    void updateEnterKeyIcon(Resources res, int imeOptions) {
        if (enterKey != null) {
            switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                case EditorInfo.IME_ACTION_GO:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = res.getText(R.string.label_go_key);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    enterKey.icon = res.getDrawable(R.drawable.ic_search1);
                    enterKey.label = null;
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = res.getText(R.string.label_send_key);
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    enterKey.iconPreview = null;
                    enterKey.icon = res.getDrawable(R.drawable.ic_search1);
                    enterKey.label = res.getText(R.string.label_next_key);
                    break;
                default:
                    enterKey.icon = res.getDrawable(R.drawable.ic_enter);
                    enterKey.label = null;
                    break;
            }
        }
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
                                   XmlResourceParser parser) {
        Key key;
        key = new CustomKey(res, parent, x, y, parser);
        // Only the first code decides the role; if the layout has several keys with the same code,
        // the last one parsed is kept.
        if (key.codes[0] == '\n') {
            enterKey = key;
        } else if (key.codes[0] == 32) {
            spaceKey = key;
        } else if (key.codes[0] == KEYCODE_MODE_CHANGE) {
            modeKey = key;
            // A second key built from the same parser state keeps the mode key's original width
            // and x, so adjustSpaceKey can restore them after resizing.
            modeKeyAux = new CustomKey(res, parent, x, y, parser);
        } else if (key.codes[0] == -101) {
            switchKey = key;
            switchKeyAux = new CustomKey(res, parent, x, y, parser);
        }
        return key;


    }

    void adjustSpaceKey(boolean showSwitchKey){
        if (showSwitchKey) {
            if (modeKey != null && modeKeyAux != null){
                modeKey.width = modeKeyAux.width;
                modeKey.x = modeKeyAux.x;
            }
            if (switchKey != null && switchKeyAux != null){
                switchKey.width = switchKeyAux.width;
                switchKey.icon = switchKeyAux.icon;
                switchKey.iconPreview = switchKeyAux.iconPreview;
            }
        } else {
            // This branch needs both the mode and switch keys and their copies to exist; e.g.
            // widths 100 and 80 give a 180-wide mode key and a zero-width, iconless switch key,
            // while the mode key's x stays as it is.
            modeKey.width = modeKeyAux.width + switchKeyAux.width;
            switchKey.width = 0;
            switchKey.icon = null;
            switchKey.iconPreview = null;
        }

    }

}
