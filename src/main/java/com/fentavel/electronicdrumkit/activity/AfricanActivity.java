/*
 * Shows a full-screen screen of twelve image pads, where pressing a pad plays one preloaded sample
 * and runs a touch animation on that pad. onCreate looks up the pads, makes this activity their
 * only touch listener, builds the SoundPool and fills the sound ID fields through loadSound.
 * onTouch then maps the touched view's ID to one of those fields and plays it. The pool is shared
 * by onCreate, onTouch and onDestroy, and it is released in onDestroy, so the sound IDs mean
 * nothing after that point. Back opens MultiActivity and finishes this screen.
 */
package com.fentavel.electronicdrumkit.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavel.electronicdrumkit.R;

public class AfricanActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Pad views set in onCreate from drum1 to drum14, skipping drum4 and drum7, for twelve pads in
     * all.
     */
    ImageView drum1Pad;
    ImageView drum10Pad;
    ImageView drum11Pad;
    ImageView drum12Pad;
    ImageView drum13Pad;
    ImageView drum14Pad;
    ImageView drum2Pad;
    ImageView drum3Pad;
    ImageView drum5Pad;
    ImageView drum6Pad;
    ImageView drum8Pad;
    ImageView drum9Pad;
    AssetManager assetManager;
    /**
     * Each ID comes from SoundPool.load, or is -1 when loadSound caught a failure, and onTouch
     * passes it straight to play.
     */
    int bassSoundId;
    int bongoHighSoundId;
    int bongoLowSoundId;
    int bongoMidSoundId;
    int cowbellSoundId;
    int crash3SoundId;
    int crash4SoundId;
    int fus1SoundId;
    int rideSoundId;
    /**
     * Created in onCreate and released in onDestroy, and every play call goes through this one
     * pool.
     */
    SoundPool soundPool;
    int snareSoundId;
    /**
     * Loaded once and shared, so the same Animation instance is started on whichever pad was hit.
     */
    Animation touchAnimation;
    int tom2SoundId;
    int tom3SoundId;

    /**
     * The new activity starts before this one finishes, so this screen leaves the back stack and
     * its onDestroy then releases the pool.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MultiActivity.class));
        finish();
    }

    /**
     * The pool is released before super so its native sample memory is freed while the activity is
     * torn down, and no play call may follow.
     */
    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both the value and the mask, so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drum_africa);

        // Each ID must exist in drum_africa, because a lookup that returns null makes the matching
        // setOnTouchListener call below throw.
        this.drum1Pad = findViewById(R.id.drum1);
        this.drum2Pad = findViewById(R.id.drum2);
        this.drum3Pad = findViewById(R.id.drum3);
        this.drum5Pad = findViewById(R.id.drum5);
        this.drum6Pad = findViewById(R.id.drum6);
        this.drum8Pad = findViewById(R.id.drum8);
        this.drum9Pad = findViewById(R.id.drum9);
        this.drum10Pad = findViewById(R.id.drum10);
        this.drum11Pad = findViewById(R.id.drum11);
        this.drum12Pad = findViewById(R.id.drum12);
        this.drum13Pad = findViewById(R.id.drum13);
        this.drum14Pad = findViewById(R.id.drum14);
        // One listener serves all twelve pads, and onTouch tells them apart only by view ID.
        this.drum1Pad.setOnTouchListener(this);
        this.drum2Pad.setOnTouchListener(this);
        this.drum3Pad.setOnTouchListener(this);
        this.drum5Pad.setOnTouchListener(this);
        this.drum6Pad.setOnTouchListener(this);
        this.drum8Pad.setOnTouchListener(this);
        this.drum9Pad.setOnTouchListener(this);
        this.drum10Pad.setOnTouchListener(this);
        this.drum11Pad.setOnTouchListener(this);
        this.drum12Pad.setOnTouchListener(this);
        this.drum13Pad.setOnTouchListener(this);
        this.drum14Pad.setOnTouchListener(this);
        this.touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);

        // The pool holds up to 6 concurrent streams on the music stream, and quality 0 is the
        // default. Once six sounds are playing, another hit displaces one of them rather than
        // adding a seventh.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        assetManager = getAssets();
        // load hands back an ID at once but decodes the sample in the background, so a tap in the
        // first moments after the screen opens may be silent until that sample is ready.
        bassSoundId = loadSound(R.raw.sound_bass);
        snareSoundId = loadSound(R.raw.sound_snare);
        fus1SoundId = loadSound(R.raw.sound_fus1);
        crash4SoundId = loadSound(R.raw.sound_crash4);
        tom3SoundId = loadSound(R.raw.sound_tom3);
        tom2SoundId = loadSound(R.raw.sound_tom2_2);
        rideSoundId = loadSound(R.raw.sound_ride2);
        crash3SoundId = loadSound(R.raw.sound_crash3_2);
        cowbellSoundId = loadSound(R.raw.sound_cowbell_3);
        bongoHighSoundId = loadSound(R.raw.sound_bongo_high);
        bongoMidSoundId = loadSound(R.raw.sound_bongo_mid);
        bongoLowSoundId = loadSound(R.raw.sound_bongo_low);
    }

    /**
     * Loads a raw resource at priority 1. On an exception it prints the trace, shows a short toast
     * with the resource ID, logs it and returns -1 instead of an ID, so onCreate keeps loading the
     * remaining sounds.
     */
    private int loadSound(int soundResId) {
        try {
            return soundPool.load(this, soundResId, 1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Load failed " + soundResId, Toast.LENGTH_SHORT).show();
            Log.e("FAILED", "Load failed " + soundResId + "+++++++++" + soundResId);
            return -1;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking with ACTION_MASK strips the pointer-index bits. For example, a second finger as
        // pointer 1 reports 0x0105 = 261, which masks to 5 (ACTION_POINTER_DOWN).
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Only a finger going down plays a pad, so holding, sliding or lifting a finger makes no
        // sound.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                // Each case animates the pad that was hit, then plays its sample at full left and
                // right volume, priority 1, loop 0 (play once) and rate 1.0 (normal pitch). For
                // example, drum12 plays bongoHighSoundId.
                switch (v.getId()) {
                    case R.id.drum1:
                        this.drum1Pad.startAnimation(this.touchAnimation);
                        soundPool.play(bassSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum10:
                        this.drum10Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash3SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum11:
                        this.drum11Pad.startAnimation(this.touchAnimation);
                        soundPool.play(cowbellSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum12:
                        this.drum12Pad.startAnimation(this.touchAnimation);
                        soundPool.play(bongoHighSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum13:
                        this.drum13Pad.startAnimation(this.touchAnimation);
                        soundPool.play(bongoMidSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum14:
                        this.drum14Pad.startAnimation(this.touchAnimation);
                        soundPool.play(bongoLowSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum2:
                        this.drum2Pad.startAnimation(this.touchAnimation);
                        soundPool.play(snareSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum3:
                        this.drum3Pad.startAnimation(this.touchAnimation);
                        soundPool.play(fus1SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum5:
                        this.drum5Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash4SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum6:
                        this.drum6Pad.startAnimation(this.touchAnimation);
                        soundPool.play(tom3SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum8:
                        this.drum8Pad.startAnimation(this.touchAnimation);
                        soundPool.play(tom2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum9:
                        this.drum9Pad.startAnimation(this.touchAnimation);
                        soundPool.play(rideSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    // An ID with no case plays nothing and animates nothing.
                    default:
                        break;
                }
        }
        // True is returned for every event, including the ones that play nothing, so the pad keeps
        // receiving the rest of the gesture and the view's own touch handling is skipped.
        return true;
    }
}
