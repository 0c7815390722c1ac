/*
 * Plays an eight-pad drum kit through one SoundPool that is filled in onCreate and released in
 * onDestroy. Each pad's ImageView sends its touches to onTouch, which branches on the view id.
 * That branch animates the pad with the one shared Animation and plays the sample id that
 * loadSound returned for that pad. The sample ids are set only in onCreate, so a hit can only
 * sound after onCreate has run, and no hit sounds once onDestroy has released the pool.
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavel.electronicdrumkit.R;

/**
 * Full-screen Ludwig drum kit, opened from the home screen. Every pad shares this activity as its
 * touch listener, and a finger landing on a pad animates it and plays that pad's sample.
 */
public class LudwigActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * One Animation instance is shared by all eight pads, so a pad's startAnimation reuses the
     * same object and its settings rather than a copy per pad.
     */
    Animation touchAnimation;

    /////buttons
    ImageView drumPad1, drumPad2, drumPad3, drumPad4, drumPad5, drumPad6, drumPad7, drumPad8;

    /**
     * Back replaces this screen with a fresh home screen instead of returning to whatever lies
     * beneath it on the back stack.
     */
    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this screen.
        startActivity(new Intent(this, MainActivity.class));
        // Without finish, the kit would stay on the back stack under the new MainActivity and keep
        // its sound pool alive.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees every loaded sample. This runs before super.onDestroy so the pool is
        // gone by the time the activity is torn down.
        soundPool.release();
        super.onDestroy();
    }

    //Sound ids
    int bassSoundId,//1
    snareSoundId,//2
    tom1SoundId,//3
    tom2SoundId,//4
    tom3SoundId,//5
    fus1SoundId,//6
    crash1SoundId,//7
    rideSoundId;//8

    //AssetManager manager
    AssetManager assetManager;

    //SoundPool
    SoundPool soundPool;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order below matters: window flags and features first, then the layout, then the
        // view lookups that need the inflated layout.
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // Hides the status bar so the pads can use the whole screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drum_ludwig);

        //Linking the drum pads
        drumPad1 = findViewById(R.id.drum1);
        // Each id must exist in the drum_ludwig layout. A missing one returns null and the
        // setOnTouchListener call below then throws, so onCreate stops.
        drumPad2 = findViewById(R.id.drum2);
        drumPad3 = findViewById(R.id.drum3);
        drumPad4 = findViewById(R.id.drum4);
        drumPad5 = findViewById(R.id.drum5);
        drumPad6 = findViewById(R.id.drum6);
        drumPad7 = findViewById(R.id.drum7);
        drumPad8 = findViewById(R.id.drum8);

        //Adding touch listener to drum pads
        drumPad1.setOnTouchListener(this);
        drumPad2.setOnTouchListener(this);
        drumPad3.setOnTouchListener(this);
        drumPad4.setOnTouchListener(this);
        drumPad5.setOnTouchListener(this);
        drumPad6.setOnTouchListener(this);
        drumPad7.setOnTouchListener(this);
        drumPad8.setOnTouchListener(this);

        //Animation
        touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);

        ////////////////////////////////Audio/////////////////////////////////////

        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        assetManager = this.getAssets();

        // Loading is asynchronous, so a pad tapped before its sample has finished decoding plays
        // nothing. The pool built above allows six streams at once, so a seventh overlapping hit
        // stops one of the playing streams.
        bassSoundId = loadSound(R.raw.sound_bass);
        snareSoundId = loadSound(R.raw.sound_snare);
        tom1SoundId = loadSound(R.raw.sound_tom1);
        tom2SoundId = loadSound(R.raw.sound_tom2_2);
        tom3SoundId = loadSound(R.raw.sound_tom3);
        fus1SoundId = loadSound(R.raw.sound_fus1);
        crash1SoundId = loadSound(R.raw.sound_crash1);
        rideSoundId = loadSound(R.raw.sound_ride2);
    }

    /**
     * Returns the pool's sample id, or -1 when loading throws. On failure it logs and toasts the
     * resource id, and the pad stays silent while still animating.
     */
    private int loadSound(int soundResId) {
        // Any exception from load, such as a resource that can't be opened, is caught here so that
        // one bad sample doesn't stop onCreate.
        try {
            // The final argument is the load priority that SoundPool.load takes. The returned id
            // is what onTouch later passes to play.
            return soundPool.load(this, soundResId, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), "Load failed " + soundResId,
                    Toast.LENGTH_SHORT).show();
            Log.e("FAILED", "Load failed " + soundResId + "+++++++++" + soundResId);
        }
        return -1;
    }

    /**
     * Runs for every touch event on any of the eight pads, because onCreate registers this
     * activity as the listener of each one.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking drops the pointer-index bits so extra fingers match.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        // For example, a second finger landing on a pad while the first is still down arrives as
        // ACTION_POINTER_DOWN. Once masked, it matches the same case as a first touch.
        switch (action) {
            // Both the first finger and any later finger trigger a hit. Move, up and cancel
            // events do nothing.
            case MotionEvent.ACTION_DOWN: case MotionEvent.ACTION_POINTER_DOWN:

                //handle drum pads
                switch (v.getId()) {
                    // An id outside drum1 to drum8 matches no case and does nothing, but the event
                    // is still consumed below.
                    case R.id.drum1:
                        drumPad1.startAnimation(touchAnimation);
                        // Both channel volumes are 1 (full), the stream priority is 1, the loop
                        // count 0 plays the sample once, and the rate 1f keeps normal speed. Every
                        // pad uses these same values.
                        soundPool.play(bassSoundId, 1, 1, 1, 0, 1f);
                        break;
                    case R.id.drum2:
                        drumPad2.startAnimation(touchAnimation);
                        soundPool.play(snareSoundId, 1, 1, 1, 0, 1f);
                        break;
                    case R.id.drum3:
                        drumPad3.startAnimation(touchAnimation);
                        soundPool.play(tom1SoundId, 1, 1, 1, 0, 1f);
                        break;
                    case R.id.drum4:
                        drumPad4.startAnimation(touchAnimation);
                        soundPool.play(tom2SoundId, 1, 1, 1, 0, 1f);
                        break;
                    case R.id.drum5:
                        drumPad5.startAnimation(touchAnimation);
                        soundPool.play(tom3SoundId, 1, 1, 1, 0, 1f);
                        break;
                    case R.id.drum6:
                        drumPad6.startAnimation(touchAnimation);
                        soundPool.play(fus1SoundId, 1, 1, 1, 0, 1f);
                        break;
                    case R.id.drum7:
                        drumPad7.startAnimation(touchAnimation);
                        soundPool.play(crash1SoundId, 1, 1, 1, 0, 1f);
                        break;
                    case R.id.drum8:
                        drumPad8.startAnimation(touchAnimation);
                        soundPool.play(rideSoundId, 1, 1, 1, 0, 1f);
                        break;
                }
                // This break ends the outer switch; the inner one only picks the pad.
                break;
        }
        // Every event is consumed, so the rest of the gesture keeps reaching this view.
        return true;
    }
}
