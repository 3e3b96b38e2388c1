/*
 * Shows the help screen with a banner ad and an up button that acts like back. Every lifecycle
 * step and the back path pass on to the banner's a(), b() or c() methods, each call guarded by a
 * null check.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.R;

public class Keyboard_HelpActivity extends android.support.v7.app.AppCompatActivity {
    AdView adBanner;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.khmerkeyboard_activity_help);
        // The layout must contain the banner view, because a() is called on it here without the
        // null check used in the other methods.
        adBanner = (AdView) findViewById(R.id.ad_banner);
        adBanner.a(new AdRequest.Builder().build());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the up arrow reach this method, so c() runs on the banner before
        // the activity closes either way.
        if (adBanner != null) {
            adBanner.c();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The action bar's up arrow, switched on in onCreate, reports android.R.id.home.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onPause() {
        if (adBanner != null) {
            adBanner.b();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adBanner != null) {
            adBanner.a();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (adBanner != null) {
            adBanner.c();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (adBanner != null) {
            adBanner.a();
        }
        super.onConfigurationChanged(configuration);
    }
}
