/*
 * Runs a full-screen thirteen-pad kit whose first three pads each play the same bass sample.
 * onCreate inflates drum_doublebass, makes this activity the touch listener of every pad and loads
 * one sample per pad into a six-stream SoundPool via loadSound. onTouch maps each finger-down
 * event on a pad to its animation and sample; onDestroy releases the pool, and Back switches to
 * MultiActivity.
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

public class DoubleActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnTouchListener {

    // Tạo sound pool

    SoundPool soundPool;                                                                                // Tạo quản lý file sound
    AssetManager assetManager;                                                                          // Quản lý asset

    // Khai báo tiếng trống
    int bass1SoundId;
    int bass2SoundId;
    int bass3SoundId;
    int snareSoundId;
    int tom1SoundId;
    int tom2SoundId;
    int tom3SoundId;
    int fusOpenSoundId;
    int crash10SoundId;
    int crash8SecondSoundId;
    int crash5SoundId;
    int crash8SoundId;
    int crash3SoundId;

    @Override
    public void onBackPressed() {
        // Back opens MultiActivity and finishes this one.
        Intent menuMultiIntent = new Intent(this, MultiActivity.class);
        startActivity(menuMultiIntent);
        finish();
    }

    /**
     * Release must act on the pool built in onCreate; after it, the stored sound ids no longer
     * refer to anything playable.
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
    ImageView drumPad4;
    ImageView drumPad5;
    ImageView drumPad6;
    ImageView drumPad7;
    ImageView drumPad8;
    ImageView drumPad10;
    ImageView drumPad11;
    ImageView drumPad12;
    ImageView drumPad13;
    ImageView drumPad14;

    // Khai báo hoạt ảnh
    Animation touchAnimation;                                                                           // Hiệu ứng chạm

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Yêu cầu cửa sổ không có tiêu đề: (không hiện lên tiêu đề app phia trên cùng)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Setting the layout after requestWindowFeature keeps the required order, and it must come
        // before the lookups below, which return null before inflation.
        setContentView(R.layout.drum_doublebass); // Tải layout đến activity

        // Tạo biến cho drumpad
        drumPad1 = findViewById(R.id.drum1);
        // The ids skip drum9, so only these thirteen views become pads; each must exist in
        // drum_doublebass or its listener call below fails on null.
        drumPad2 = findViewById(R.id.drum2);
        drumPad3 = findViewById(R.id.drum3);
        drumPad4 = findViewById(R.id.drum4);
        drumPad5 = findViewById(R.id.drum5);
        drumPad6 = findViewById(R.id.drum6);
        drumPad7 = findViewById(R.id.drum7);
        drumPad8 = findViewById(R.id.drum8);
        drumPad10 = findViewById(R.id.drum10);
        drumPad11 = findViewById(R.id.drum11);
        drumPad12 = findViewById(R.id.drum12);
        drumPad13 = findViewById(R.id.drum13);
        drumPad14 = findViewById(R.id.drum14);

        // Tạo listener cho drum
        drumPad1.setOnTouchListener(this);
        // All pads share this activity as listener, which is why onTouch separates them with a
        // switch on the view id.
        drumPad2.setOnTouchListener(this);
        drumPad3.setOnTouchListener(this);
        drumPad4.setOnTouchListener(this);
        drumPad5.setOnTouchListener(this);
        drumPad6.setOnTouchListener(this);
        drumPad7.setOnTouchListener(this);
        drumPad8.setOnTouchListener(this);
        drumPad10.setOnTouchListener(this);
        drumPad11.setOnTouchListener(this);
        drumPad12.setOnTouchListener(this);
        drumPad13.setOnTouchListener(this);
        drumPad14.setOnTouchListener(this);

        // Khởi tạo hiệu ứng khi chạm drum
        touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);

        // Six is the cap on simultaneous streams across all thirteen pads; beyond it the pool
        // stops the oldest of the equal-priority streams to start the new one.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0); // Tạo hồ chứa soundpool
        assetManager = this.getAssets();

        // Tạo tiếng cho nút
        bass1SoundId = loadSound(R.raw.sound_bass);
        // Loading the same resource three times yields three distinct sound ids, so drum1, drum2
        // and drum3 play one sample through separate ids.
        bass2SoundId = loadSound(R.raw.sound_bass);
        bass3SoundId = loadSound(R.raw.sound_bass);
        snareSoundId = loadSound(R.raw.sound_snare);
        // Loads finish asynchronously; until a sample is ready, a tap on its pad gives silence.
        tom1SoundId = loadSound(R.raw.sound_tom1);
        tom2SoundId = loadSound(R.raw.sound_tom2_2);

        tom3SoundId = loadSound(R.raw.sound_tom3);
        fusOpenSoundId = loadSound(R.raw.sound_fus_open_2);
        crash10SoundId = loadSound(R.raw.sound_crash10_2);
        crash8SecondSoundId = loadSound(R.raw.sound_crash8_2);
        crash5SoundId = loadSound(R.raw.sound_crash5_2);
        crash8SoundId = loadSound(R.raw.sound_crash8);
        crash3SoundId = loadSound(R.raw.sound_crash3);
    }

    /**
     * Returns the pool's sound id for a raw resource, or -1 after printing the stack trace,
     * toasting and logging the numeric id if load throws, so onCreate continues with the remaining
     * samples.
     */
    private int loadSound(int fileId) {
        // Kept only when load throws; a successful call overwrites it.
        int soundId = -1;

        try {
            soundId = soundPool.load(this, fileId, 1);                      // Tải âm thanh theo id tài nguyên
        } catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),
                    "Load failed " + fileId, Toast.LENGTH_SHORT).show();
            Log.e("FAILED", "Load failed " + fileId + "+++++++++" + fileId);
        }
        return soundId;
    }

    /**
     * Handles touches for all thirteen pads and always returns true, consuming every event so the
     * pad keeps receiving the gesture and its own touch handling is skipped.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With ACTION_MASK (0xFF), a pointer-down for index 2, 0x0205, reduces to 5,
        // ACTION_POINTER_DOWN, so extra fingers are recognised.
        final int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;

        switch (maskedAction) {
            // Both down actions share one branch; up, move and cancel events fall out of the
            // switch with no effect.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                switch (v.getId()) {
                    case R.id.drum1:
                        // Start the touch animation
                        drumPad1.startAnimation(touchAnimation);
                        // Play sound
                        soundPool.play(bass1SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum2:
                        drumPad2.startAnimation(touchAnimation);
                        // Same volume 1.0 per channel, priority 1, no loop and normal rate as the
                        // other pads, with bass2SoundId carrying the same bass sample as drum1.
                        soundPool.play(bass2SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum3:
                        drumPad3.startAnimation(touchAnimation);
                        soundPool.play(bass3SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum4:
                        drumPad4.startAnimation(touchAnimation);
                        soundPool.play(snareSoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum5:
                        drumPad5.startAnimation(touchAnimation);
                        soundPool.play(tom1SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum6:
                        drumPad6.startAnimation(touchAnimation);
                        soundPool.play(tom2SoundId, 1, 1, 1, 0, 1);
                        break;
                    case R.id.drum7:
                        drumPad7.startAnimation(touchAnimation);
                        soundPool.play(tom3SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum8:
                        drumPad8.startAnimation(touchAnimation);
                        soundPool.play(fusOpenSoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum10:
                        drumPad10.startAnimation(touchAnimation);
                        soundPool.play(crash10SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum11:
                        drumPad11.startAnimation(touchAnimation);
                        soundPool.play(crash8SecondSoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum12:
                        drumPad12.startAnimation(touchAnimation);
                        soundPool.play(crash5SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum13:
                        drumPad13.startAnimation(touchAnimation);
                        soundPool.play(crash8SoundId, 1, 1, 1, 0, 1);
                        break;

                    case R.id.drum14:
                        drumPad14.startAnimation(touchAnimation);
                        soundPool.play(crash3SoundId, 1, 1, 1, 0, 1);
                        break;

                }
        }
        return true;
    }
}
