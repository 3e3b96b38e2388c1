/*
 * Responds to any broadcast it receives by starting AlertDialogActivity, ignoring the intent's
 * action and extras.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Keyboard_DialogReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent dialogIntent = new Intent(context, AlertDialogActivity.class);
        // NEW_TASK is required because a receiver's Context is not an Activity, and starting an
        // activity from a non-activity context without this flag throws.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialogIntent);
    }
}
