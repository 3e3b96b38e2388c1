/*
 * Builds a custom rating prompt that decides in its own constructor whether to appear, so callers
 * only construct it. RatePreferences keeps a count and a rated flag. The dialog shows when the
 * count is a multiple of the threshold and the app is not yet rated, and every construction
 * increments the count either way. Yes opens the store page, marks the app rated and closes; Not
 * Now shows a toast and closes. The layout is built in onCreate, which Dialog runs on the first
 * show.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils.RatePreferences;

import java.util.ArrayList;

public class RateDialog extends Dialog implements View.OnClickListener {

    ArrayList<String> items = new ArrayList<>();
    RatePreferences ratePrefs;
    TextView titleView;
    TextView messageView;
    Button positiveButton;
    Button negativeButton;
    Context context;
    private static String surpriseMessage = "Oh shit ! I knew it, I knew it..";
    private static String logTag = "com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.b";
    private static String rateTitleLabel = "Rate Us !!";
    private static String haveBoyfriendLabel = "I have a BF";
    private static String reviewMessage = "Since we have your attention now, would you please review on our app :)";
    private static String notNowLabel = "Not Now";
    private static String yesLabel = "Yess !";
    private static String thankYouLabel = "Thank You !";
    private static String blushMessage = "I am blushed :p";
    private static String loveMessage = "We are just here to inform you that we are in love with you :p";
    private static String loveYouTooLabel = "Love you too";

    /**
     * threshold must not be zero, because count % 0 throws ArithmeticException. Example: with
     * threshold 6 and counts 0 through 13, the dialog shows at 0, 6 and 12.
     */
    public RateDialog(Context context, int threshold) {
        super(context);

        this.context = context;
        ratePrefs = new RatePreferences(context);
        // Shown every threshold-th time until the app has been rated.
        if (ratePrefs.getCount() % threshold == 0 && !ratePrefs.isAppRated()) {
            try {
                // show() can fail, for example when the activity window is gone. The exception is
                // only logged, and construction continues.
                this.show();
            } catch (Exception e) {
                Log.e(logTag, e.toString());
            }
        }
        // The count is incremented after the check, so the first construction tests the starting
        // count.
        ratePrefs.incrementCount();
    }

    @Override
    public void onClick(View v) {
        // The outer catch logs any RuntimeException, including a ClassCastException when context
        // is not an Activity.
        try {
            switch (v.getId()) {
                case R.id.btn_positive:
                    try {
                        ((Activity) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ((Activity) context).getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText((Activity) context, " unable to find market app", Toast.LENGTH_LONG).show();
                    }

                    // The app is marked rated even if no store app could be opened, so the
                    // constructor stops showing the dialog after Yes.
                    if (ratePrefs != null) {
                        ratePrefs.setAppRated(true);
                    }
                    RateDialog.this.cancel();
                    break;
                case R.id.btn_negative:
                    Toast.makeText(context, "Just to inform you, we are still in love with you :)", Toast.LENGTH_LONG).show();
                    RateDialog.this.cancel();
                    break;
            }
        } catch (RuntimeException e) {
            Log.d(logTag, e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.khmerkeyboard_fragment_review_dialog);
        titleView = (TextView) findViewById(R.id.text_title);
        messageView = (TextView) findViewById(R.id.text_msg);
        positiveButton = (Button) findViewById(R.id.btn_positive);
        negativeButton = (Button) findViewById(R.id.btn_negative);
        // The texts come from the static fields and override whatever the layout defines.
        titleView.setText(rateTitleLabel);
        messageView.setText(reviewMessage);
        positiveButton.setText(yesLabel);
        negativeButton.setText(notNowLabel);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

}
