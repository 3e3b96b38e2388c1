/*
 * Follows a photo theme from either the settings row or the themes list, through the permission
 * request, the image chooser, the cropper and the stored preferences. Helpers write a real PNG to
 * act as the picker result and run CropImageActivity with the exact Intent the screen started.
 * They then feed its result back and check that the saved theme is flagged custom, equals the
 * cropped Uri and decodes at 16:9. A denied permission or a cancelled result must leave the
 * defaults in place: the custom flag off and theme "ic_9".
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsFragment;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsPreferences;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoThemeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reads the same stored values the screens write, so assertions see their changes.
     */
    private final SettingsPreferences prefs = new SettingsPreferences(context);

    /** A real 320x240 picture in the app's cache dir, as a picker would return it. */
    private Uri picture() throws IOException {
        // Written to the app's cache dir, which the app can read and write without storage
        // permission.
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 320x240 bitmap. PNG is lossless, so the quality of 100 has no effect, and
            // the 4:3 size makes it clear that the stored result was cropped to 16:9.
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the photo row; without the storage permission it asks for one and opens nothing else. */
    private static PermissionsRequest tapPhotoRow(SettingsFragment settings) {
        settings.getView().findViewById(R.id.layout_keyboard_photo).performClick();
        ShadowActivity screen = shadowOf(settings.getActivity());
        // Robolectric records a permission request as a started Intent with this action; the
        // assertion after it checks that nothing else was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", screen.getNextStartedActivity().getAction());
        assertNull(screen.getNextStartedActivity());
        return screen.getLastRequestedPermission();
    }

    /** Runs the cropper with the Intent the screen started and feeds its result back; returns the cropped Uri. */
    private static Uri crop(ShadowActivity screen, Uri picked) {
        IntentForResult started = screen.getNextStartedActivityForResult();
        // Only the low 16 bits are compared, because the support library puts a fragment's index
        // into the upper bits of request codes it starts.
        assertEquals(203, started.requestCode & 0xffff);
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(picked, started.intent.getData());
        // Only create() runs, and the result is read right after it, so the cropper must set its
        // result while it is being created.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, started.intent).create().get();
        Intent result = shadowOf(cropper).getResultIntent();
        // Delivers the result to the onActivityResult of whichever component started the cropper.
        screen.receiveResult(started.intent, shadowOf(cropper).getResultCode(), result);
        return result.getData();
    }

    private void assertThemeIsSixteenByNine(Uri cropped) {
        assertTrue(prefs.isCustomTheme());
        assertEquals(cropped.toString(), prefs.getTheme());
        Bitmap theme = BitmapFactory.decodeFile(Uri.parse(prefs.getTheme()).getPath());
        // Cross-multiplied so the check stays in integers; for example 320x180 gives 16 * 180 =
        // 2880 and 9 * 320 = 2880.
        assertEquals(16 * theme.getHeight(), 9 * theme.getWidth());
    }

    @Test
    public void photoFromSettingsAsksPermissionPicksCropsAndStoresIt() throws IOException {
        SettingsFragment settings = SettingsScreensTest.settings();
        ShadowActivity screen = shadowOf(settings.getActivity());
        PermissionsRequest asked = tapPhotoRow(settings);
        settings.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        IntentForResult chooser = screen.getNextStartedActivityForResult();
        // The chooser is started with request code 1, and the pick Intent travels inside it as
        // EXTRA_INTENT.
        assertEquals(1, chooser.requestCode & 0xffff);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = picture();
        screen.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertThemeIsSixteenByNine(crop(screen, picked));
    }

    @Test
    public void photoFromThemesListCropsAndStoresIt() throws IOException {
        Keyboard_ThemeActivity themes = Robolectric.buildActivity(Keyboard_ThemeActivity.class).setup().get();
        Uri picked = picture();
        // Calls onActivityResult directly with code 1, skipping the chooser step the list would
        // have started.
        themes.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        assertThemeIsSixteenByNine(crop(shadowOf(themes), picked));
    }

    @Test
    public void deniedPermissionToastsAndOpensNoPicker() {
        SettingsFragment settings = SettingsScreensTest.settings();
        PermissionsRequest asked = tapPhotoRow(settings);
        settings.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to write your External storage", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings.getActivity()).getNextStartedActivity());
    }

    @Test
    public void cancelledPickOrCropChangesNothing() {
        // Granted up front, so the tap opens the chooser at once without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingsFragment settings = SettingsScreensTest.settings();
        ShadowActivity screen = shadowOf(settings.getActivity());
        settings.getView().findViewById(R.id.layout_keyboard_photo).performClick();
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        screen.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        // Cancelled crop results (203) and cancelled pick results (1) go to both screens; none of
        // them may start anything or change the theme.
        settings.onActivityResult(203, Activity.RESULT_CANCELED, null);
        Keyboard_ThemeActivity themes = Robolectric.buildActivity(Keyboard_ThemeActivity.class).setup().get();
        themes.onActivityResult(1, Activity.RESULT_CANCELED, null);
        themes.onActivityResult(203, Activity.RESULT_CANCELED, null);
        assertNull(screen.getNextStartedActivity());
        assertNull(shadowOf(themes).getNextStartedActivity());
        assertFalse(prefs.isCustomTheme());
        // Robolectric gives each test fresh preferences, so these are the default values.
        assertEquals("ic_9", prefs.getTheme());
    }
}
