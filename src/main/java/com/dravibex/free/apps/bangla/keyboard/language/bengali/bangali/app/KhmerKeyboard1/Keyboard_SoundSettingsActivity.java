/*
 * Lets the user pick a key-press sound from seven rows and hear each one first. A tap on a row
 * outside its right icon goes to onClick, which calls AppHelper.loadInterstitial, stores the
 * matching file name through SettingsPreferences, shows a toast and closes the screen. A release
 * over the right icon is consumed by that row's touch listener, which only plays the matching raw
 * sound resource. A banner ad is loaded in onCreate and gets the calls a(), b() and c() as the
 * activity resumes, pauses, is destroyed or goes back.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.R;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils.AppHelper;

public class Keyboard_SoundSettingsActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    AdView adBanner;
    TextView androidText;
    TextView hardText;
    TextView iphoneText;
    /**
     * Writes the chosen sound name into the same preferences file that every other
     * SettingsPreferences instance opens, so the choice is seen everywhere else that reads it.
     */
    SettingsPreferences soundPrefs;
    TextView samsungText;
    TextView typewriterText;
    TextView waterText;
    TextView woodText;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.khmerkeyboard_activity_sound_settings);
        adBanner = (AdView) findViewById(R.id.ad_banner);
        // The banner view must be in the layout, since a() is called on it here before any null
        // check.
        adBanner.a(new AdRequest.Builder().build());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        soundPrefs = new SettingsPreferences(this);
        samsungText = (TextView) findViewById(R.id.text_samsung);
        androidText = (TextView) findViewById(R.id.text_android);
        iphoneText = (TextView) findViewById(R.id.text_iphone);
        woodText = (TextView) findViewById(R.id.text_wood);
        waterText = (TextView) findViewById(R.id.text_water);
        hardText = (TextView) findViewById(R.id.text_hard);
        typewriterText = (TextView) findViewById(R.id.text_typewriter);
        // All seven rows share this activity's onClick, which tells them apart by view id.
        samsungText.setOnClickListener(this);
        androidText.setOnClickListener(this);
        iphoneText.setOnClickListener(this);
        woodText.setOnClickListener(this);
        waterText.setOnClickListener(this);
        hardText.setOnClickListener(this);
        typewriterText.setOnClickListener(this);
        // Releasing a touch on the right-hand drawable plays a preview of the sound
        samsungText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The right compound drawable (index 2) must be set, or
                // this throws. Example: getRight() 1080 and a 96 px icon give a preview for raw X
                // from 984 on. Returning true consumes the release, so onClick does not fire and
                // nothing is saved; false lets the normal click through.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP || motionEvent.getRawX() < Keyboard_SoundSettingsActivity.this.samsungText.getRight() - Keyboard_SoundSettingsActivity.this.samsungText.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                Keyboard_SoundSettingsActivity.this.playPreview(R.raw.samsung);
                return true;
            }
        });
        // The six listeners from here on repeat the samsung one above, each with its own row and
        // raw sound resource.
        androidText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP || motionEvent.getRawX() < Keyboard_SoundSettingsActivity.this.androidText.getRight() - Keyboard_SoundSettingsActivity.this.androidText.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                Keyboard_SoundSettingsActivity.this.playPreview(R.raw.android);
                return true;
            }
        });
        iphoneText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP || motionEvent.getRawX() < Keyboard_SoundSettingsActivity.this.iphoneText.getRight() - Keyboard_SoundSettingsActivity.this.iphoneText.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                Keyboard_SoundSettingsActivity.this.playPreview(R.raw.iphone);
                return true;
            }
        });
        woodText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP || motionEvent.getRawX() < Keyboard_SoundSettingsActivity.this.woodText.getRight() - Keyboard_SoundSettingsActivity.this.woodText.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                Keyboard_SoundSettingsActivity.this.playPreview(R.raw.wood);
                return true;
            }
        });
        waterText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP || motionEvent.getRawX() < Keyboard_SoundSettingsActivity.this.waterText.getRight() - Keyboard_SoundSettingsActivity.this.waterText.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                Keyboard_SoundSettingsActivity.this.playPreview(R.raw.water);
                return true;
            }
        });
        hardText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP || motionEvent.getRawX() < Keyboard_SoundSettingsActivity.this.hardText.getRight() - Keyboard_SoundSettingsActivity.this.hardText.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                Keyboard_SoundSettingsActivity.this.playPreview(R.raw.hard);
                return true;
            }
        });
        typewriterText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP || motionEvent.getRawX() < Keyboard_SoundSettingsActivity.this.typewriterText.getRight() - Keyboard_SoundSettingsActivity.this.typewriterText.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                Keyboard_SoundSettingsActivity.this.playPreview(R.raw.typewriter);
                return true;
            }
        });
    }

    // Each preview gets its own player, released when its sound ends.
    private void playPreview(int sound) {
        // MediaPlayer.create returns a player already prepared from the raw resource, so start()
        // can follow directly; previews can overlap, because a new player is made without stopping
        // the last one.
        MediaPlayer player = MediaPlayer.create(this, sound);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    @Override
    public void onBackPressed() {
        // Reached from both the back key and the up arrow, so c() runs on the banner before the
        // activity closes.
        if (adBanner != null) {
            adBanner.c();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onClick(View view) {
        // AppHelper.loadInterstitial is called with this activity on every row click, before the
        // choice is saved.
        AppHelper.loadInterstitial(this);
        // Stored names are file names with an .mp3 extension, not the R.raw ids the previews play;
        // for example, the wood row saves "wood.mp3".
        switch (view.getId()) {
            case R.id.text_android:
                soundPrefs.setSoundName("android.mp3");
                break;
            case R.id.text_hard:
                soundPrefs.setSoundName("hard.mp3");
                break;
            case R.id.text_iphone:
                soundPrefs.setSoundName("iphone.mp3");
                break;
            case R.id.text_samsung:
                soundPrefs.setSoundName("samsung.mp3");
                break;
            case R.id.text_typewriter:
                soundPrefs.setSoundName("typewriter.mp3");
                break;
            case R.id.text_water:
                soundPrefs.setSoundName("water.mp3");
                break;
            case R.id.text_wood:
                soundPrefs.setSoundName("wood.mp3");
                break;
        }
        // The toast and finish() run for every click routed here, and only the seven rows above
        // are registered.
        Toast.makeText(this, "Key sound has been updated", Toast.LENGTH_SHORT).show();
        finish();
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
        // c() can run twice on the banner: once from onBackPressed and again here when the
        // activity is destroyed.
        if (adBanner != null) {
            adBanner.c();
        }
        super.onDestroy();
    }

}
