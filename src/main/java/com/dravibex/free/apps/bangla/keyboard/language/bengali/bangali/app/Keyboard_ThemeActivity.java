/*
 * Lists keyboard themes in a vertical RecyclerView fed by ThemeAdapter with the drawable array,
 * shows a banner ad, and turns a picked image into a custom theme. An image returned under request
 * code 1 is passed to CropImage. The cropped result's URI is then stored through
 * SettingsPreferences with the custom-theme flag set. The banner view is driven from the lifecycle
 * overrides, each of which skips it while it is null.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsPreferences;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils.AppHelper;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils.ThemeAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class Keyboard_ThemeActivity extends AppCompatActivity  {

    AdView adView;
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Holds nine icons handed to ThemeAdapter; their order sets the order of the rows.
     */
    private int[] themeIcons = {R.drawable.ic_01, R.drawable.ic_02, R.drawable.ic_03,
            R.drawable.ic_04, R.drawable.ic_05, R.drawable.ic_06, R.drawable.ic_07,
            R.drawable.ic_08, R.drawable.ic_09};
    String[] themeNames = {"Black Yellow", "Hazy Pink", "Vivid Ice", "Dark Red", "Black Forest",
            "Red Vine", "HAZY SCIFI", "CARBON DARK BLUE", "White action"};

    /**
     * Created in onCreate and used in onActivityResult to save the cropped theme.
     */
    SettingsPreferences themeSettings;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(adView != null) adView.a();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khmerkeyboard_activity_theme);
        setTitle("Themes Activity");
        adView = (AdView)findViewById(R.id.ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.a(adRequest);
        // Shows the up arrow in the action bar. Its press arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        themeSettings = new SettingsPreferences(this);

        recyclerView = (RecyclerView) findViewById(R.id.themeRecycer);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ThemeAdapter(this, themeIcons);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is handed to the cropper.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Request code 1 must match the code the image picker was started with. With
            // RESULT_OK, the returned intent's data is the picked image's URI.
            Uri resultUri = data.getData();
            CropImage.a(resultUri)
                    .a(CropImageView.Guidelines.ON)
                    .a(16, 9)
                    .a(true)
                    .b(true)
                    .a(this);
        }

        // The cropped image becomes the keyboard theme.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri croppedImageUri = CropImage.a(data).b();
            // Sets the custom flag first, then stores the URI in its string form as the theme
            // value.
            themeSettings.setCustomTheme(true);
            themeSettings.setTheme(croppedImageUri.toString());
            Toast.makeText(Keyboard_ThemeActivity.this, "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
            // An interstitial is requested through AppHelper only after a successful theme update.
            AppHelper.loadInterstitial(Keyboard_ThemeActivity.this);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow is routed through onBackPressed, so up and the back key leave the
            // screen the same way.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        if(adView != null) adView.a();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if(adView != null) adView.b();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(adView != null) adView.c();
        finish();
        super.onDestroy();
    }
}
