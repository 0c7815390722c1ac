/*
 * Turns this screen into a full-screen drum kit with sixteen pads. onCreate inflates the
 * drum_concert layout, makes this activity the touch listener of every pad, and fills one sound-id
 * field per pad by loading a raw sample into a six-stream SoundPool through loadSound. onTouch
 * matches the touched view's id to its pad, restarts the shared touch animation on that pad and
 * plays the pad's sample on each finger-down event. The pool and the ids are created in onCreate,
 * read by onTouch and freed in onDestroy, so touch handling depends on onCreate having run first.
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

import com.fentavel.electronicdrumkit.R;

public class ConsertActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnTouchListener  {

    // Tạo sound pool

    SoundPool soundPool;                                                                                // Tạo quản lý file sound
    AssetManager assetManager;                                                                          // Quản lý asset

    // Khai báo tiếng trống
    int bassSoundId;
    /**
     * These sound-id fields each hold what SoundPool.load returned for their sample, or -1 when
     * loading threw; the ids only mean something to the pool created in onCreate.
     */
    int snareSoundId;
    int snare2SoundId;
    int tom5SoundId;
    int tom4SoundId;
    int tom3SoundId;
    int tom2SoundId;
    int tom1SoundId;
    int fus1SoundId;
    int crash2SoundId;
    int crash3SecondSoundId;
    int crash1SoundId;
    int crash3SoundId;
    int crash8SoundId;
    int crash5SoundId;
    int crash6SoundId;

    /**
     * Back opens MultiActivity and finishes this one.
     */
    @Override
    public void onBackPressed() {
        // Starting MultiActivity and then calling finish takes this screen off the back stack, so
        // backing out of MultiActivity does not return here.
        Intent menuMultiIntent = new Intent(this, MultiActivity.class);
        startActivity(menuMultiIntent);
        finish();
    }

    /**
     * Releasing the pool frees its loaded samples, after which every stored sound id is dead; this
     * relies on onCreate having assigned soundPool.
     */
    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    // Khai báo Drumpad
    ImageView drumPad1;
    ImageView drumPad2;
    ImageView drumPad3;
    ImageView drumPad5;
    ImageView drumPad6;
    ImageView drumPad7;
    ImageView drumPad8;
    ImageView drumPad9;
    ImageView drumPad10;
    ImageView drumPad11;
    ImageView drumPad12;
    ImageView drumPad13;
    ImageView drumPad14;
    ImageView drumPad15;
    ImageView drumPad16;
    ImageView drumPad17;

    // Khai báo hoạt ảnh
    Animation touchAnimation;                                                                           // Hiệu ứng chạm

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Yêu cầu cửa sổ không có tiêu đề: (không hiện lên tiêu đề app phia trên cùng)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // requestWindowFeature above must run before this call, and the findViewById calls below
        // only find the pads once this layout is inflated.
        setContentView(R.layout.drum_concert); // Tải layout đến activity

        // Tạo biến cho drumpad
        drumPad1 = findViewById(R.id.drum1);
        // Every id looked up here has to exist in drum_concert; a missing one leaves its field
        // null and the setOnTouchListener call below throws.
        drumPad2 = findViewById(R.id.drum2);
        drumPad3 = findViewById(R.id.drum3);
        drumPad5 = findViewById(R.id.drum5);
        drumPad6 = findViewById(R.id.drum6);
        drumPad7 = findViewById(R.id.drum7);
        drumPad8 = findViewById(R.id.drum8);
        drumPad9 = findViewById(R.id.drum9);
        drumPad10 = findViewById(R.id.drum10);
        drumPad11 = findViewById(R.id.drum11);
        drumPad12 = findViewById(R.id.drum12);
        drumPad13 = findViewById(R.id.drum13);
        drumPad14 = findViewById(R.id.drum14);
        drumPad15 = findViewById(R.id.drum15);
        drumPad16 = findViewById(R.id.drum16);
        drumPad17 = findViewById(R.id.drum17);

        // Tạo listener cho drum
        drumPad1.setOnTouchListener(this);
        // Registering this activity on each pad sends every pad's touches into the single onTouch
        // method; a pad without a listener makes no sound.
        drumPad2.setOnTouchListener(this);
        drumPad3.setOnTouchListener(this);
        drumPad5.setOnTouchListener(this);
        drumPad6.setOnTouchListener(this);
        drumPad7.setOnTouchListener(this);
        drumPad8.setOnTouchListener(this);
        drumPad9.setOnTouchListener(this);
        drumPad10.setOnTouchListener(this);
        drumPad11.setOnTouchListener(this);
        drumPad12.setOnTouchListener(this);
        drumPad13.setOnTouchListener(this);
        drumPad14.setOnTouchListener(this);
        drumPad15.setOnTouchListener(this);
        drumPad16.setOnTouchListener(this);
        drumPad17.setOnTouchListener(this);

        // Khởi tạo hiệu ứng khi chạm drum
        touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);

        // At most six samples sound at once; a seventh hit while six are still ringing makes the
        // pool stop a lowest-priority stream, and since every play uses priority 1, the oldest one
        // goes.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0); // Tạo hồ chứa soundpool
        assetManager = this.getAssets();

        // Tạo tiếng cho nút
        bassSoundId = loadSound(R.raw.sound_bass);
        // SoundPool.load decodes in the background and returns at once, so a pad hit right after
        // the screen opens may play nothing until its sample has finished loading.
        snareSoundId = loadSound(R.raw.sound_snare);
        snare2SoundId = loadSound(R.raw.sound_snare2_2);
        tom5SoundId = loadSound(R.raw.sound_tom5_2);
        tom4SoundId = loadSound(R.raw.sound_tom4_2);
        tom3SoundId = loadSound(R.raw.sound_tom3_2);

        tom2SoundId = loadSound(R.raw.sound_tom2_2);
        tom1SoundId = loadSound(R.raw.sound_tom1_2);
        fus1SoundId = loadSound(R.raw.sound_fus1);
        crash2SoundId = loadSound(R.raw.sound_crash2_2);
        crash3SecondSoundId = loadSound(R.raw.sound_crash3_2);
        crash1SoundId = loadSound(R.raw.sound_crash1);
        crash3SoundId = loadSound(R.raw.sound_crash3);
        crash8SoundId = loadSound(R.raw.sound_crash8_2);
        crash5SoundId = loadSound(R.raw.sound_crash5);
        crash6SoundId = loadSound(R.raw.sound_crash6);
    }

    /**
     * Wraps SoundPool.load for one raw resource; on an exception it logs, shows a short toast and
     * returns -1, so onCreate goes on loading the remaining samples.
     */
    private int loadSound(int fileId) {
        int soundId = -1;

        try {
            soundId = soundPool.load(this, fileId, 1);                      // Tải âm thanh theo id tài nguyên
        } catch (Exception e)
        {
            e.printStackTrace();
            // The message carries fileId as a plain integer, so the failed sample is named by its
            // resource number rather than its file name.
            Toast.makeText(getApplicationContext(),
                    "Load failed " + fileId, Toast.LENGTH_SHORT).show();
            Log.e("FAILED", "Load failed " + fileId + "+++++++++" + fileId);
        }
        return soundId;
    }

    /**
     * Only finger-down actions trigger a hit; moves and lifts pass through without effect.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer-index bits so a second finger still matches: a second finger
        // landing at pointer index 1 arrives as 0x0105, and 0x0105 & 0xFF gives 5, which is
        // ACTION_POINTER_DOWN.
        final int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;

        switch (maskedAction) {
            // ACTION_DOWN falls through to ACTION_POINTER_DOWN so first and later fingers both
            // strike the pad; any other action skips the inner switch.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                switch (v.getId()) {
                    case R.id.drum1:
                        // Start the touch animation
                        drumPad1.startAnimation(touchAnimation);
                        // Play sound
                        soundPool.play(bassSoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum2:
                        drumPad2.startAnimation(touchAnimation);
                        // The play arguments are left and right volume 1.0, stream priority 1,
                        // loop 0 so the sample plays once, and rate 1 for normal speed; every pad
                        // uses the same values.
                        soundPool.play(snareSoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum3:
                        drumPad3.startAnimation(touchAnimation);
                        soundPool.play(snare2SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum5:
                        drumPad5.startAnimation(touchAnimation);
                        soundPool.play(tom5SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum6:
                        drumPad6.startAnimation(touchAnimation);
                        soundPool.play(tom4SoundId, 1, 1, 1, 0, 1);
                        break;
                    case R.id.drum7:
                        drumPad7.startAnimation(touchAnimation);
                        soundPool.play(tom3SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum8:
                        drumPad8.startAnimation(touchAnimation);
                        soundPool.play(tom2SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum9:
                        drumPad9.startAnimation(touchAnimation);
                        soundPool.play(tom1SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum10:
                        drumPad10.startAnimation(touchAnimation);
                        soundPool.play(fus1SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum11:
                        drumPad11.startAnimation(touchAnimation);
                        soundPool.play(crash2SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum12:
                        drumPad12.startAnimation(touchAnimation);
                        soundPool.play(crash3SecondSoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum13:
                        drumPad13.startAnimation(touchAnimation);
                        soundPool.play(crash1SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum14:
                        drumPad14.startAnimation(touchAnimation);
                        soundPool.play(crash3SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum15:
                        drumPad15.startAnimation(touchAnimation);
                        soundPool.play(crash8SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum16:
                        drumPad16.startAnimation(touchAnimation);
                        soundPool.play(crash5SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum17:
                        drumPad17.startAnimation(touchAnimation);
                        soundPool.play(crash6SoundId, 1, 1, 1, 0, 1);
                        break;
                }
        }
        // Returning true consumes every event, so the pad keeps receiving the rest of its gesture
        // and its own touch handling is skipped.
        return true;
    }
}
