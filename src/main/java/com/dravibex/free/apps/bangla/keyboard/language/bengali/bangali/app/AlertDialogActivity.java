package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown over the input-method settings (see Keyboard_DialogReceiver): tells the user to switch this
 * keyboard on there. OK finishes it.
 */
public class AlertDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.enable_keyboard_message)
                .setCancelable(false)
                .setPositiveButton("OK", new OkClickListener())
                .show();
    }

    class OkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }
}
