/*
 * Shows a full-screen promotion with a close button and an install button, and on each start flips
 * the shared "counterad" value that BottomActivity.onBackPressed reads to choose between its exit
 * dialog and this screen. The install button opens the promoted app's store listing through a
 * market URI, and falls back to the web listing when no activity handles that URI.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AdActivity_ extends Activity {

    /**
     * The body is empty, so calling this method has no effect.
     */
    public void enableInterstitialAd(View view) {
    }

    Button closeButton, installButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_saver_ad);

        closeButton = (Button) findViewById(R.id.close);
        installButton = (Button) findViewById(R.id.install);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme needs an installed store app. If none is registered,
                    // startActivity throws ActivityNotFoundException, and the catch opens the same
                    // listing over https.
                    Uri uri = Uri.parse("market://details?id="+"com.neontechs.batteryhealthdoctor");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException anf) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+"com.neontechs.batteryhealthdoctor");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        // This is the same "counterad" file BottomActivity reads.
        SharedPreferences sharedPreferences = getSharedPreferences("counterad", MODE_PRIVATE);

        // This is a toggle: a stored "0" becomes "1", and any other number becomes "0".
        // BottomActivity starts this screen when the value is neither empty nor "1". The screen
        // therefore normally arrives with "0" and leaves "1", so the next back press there shows
        // the exit dialog again.
        String myString = sharedPreferences.getString("counter", "");
        Integer myInt = Integer.parseInt(myString);
        int point = 0;
        if(myInt == 0) point = 1;

        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("counter", String.valueOf(point));
        mEditor.apply();

    }
}
