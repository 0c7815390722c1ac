/*
 * Plays drum samples when the player touches image pads on a full-screen layout. onCreate links
 * eleven pads, sets this activity as each pad's touch listener, loads one shared press animation,
 * and loads one SoundPool sample per pad through loadSound, keeping each returned id in a field.
 * On each finger-down, onTouch maps the touched view's id to its pad and sample, then animates the
 * pad and plays the sample. The SoundPool is created in onCreate and released in onDestroy, so
 * sounds can only play between those two calls.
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

public class ElectroniDrumActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * One animation loaded from R.anim.touched, shared by every pad and restarted on whichever pad
     * is pressed.
     */
    Animation touchAnimation;


    /////buttons  
    ImageView  drumPad1,drumPad2,drumPad3,drumPad4,drumPad5,drumPad6,drumPad8,drumPad9,drumPad10,drumPad11,drumPad12;
    
    @Override
    public void onBackPressed() {
        // Back starts MultiActivity and finishes this screen.
        startActivity(new Intent(this, MultiActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees every loaded sample and the streams held by the pool, so no play call can sound
        // after this.
        soundPool.release();
        super.onDestroy();
    }
    //Sound ids
   
    int bassSoundId,//1
    snareSoundId,//2
    tom1SoundId,//3
    tom2SoundId,//4
    tom3SoundId,//5
    tom4SoundId,//6
    hihatPedalSoundId,//8
    crash1SoundId,//9
    crash2SoundId,//10
    crash3SoundId,//11
    rideSoundId;//12
    
    //AssetManager manager
    AssetManager assetManager;

    //SoundPool 
    SoundPool soundPool;
    
    
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	
        super.onCreate(savedInstanceState);
        // The title bar has to be dropped before setContentView, which is why the window calls
        // come first; with the fullscreen flag, the pads get the whole screen.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setContentView(R.layout.drum_electric);
    	
    	//Linking the drum pads
    	drumPad1 = findViewById(R.id.drum1);
    	drumPad2 = findViewById(R.id.drum2);
    	drumPad3 = findViewById(R.id.drum3);
    	drumPad4 = findViewById(R.id.drum4);
    	drumPad5 = findViewById(R.id.drum5);
    	drumPad6 = findViewById(R.id.drum6);
    	drumPad8 = findViewById(R.id.drum8);
    	drumPad9 = findViewById(R.id.drum9);
    	drumPad10 = findViewById(R.id.drum10);
    	drumPad11 = findViewById(R.id.drum11);
    	drumPad12 = findViewById(R.id.drum12);
    	
    	//Adding touch listener to drum pads
    	drumPad1.setOnTouchListener(this);
    	drumPad2.setOnTouchListener(this);
    	drumPad3.setOnTouchListener(this);
    	drumPad4.setOnTouchListener(this);
    	drumPad5.setOnTouchListener(this);
    	drumPad6.setOnTouchListener(this);
    	drumPad8.setOnTouchListener(this);
    	drumPad9.setOnTouchListener(this);
    	drumPad10.setOnTouchListener(this);
    	drumPad11.setOnTouchListener(this);
    	drumPad12.setOnTouchListener(this);
    	

    	//Animation
    	touchAnimation = AnimationUtils.loadAnimation(this,R.anim.touched);
    	
    	////////////////////////////////Audio/////////////////////////////////////
    	
    		soundPool = new SoundPool(6,AudioManager.STREAM_MUSIC, 0);
            assetManager = this.getAssets();
            
        	// Each load is asynchronous: the id comes back at once, but a pad tapped before its
        	// sample finishes decoding stays silent. The pool allows six streams at once, and
        	// every play uses priority 1, so a seventh hit while six are sounding stops the oldest
        	// stream to make room.
        	bassSoundId = loadSound(R.raw.sound_electric_bass);
        	snareSoundId = loadSound(R.raw.sound_electric_snare);
        	tom1SoundId = loadSound(R.raw.sound_electric_tom_1);
            tom2SoundId = loadSound(R.raw.sound_electric_tom_2);
            tom3SoundId = loadSound(R.raw.sound_electric_tom_3);
            tom4SoundId = loadSound(R.raw.sound_electric_tom_4);
            hihatPedalSoundId = loadSound(R.raw.sound_electric_hihat_pedal);
            crash1SoundId = loadSound(R.raw.sound_electric_crash_1);
            crash2SoundId = loadSound(R.raw.sound_electric_crash_2);
            crash3SoundId = loadSound(R.raw.sound_electric_crash_3);
            rideSoundId = loadSound(R.raw.sound_electric_ride);
        
    }


    /**
     * Loads a raw resource into the pool at priority 1 and returns the sample id. If load throws,
     * the resource id is shown in a short toast and logged, and -1 is returned; load never hands
     * out -1 as an id, so that pad plays nothing.
     */
    private int loadSound(int soundResId) {
        try {
        	return soundPool.load(this, soundResId, 1);
        } catch (Exception ex) {
        	ex.printStackTrace();
        	Toast.makeText(getApplicationContext(), "Load failed " + soundResId,
                Toast.LENGTH_SHORT).show();
        	Log.e("FAILED", "Load failed " + soundResId + "+++++++++" + soundResId);
        }
        return -1;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Masking strips the pointer-index bits, so a second finger landing while another is held
        // still matches ACTION_POINTER_DOWN; for example, a raw action of 0x0105 (pointer 1 down)
        // masks to 0x05.
        int action = event.getAction()&MotionEvent.ACTION_MASK;

            // Only finger-down events produce a hit; move and up events pass through the switch
            // with no effect.
            switch (action) {
                case MotionEvent.ACTION_DOWN : case MotionEvent.ACTION_POINTER_DOWN:

                //handle drum pads
                switch(v.getId()){
                	case R.id.drum1:
                		drumPad1.startAnimation(touchAnimation);
                		// Full left and right volume, priority 1, no loop, normal rate; every pad
                		// uses the same arguments with its own sample id.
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
                		soundPool.play(tom4SoundId, 1, 1, 1, 0, 1f);
                		break;
                	case R.id.drum8:
                		drumPad8.startAnimation(touchAnimation);
                		soundPool.play(hihatPedalSoundId, 1, 1, 1, 0, 1f);
            			break;
                	case R.id.drum9:
                		drumPad9.startAnimation(touchAnimation);
                		soundPool.play(crash1SoundId, 1, 1, 1, 0, 1f);
                		break;
                	case R.id.drum10:
                		drumPad10.startAnimation(touchAnimation);
                		soundPool.play(crash2SoundId, 1, 1, 1, 0, 1f);
                		break;
                	case R.id.drum11:
                		drumPad11.startAnimation(touchAnimation);
                		soundPool.play(crash3SoundId, 1, 1, 1, 0, 1f);
                		break;
                	case R.id.drum12:
                		drumPad12.startAnimation(touchAnimation);
                		soundPool.play(rideSoundId, 1, 1, 1, 0, 1f);
                		break;
                	}      
                break;
            }
        // Returning true claims the whole gesture for this pad, so the later events of the same
        // touch keep coming to this listener.
        return true;
    }
}
