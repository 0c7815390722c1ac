/*
 * Shows a full-screen screen of fifteen image pads, where each press plays one preloaded drum or
 * cymbal sample and animates the pad. onCreate binds the views, registers this activity as their
 * shared touch listener, creates one SoundPool and stores each loaded sample's ID in a field.
 * onTouch reads the touched view's ID, picks the matching field and plays it through that same
 * pool. onDestroy releases the pool, which ends every ID stored in the fields. Back goes to
 * MultiActivity and closes this screen.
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

public class BasicActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Pad views looked up in onCreate: drum, and drum1 to drum15 without drum6, fifteen in all.
     */
    ImageView drum10Pad;
    ImageView drum11Pad;
    ImageView drum12Pad;
    ImageView drum13Pad;
    ImageView drum14Pad;
    ImageView drum15Pad;
    ImageView drum1Pad;
    ImageView drum2Pad;
    ImageView drum3Pad;
    ImageView drum4Pad;
    ImageView drum5Pad;
    ImageView drum7Pad;
    ImageView drum8Pad;
    ImageView drum9Pad;
    ImageView drumPad;
    AssetManager assetManager;
    /**
     * Sound IDs from SoundPool.load, or -1 after a caught load failure. The field names follow the
     * raw resource names, not the pad numbers.
     */
    int bassSoundId;
    int crash1_2SoundId;
    int crash2SoundId;
    int crash2_2SoundId;
    int crash4_2SoundId;
    int crash5SoundId;
    int crash6SoundId;
    int crash7SoundId;
    int crash7_2SoundId;
    int crash8_2SoundId;
    int fus1SoundId;
    /**
     * The pool is built in onCreate, used by every pad in onTouch and released in onDestroy.
     */
    SoundPool soundPool;
    int snareSoundId;
    /**
     * A single Animation instance, loaded once and restarted on whichever pad is touched.
     */
    Animation touchAnimation;
    int tom3_2SoundId;
    int tom4_2SoundId;
    int tom5_2SoundId;

    /**
     * Starting MultiActivity and then finishing this one removes this screen from the back stack,
     * which leads to onDestroy and the pool's release.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MultiActivity.class));
        finish();
    }

    /**
     * super runs after the release, and once released the pool's sound IDs can no longer be
     * played.
     */
    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature has to be requested before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is used as both value and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drum_basic);

        // Every ID must exist in drum_basic, or findViewById returns null and the
        // setOnTouchListener call for that pad throws.
        this.drumPad = findViewById(R.id.drum);
        this.drum1Pad = findViewById(R.id.drum1);
        this.drum2Pad = findViewById(R.id.drum2);
        this.drum3Pad = findViewById(R.id.drum3);
        this.drum4Pad = findViewById(R.id.drum4);
        this.drum5Pad = findViewById(R.id.drum5);
        this.drum7Pad = findViewById(R.id.drum7);
        this.drum8Pad = findViewById(R.id.drum8);
        this.drum9Pad = findViewById(R.id.drum9);
        this.drum10Pad = findViewById(R.id.drum10);
        this.drum11Pad = findViewById(R.id.drum11);
        this.drum12Pad = findViewById(R.id.drum12);
        this.drum13Pad = findViewById(R.id.drum13);
        this.drum14Pad = findViewById(R.id.drum14);
        this.drum15Pad = findViewById(R.id.drum15);
        // All fifteen pads share this one listener, and onTouch separates them by view ID.
        this.drumPad.setOnTouchListener(this);
        this.drum1Pad.setOnTouchListener(this);
        this.drum2Pad.setOnTouchListener(this);
        this.drum3Pad.setOnTouchListener(this);
        this.drum4Pad.setOnTouchListener(this);
        this.drum5Pad.setOnTouchListener(this);
        this.drum7Pad.setOnTouchListener(this);
        this.drum8Pad.setOnTouchListener(this);
        this.drum9Pad.setOnTouchListener(this);
        this.drum10Pad.setOnTouchListener(this);
        this.drum11Pad.setOnTouchListener(this);
        this.drum12Pad.setOnTouchListener(this);
        this.drum13Pad.setOnTouchListener(this);
        this.drum14Pad.setOnTouchListener(this);
        this.drum15Pad.setOnTouchListener(this);
        this.touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);

        // Up to 6 streams can play at once on the music stream. Fifteen pads share those six,
        // so a seventh overlapping hit displaces a playing sound.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        assetManager = getAssets();
        // Each load returns its ID at once while decoding goes on in the background, so a pad hit
        // before its sample has finished loading can stay silent.
        crash2_2SoundId = loadSound(R.raw.sound_crash2_2);
        bassSoundId = loadSound(R.raw.sound_bass);
        snareSoundId = loadSound(R.raw.sound_snare);
        tom5_2SoundId = loadSound(R.raw.sound_tom5_2);
        tom4_2SoundId = loadSound(R.raw.sound_tom4_2);
        tom3_2SoundId = loadSound(R.raw.sound_tom3_2);
        fus1SoundId = loadSound(R.raw.sound_fus1);
        crash1_2SoundId = loadSound(R.raw.sound_crash1_2);
        crash7_2SoundId = loadSound(R.raw.sound_crash7_2);
        crash5SoundId = loadSound(R.raw.sound_crash5);
        crash4_2SoundId = loadSound(R.raw.sound_crash4_2);
        crash8_2SoundId = loadSound(R.raw.sound_crash8_2);
        crash7SoundId = loadSound(R.raw.sound_crash7);
        crash2SoundId = loadSound(R.raw.sound_crash2);
        crash6SoundId = loadSound(R.raw.sound_crash6);
    }

    /**
     * Loads a raw resource at priority 1 and returns its sound ID. On any exception it prints the
     * trace, toasts and logs the resource ID and returns -1, so one bad resource does not stop the
     * other loads in onCreate.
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
        // The action mask removes the pointer index, so a second finger's down event reads as
        // ACTION_POINTER_DOWN. For example, 0x0105 = 261 masks to 5.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Only down and pointer-down events play a sound, so a finger held or dragged on a pad
        // does not retrigger it.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                // Each case animates its own pad and then plays once at full volume on both
                // channels, priority 1, loop 0 and normal rate 1.0.
                switch (v.getId()) {
                    case R.id.drum:
                        this.drumPad.startAnimation(this.touchAnimation);
                        soundPool.play(crash2_2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum1:
                        this.drum1Pad.startAnimation(this.touchAnimation);
                        soundPool.play(bassSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum10:
                        this.drum10Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash5SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum11:
                        this.drum11Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash4_2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum12:
                        this.drum12Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash8_2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum13:
                        this.drum13Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash7SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum14:
                        this.drum14Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum15:
                        this.drum15Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash6SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum2:
                        this.drum2Pad.startAnimation(this.touchAnimation);
                        soundPool.play(snareSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    // The tom samples run in reverse pad order: drum3 plays tom5_2, drum4 plays
                    // tom4_2 and drum5 plays tom3_2.
                    case R.id.drum3:
                        this.drum3Pad.startAnimation(this.touchAnimation);
                        soundPool.play(tom5_2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum4:
                        this.drum4Pad.startAnimation(this.touchAnimation);
                        soundPool.play(tom4_2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum5:
                        this.drum5Pad.startAnimation(this.touchAnimation);
                        soundPool.play(tom3_2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    // drum7 is the pad tied to fus1, and drum8 and drum9 go on to crash1_2 and
                    // crash7_2.
                    case R.id.drum7:
                        this.drum7Pad.startAnimation(this.touchAnimation);
                        soundPool.play(fus1SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum8:
                        this.drum8Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash1_2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    case R.id.drum9:
                        this.drum9Pad.startAnimation(this.touchAnimation);
                        soundPool.play(crash7_2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        break;
                    // A view ID with no case here gets neither a sound nor an animation.
                    default:
                        break;
                }
        }
        // Returning true consumes the event even when nothing played, so later events of the
        // gesture keep coming to this listener and the view's default touch handling does not run.
        return true;
    }
}
