/*
 * Runs the keyboard's settings screen. It inflates the layout, loads a native ad into a
 * placeholder, mirrors three keyboard switches into SettingsPreferences and routes taps to other
 * screens. Ad loading starts in onCreateView through requestAds, whose listeners call
 * populateAppInstallAd or populateContentAd and toggle the shared refresh button and video status
 * text. Choosing a keyboard photo is a chain: the click checks storage permission and may ask for
 * it, then an image picker opens with request code 1, the picked Uri goes to the cropper, and the
 * crop result is saved as a custom theme. onResume reapplies the saved font to the switches.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.Keyboard_ThemeActivity;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.R;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.WebViewClass;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils.AppHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for the help, privacy and key-sound rows; the photo and themes rows
 * get their own inner listeners instead.
 */
public class SettingsFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every view field is null until it runs, and the listeners that touch
     * these fields assume it has.
     */
    LinearLayout privacyLayout, helpLayout, themesLayout, photoLayout, keySoundLayout;
    Switch keySoundSwitch, vibrationSwitch, suggestionsSwitch;
    /**
     * Created in onCreateView and read by onResume and the three switch listeners, so the switches
     * write straight to the stored settings.
     */
    SettingsPreferences keyboardPrefs;
    Context context;
    /**
     * Both are looked up from the same id in onCreateView, so they point at one placeholder, and
     * whichever ad listener runs last replaces the other's ad.
     */
    FrameLayout appInstallAdContainer, contentAdContainer;
    private CheckBox appInstallCheckBox;
    private CheckBox contentCheckBox;
    private CheckBox startMutedCheckBox;
    private TextView videoStatusText;
    private Button refreshButton;

    /**
     * Runs on each loaded app-install ad before the ad view is added to the placeholder. It
     * registers the layout's subviews with the ad view, copies the ad's values into them, and only
     * then attaches the ad.
     */
    private void populateAppInstallAd(com.google.android.gms.ads.formats.f nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The video listener is attached before the ad shows, so the end of playback can re-enable
        // the refresh button.
        com.google.android.gms.ads.h videoController = nativeAppInstallAd.j();
        videoController.a(new VideoPlaybackListener());

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView
                (adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText
                (nativeAppInstallAd.b());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.d());
        ((Button) adView.getCallToActionView()).setText
                (nativeAppInstallAd.f());
        ((ImageView) adView.getIconView()).setImageDrawable
                (nativeAppInstallAd.e().a());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Only one of the media view and the image view is registered and shown. In the media
        // branch the refresh button stays disabled until VideoPlaybackListener runs. If c()
        // returns 1.7777, the status reads "Ad contains a 1.78:1 video asset."
        if (videoController.b()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

            videoStatusText.setText(String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    videoController.c()));
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Uses only the first entry of the image list that c() returns.
            mainImageView.setImageDrawable(nativeAppInstallAd.c().get(0).a());
            refreshButton.setEnabled(true);
            videoStatusText.setText("Video status: Ad does not contain a video asset.");
        }

        // For price, store and rating, a null value hides the view with INVISIBLE, so the view
        // still keeps its space and the layout does not shift. A non-null value shows the view and
        // fills it.
        if (nativeAppInstallAd.i() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.i());
        }

        if (nativeAppInstallAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.h());
        }

        if (nativeAppInstallAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, after all the views are registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * This method treats content ads as having no video, so the status text and refresh button are
     * set at once rather than waiting for a video callback.
     */
    private void populateContentAd(com.google.android.gms.ads.formats.g nativeContentAd,
                                   NativeContentAdView adView) {
        videoStatusText.setText("Video status: Ad does not contain a video asset.");
        refreshButton.setEnabled(true);

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView
                (adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.b());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.d());
        ((TextView) adView.getCallToActionView()).setText
                (nativeContentAd.f());
        ((TextView) adView.getAdvertiserView()).setText
                (nativeContentAd.g());

        List<com.google.android.gms.ads.formats.b.b_2> images = nativeContentAd.c();

        // With an empty image list the image view keeps whatever the layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).a());
        }

        com.google.android.gms.ads.formats.b.b_2 logoImage = nativeContentAd.e();

        // A null logo hides the logo view but keeps its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.a());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Builds one ad loader for the chosen formats and starts a single request. When neither flag
     * is set, it only shows a toast and leaves the button state unchanged.
     */
    private void requestAds(boolean isSelectAppInstall, boolean isSelectContent) {
        if (!isSelectAppInstall && !isSelectContent) {
            Toast.makeText(getActivity(), "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();

            return;
        }

        // Stays disabled while a request is in flight. It is turned back on by a loaded content
        // ad, a loaded app-install ad without video, the end of video playback, or a failed load.
        refreshButton.setEnabled(false);

        b_2.a builder =
                new b_2.a(getActivity(), getString(R.string.native_ad));
        if (isSelectAppInstall) {
            builder.a(new AppInstallAdListener());
        }

        if (isSelectContent) {
            builder.a(new ContentAdListener());
        }

        // The start-muted checkbox is read now, so changing it later only affects the next
        // request.
        builder.a(new com.google.android.gms.ads.formats.c.a()
                .a(new com.google.android.gms.ads.i.a()
                        .a(startMutedCheckBox.isChecked())
                        .a())
                .a());

        // The failure listener is added before the loader is built, so a failed load also
        // re-enables the refresh button.
        builder.a(new AdFailedListener()).a()
                .a(new com.google.android.gms.ads.AdRequest.Builder().build());

        // Cleared right after the request starts; a listener that runs later writes its own status
        // text.
        videoStatusText.setText("");
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.khmerkeyboard_activity_settings, container, false);
        //----------global initialization ---- start---
        appInstallAdContainer = (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
        contentAdContainer = (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
        context = getActivity();
        //----------global initialization ---- end---

        refreshButton = (Button) rootView.findViewById(R.id.btn_refresh);
        appInstallCheckBox = (CheckBox) rootView.findViewById(R.id.cb_appinstall);
        contentCheckBox = (CheckBox) rootView.findViewById(R.id.cb_content);
        startMutedCheckBox = (CheckBox) rootView.findViewById(R.id.cb_start_muted);
        videoStatusText = (TextView) rootView.findViewById(R.id.tv_video_status);
        // These ad controls stay in the layout but are hidden, so the user never sees them. They
        // still hold the state that requestAds and the listeners read and write.
        refreshButton.setVisibility(View.INVISIBLE);
        appInstallCheckBox.setVisibility(View.INVISIBLE);
        contentCheckBox.setVisibility(View.INVISIBLE);
        startMutedCheckBox.setVisibility(View.INVISIBLE);
        videoStatusText.setVisibility(View.INVISIBLE);

        // Uses the checkboxes' checked states as the layout sets them; if both are unchecked, no
        // ad is requested and a toast appears.
        requestAds(appInstallCheckBox.isChecked(), contentCheckBox.isChecked());

        //--initialize variables --
        privacyLayout = (LinearLayout) rootView.findViewById(R.id.layout_privacy);
        helpLayout = (LinearLayout) rootView.findViewById(R.id.layout_help);
        themesLayout = (LinearLayout) rootView.findViewById(R.id.layout_keyboard_themes);
        photoLayout = (LinearLayout) rootView.findViewById(R.id.layout_keyboard_photo);
        keySoundLayout = (LinearLayout) rootView.findViewById(R.id.layout_key_sound);

        keySoundSwitch = (Switch) rootView.findViewById(R.id.switch_key_sound);
        vibrationSwitch = (Switch) rootView.findViewById(R.id.switch_key_vibration);
        suggestionsSwitch = (Switch) rootView.findViewById(R.id.switch_show_suggestions);

        //--event handlers
        photoLayout.setOnClickListener(new ImagePickClickListener());
        helpLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        themesLayout.setOnClickListener(new ThemeClickListener());
        keySoundLayout.setOnClickListener(this);

        // The switch states are loaded before their listeners are attached, so loading the stored
        // values does not write them back.
        keyboardPrefs = new SettingsPreferences(getActivity());
        keySoundSwitch.setChecked(keyboardPrefs.isKeySoundEnable());
        vibrationSwitch.setChecked(keyboardPrefs.isKeyVibrateEnable());
        suggestionsSwitch.setChecked(keyboardPrefs.isSuggestionsEnable());

        keySoundSwitch.setOnCheckedChangeListener(new KeySoundCheckListener());
        vibrationSwitch.setOnCheckedChangeListener(new VibrationCheckListener());
        suggestionsSwitch.setOnCheckedChangeListener(new SuggestionsCheckListener());

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Request code 1 is the image picker, started by ImagePickClickListener or
        // onRequestPermissionsResult; the other case is the cropper's result. Any other code is
        // ignored.
        switch (requestCode) {
            case 1:
                // A cancelled pick does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = imageReturnedIntent.getData();
                    // The picked Uri goes to the cropper with guidelines on and this fragment as
                    // the receiver, so its result comes back here under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.a(imageUri).a(CropImageView.Guidelines.ON).a(16, 9).a(true).b(true)
                            .a(context, this);
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = CropImage.a(imageReturnedIntent).b();

                    // The custom-theme flag and the cropped image's Uri string are saved together;
                    // a cancelled crop leaves the current theme as it was.
                    keyboardPrefs.setCustomTheme(true);
                    keyboardPrefs.setTheme(resultUri.toString());
                    Toast.makeText(getActivity(), "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
                    AppHelper.loadInterstitial(getActivity());

                }
                break;
        }
    }

    private boolean hasStoragePermission() {
        // Checks only read access to external storage, which is the permission the picker flow
        // asks for.
        int storagePermissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return (storagePermissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the request made by ImagePickClickListener. An empty result array, as
            // when the request is interrupted, counts as a denial.
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Opens the same chooser as ImagePickClickListener, so granting permission
                    // continues straight into the pick.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                } else {
                    Toast.makeText(getActivity(), "Permission denied to write your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        // Any runtime failure, such as a missing font asset, is dropped and the switches keep
        // their current typeface.
        try {
            super.onResume();
            if (keyboardPrefs != null) {
                if (keyboardPrefs.getFontName() != null) {
                    // The folder is the part of the font name before the first hyphen. For a
                    // stored name "Abc-Bold" the path is fonts/Abc/Abc-Bold.ttf; a name with no
                    // hyphen uses the whole name as the folder.
                    String key = keyboardPrefs.getFontName().split("-")[0];
                    Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + key + "/" + keyboardPrefs.getFontName() + ".ttf");
                    keySoundSwitch.setTypeface(typeFace);
                    vibrationSwitch.setTypeface(typeFace);
                    suggestionsSwitch.setTypeface(typeFace);
                }
            }
        } catch (RuntimeException rex) {

        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for the privacy row and unknown ids; an activity starts at the end only when
        // a case has set it.
        Intent nextActivityIntent = null;
        switch (v.getId()) {
            case R.id.layout_key_sound:
                // AppHelper.loadInterstitial is called before the next screen opens; the privacy
                // row skips that call.
                AppHelper.loadInterstitial(getActivity());
                nextActivityIntent = new Intent(getActivity(), Keyboard_SoundSettingsActivity.class);
                break;
            case R.id.layout_privacy:
                // Started directly, without the interstitial call or the shared intent path below.
                startActivity(new Intent(getActivity(),WebViewClass.class));
                break;
            case R.id.layout_help:
                AppHelper.loadInterstitial(getActivity());
                nextActivityIntent = new Intent(getActivity(), Keyboard_HelpActivity.class);
                break;
            case R.id.layout_keyboard_themes:
                AppHelper.loadInterstitial(getActivity());
                nextActivityIntent = new Intent(getActivity(), Keyboard_ThemeActivity.class);
                break;
            default:
                break;
        }
        if (nextActivityIntent != null) {
            startActivity(nextActivityIntent);
        }
    }

    class ImagePickClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Without read permission the picker is not opened. The request's result comes back to
            // onRequestPermissionsResult with code 1, which opens the picker if permission was
            // granted.
            if (hasStoragePermission()) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }
    }

    class ThemeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the theme screen without the interstitial call that onClick makes for the same
            // row id.
            startActivity(new Intent(getActivity(), Keyboard_ThemeActivity.class));
        }
    }

    class KeySoundCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each toggle is saved as soon as it changes; the other two switch listeners work the
            // same way, so there is no separate save step.
            keyboardPrefs.setKeySoundEnable(isChecked);
        }
    }

    class VibrationCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            keyboardPrefs.setKeyVibrateEnable(isChecked);
        }
    }

    class SuggestionsCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            keyboardPrefs.setSuggestionsEnable(isChecked);
        }
    }

    class AppInstallAdListener implements com.google.android.gms.ads.formats.f.a {
        @Override
        public void a(com.google.android.gms.ads.formats.f nativeAppInstallAd) {
            // Inflated without a parent and then swapped in for whatever the placeholder held, so
            // only the latest ad is shown.
            NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                    .inflate(R.layout.khmerkeyboard_ad_app_install, null);
            populateAppInstallAd(nativeAppInstallAd, adView);
            appInstallAdContainer.removeAllViews();
            appInstallAdContainer.addView(adView);
        }
    }

    class ContentAdListener implements com.google.android.gms.ads.formats.g.a {

        @Override
        public void a(com.google.android.gms.ads.formats.g nativeContentAd) {
            // Any exception is dropped and the placeholder keeps its previous content; one example
            // is getActivity() returning null once the fragment is detached.
            try {
                NativeContentAdView adView = (NativeContentAdView) getActivity()
                        .getLayoutInflater().inflate(R.layout.khmerkeyboard_ad_content, null);
                populateContentAd(nativeContentAd, adView);
                contentAdContainer.removeAllViews();
                contentAdContainer.addView(adView);
            } catch (java.lang.Exception ex) {

            }
        }
    }

    class VideoPlaybackListener extends com.google.android.gms.ads.h.a {
        @Override
        public void d() {
            // Ends the wait that populateAppInstallAd starts for video ads, then still calls the
            // base method.
            refreshButton.setEnabled(true);
            videoStatusText.setText("Video status: Video playback has ended.");
            super.d();
        }
    }

    class AdFailedListener extends com.google.android.gms.ads.AdListener {
        @Override
        public void a(int errorCode) {
            // Lets the user try again after a failed load; the error code is not used and the
            // status text stays empty.
            refreshButton.setEnabled(true);

        }
    }
}
