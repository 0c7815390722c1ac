/*
 * Shows an eight-pad drum screen that plays a bundled sound for each pad tap and can record from
 * the microphone into a file on external storage. onCreate wires everything. It builds one
 * MediaPlayer per pad, and each pad's click listener rebuilds and starts that player, lights that
 * pad's highlight view and greys the other seven. A record/pause button pair swaps visibility and
 * shares the recorder field with onDestroy. Record creates or reuses the recorder, configures it
 * and starts it; pause stops it, releases it and sets it to null. onDestroy releases every player
 * and the recorder, and Back returns to MainActivity.
 */
package com.fentavel.electronicdrumkit.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavel.electronicdrumkit.R;

import java.io.File;
import java.io.IOException;

/**
 * Implements both MediaRecorder listener interfaces so the record handler can pass this activity
 * as the info and error listener.
 */
public class ElectricActivity extends AppCompatActivity implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {
    /**
     * Starts true and is flipped only by the on/off button, which also toggles transImage and the
     * button drawable.
     */
    boolean powerOn = true;
    /**
     * One player per pad: img1 crash1, img2 crash2, img3 splash, img4 ride, img5 closehh, img6
     * openhh, img7 floor, img8 tom1. Each is created in onCreate, replaced on every tap of its pad
     * and released in onDestroy.
     */
    MediaPlayer closeHatPlayer, openHatPlayer, floorPlayer, ridePlayer, tom1Player, splashPlayer, crash1Player, crash2Player;
    /**
     * After each record or pause handler finishes, exactly one of pauseButton and recordButton is
     * visible.
     */
    private ImageView pauseButton;
    ImageView recordButton;
    /**
     * Tapping padImageN plays its sound and lights padHighlightN.
     */
    private ImageView padImage1, padImage2, padImage3, padImage4, padImage5, padImage6, padImage7, padImage8;
    ImageView onOffButton, transImage;

    /**
     * Assigned near the end of onCreate, after the pad listeners that use them are attached.
     */
    private View padHighlight1, padHighlight2, padHighlight3, padHighlight4, padHighlight5, padHighlight6, padHighlight7, padHighlight8;
    /**
     * Set on every record tap, so each recording session gets a new file.
     */
    File recordFile = null;
    /**
     * Holds "Record_" plus the current milliseconds plus ".mp3", for example "Record_12345.mp3".
     * It is used as the suffix of the created file's name.
     */
    private String recordFileName;
    /**
     * Created with the activity and replaced whenever the record button finds it null. The pause
     * handler, and a failed prepare, release it and set it to null.
     */
    private MediaRecorder recorder = new MediaRecorder();
    /**
     * Looked up at the end of onCreate.
     */
    private AudioManager audioManager;


    /**
     * Creates and returns a new empty file for one recording session in the app's folder on
     * external storage. Also stores the generated name in recordFileName.
     */
    private File createRecordFile() {
        // Refers first to the folder and is then reused as the parent for the recording file.
        File file;
        // From API 29 recordings go under the public Documents folder. Below API 29 they go
        // directly under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The child string is resolved against the parent directory, so the folder is created
            // under the parent rather than at the filesystem root.
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/ Electro Drum");
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "/ Electro Drum");
        }
        // mkdirs also creates any missing parent folders. If mkdir has already made the folder,
        // mkdirs finds it present and does nothing.
        if (!file.exists()) {
            file.mkdir();
            file.mkdirs();
        } else {
            System.out.println("Can't create folder");
        }
        // The millisecond timestamp makes names from separate sessions differ.
        this.recordFileName = "Record_" + System.currentTimeMillis() + ".mp3";
        try {
            // createTempFile builds a name from the prefix "Record", a random number and this
            // suffix, such as "Record" + digits + "Record_12345.mp3". It also creates the file
            // empty on disk, and the random part keeps two taps within one millisecond apart.
            return File.createTempFile("Record", this.recordFileName, file);
        } catch (IOException e) {
            // Logs under the tag "Tabla" and then shows the same text as a long toast.
            Log.e("Tabla", "RecordService::makeOutputFile unable to create temp file in " + file + ": " + e);
            Toast.makeText(getApplicationContext(), "Tabla was unable to create temp file in " + file + ": " + e,
                    Toast.LENGTH_LONG).show();
            // On failure the folder itself is returned, so the caller passes a directory path to
            // setOutputFile.
            return file;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity and finishes this activity.
        startActivity(new Intent(ElectricActivity.this, MainActivity.class));
        // finish removes this activity from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Fields are checked for null because MediaPlayer.create returns null when it cannot build
        // a player.
        for (MediaPlayer player : new MediaPlayer[]{crash1Player, crash2Player, splashPlayer, ridePlayer, closeHatPlayer, openHatPlayer, floorPlayer, tom1Player}) {
            if (player != null) {
                player.release();
            }
        }
        if (recorder != null) {
            // stop throws a RuntimeException if the recorder never started, was already stopped,
            // or captured no valid audio. It is swallowed so release still runs.
            try {
                recorder.stop();
            } catch (RuntimeException unused) {
            }
            // release frees the recorder's native resources. The field is left non-null because
            // the activity is going away.
            recorder.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // super.onCreate runs first, as AppCompatActivity requires.
        super.onCreate(bundle);
        // Window features have to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_electric);
        this.onOffButton = findViewById(R.id.ivOnOff);
        this.transImage = findViewById(R.id.ivTrans);
        // Toggles between two states: on shows transImage and the on drawable; off hides
        // transImage and shows the off drawable.
        this.onOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // powerOn is read here to choose which state to switch to.
                if (ElectricActivity.this.powerOn) {
                    ElectricActivity.this.transImage.setVisibility(View.GONE);
                    ElectricActivity.this.onOffButton.setImageResource(R.drawable.off);
                    ElectricActivity.this.powerOn = false;
                } else {
                    ElectricActivity.this.transImage.setVisibility(View.VISIBLE);
                    ElectricActivity.this.onOffButton.setImageResource(R.drawable.on);
                    ElectricActivity.this.powerOn = true;
                }
            }
        });
        // These first players are never started. The first tap on each pad releases one of them,
        // and onDestroy releases any still left.
        this.crash1Player = MediaPlayer.create(this, R.raw.crash1);
        this.crash2Player = MediaPlayer.create(this, R.raw.crash2);
        this.splashPlayer = MediaPlayer.create(this, R.raw.splash);
        this.ridePlayer = MediaPlayer.create(this, R.raw.ride);
        this.closeHatPlayer = MediaPlayer.create(this, R.raw.closehh);
        this.openHatPlayer = MediaPlayer.create(this, R.raw.openhh);
        this.floorPlayer = MediaPlayer.create(this, R.raw.floor);
        this.tom1Player = MediaPlayer.create(this, R.raw.tom1);
        this.padImage1 = findViewById(R.id.img1);
        this.padImage2 = findViewById(R.id.img2);
        this.padImage3 = findViewById(R.id.img3);
        this.padImage4 = findViewById(R.id.img4);
        this.padImage5 = findViewById(R.id.img5);
        this.padImage6 = findViewById(R.id.img6);
        this.padImage7 = findViewById(R.id.img7);
        this.padImage8 = findViewById(R.id.img8);
        // Pad 1 shows the pattern all eight pads follow. It stops and releases the current player,
        // creates a new one and starts it, so a quick second tap cuts the first hit short and
        // replays the sound from the start.
        this.padImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElectricActivity.this.crash1Player != null) {
                    // Stopping before release halts any hit still sounding.
                    ElectricActivity.this.crash1Player.stop();
                    ElectricActivity.this.crash1Player.release();
                }
                // A fresh player is built each time, because a released MediaPlayer cannot be
                // restarted.
                ElectricActivity.this.crash1Player = MediaPlayer.create(ElectricActivity.this, R.raw.crash1);
                ElectricActivity.this.crash1Player.start();
                // The highlight fields are set by the time this runs, because clicks reach
                // listeners only after onCreate has returned. The tapped pad gets the padlight
                // drawable and the other seven are set to plain grey.
                ElectricActivity.this.padHighlight1.setBackground(ElectricActivity.this.getResources().getDrawable(R.drawable.padlight));
                ElectricActivity.this.padHighlight2.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight3.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight4.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight5.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight6.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight7.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight8.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
            }
        });
        // Same pattern with crash2, lighting highlight 2.
        this.padImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElectricActivity.this.crash2Player != null) {
                    ElectricActivity.this.crash2Player.stop();
                    ElectricActivity.this.crash2Player.release();
                }
                ElectricActivity.this.crash2Player = MediaPlayer.create(ElectricActivity.this, R.raw.crash2);
                ElectricActivity.this.crash2Player.start();
                // Highlight 2 gets padlight; highlights 1 and 3 to 8 turn grey.
                ElectricActivity.this.padHighlight1.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight2.setBackground(ElectricActivity.this.getResources().getDrawable(R.drawable.padlight));
                ElectricActivity.this.padHighlight3.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight4.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight5.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight6.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight7.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight8.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
            }
        });
        // Same pattern with splash, lighting highlight 3.
        this.padImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElectricActivity.this.splashPlayer != null) {
                    ElectricActivity.this.splashPlayer.stop();
                    ElectricActivity.this.splashPlayer.release();
                }
                ElectricActivity.this.splashPlayer = MediaPlayer.create(ElectricActivity.this, R.raw.splash);
                ElectricActivity.this.splashPlayer.start();
                ElectricActivity.this.padHighlight1.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight2.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                // Only highlight 3 gets the drawable; the rest are greyed.
                ElectricActivity.this.padHighlight3.setBackground(ElectricActivity.this.getResources().getDrawable(R.drawable.padlight));
                ElectricActivity.this.padHighlight4.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight5.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight6.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight7.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight8.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
            }
        });
        // Same pattern with ride, lighting highlight 4.
        this.padImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElectricActivity.this.ridePlayer != null) {
                    ElectricActivity.this.ridePlayer.stop();
                    ElectricActivity.this.ridePlayer.release();
                }
                ElectricActivity.this.ridePlayer = MediaPlayer.create(ElectricActivity.this, R.raw.ride);
                ElectricActivity.this.ridePlayer.start();
                ElectricActivity.this.padHighlight1.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight2.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight3.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                // Only highlight 4 is lit.
                ElectricActivity.this.padHighlight4.setBackground(ElectricActivity.this.getResources().getDrawable(R.drawable.padlight));
                ElectricActivity.this.padHighlight5.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight6.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight7.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight8.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
            }
        });
        // Same pattern with the closed hi-hat sound, lighting highlight 5.
        this.padImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElectricActivity.this.closeHatPlayer != null) {
                    ElectricActivity.this.closeHatPlayer.stop();
                    ElectricActivity.this.closeHatPlayer.release();
                }
                ElectricActivity.this.closeHatPlayer = MediaPlayer.create(ElectricActivity.this, R.raw.closehh);
                ElectricActivity.this.closeHatPlayer.start();
                ElectricActivity.this.padHighlight1.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight2.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight3.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight4.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                // Only highlight 5 is lit.
                ElectricActivity.this.padHighlight5.setBackground(ElectricActivity.this.getResources().getDrawable(R.drawable.padlight));
                ElectricActivity.this.padHighlight6.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight7.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight8.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
            }
        });
        // Same pattern with the open hi-hat sound, lighting highlight 6.
        this.padImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElectricActivity.this.openHatPlayer != null) {
                    ElectricActivity.this.openHatPlayer.stop();
                    ElectricActivity.this.openHatPlayer.release();
                }
                ElectricActivity.this.openHatPlayer = MediaPlayer.create(ElectricActivity.this, R.raw.openhh);
                ElectricActivity.this.openHatPlayer.start();
                ElectricActivity.this.padHighlight1.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight2.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight3.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight4.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight5.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                // Only highlight 6 is lit.
                ElectricActivity.this.padHighlight6.setBackground(ElectricActivity.this.getResources().getDrawable(R.drawable.padlight));
                ElectricActivity.this.padHighlight7.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight8.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
            }
        });
        // Same pattern with floor, lighting highlight 7.
        this.padImage7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElectricActivity.this.floorPlayer != null) {
                    ElectricActivity.this.floorPlayer.stop();
                    ElectricActivity.this.floorPlayer.release();
                }
                ElectricActivity.this.floorPlayer = MediaPlayer.create(ElectricActivity.this, R.raw.floor);
                ElectricActivity.this.floorPlayer.start();
                ElectricActivity.this.padHighlight1.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight2.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight3.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight4.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight5.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight6.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                // Only highlight 7 is lit.
                ElectricActivity.this.padHighlight7.setBackground(ElectricActivity.this.getResources().getDrawable(R.drawable.padlight));
                ElectricActivity.this.padHighlight8.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
            }
        });
        // Same pattern with tom1, lighting highlight 8.
        this.padImage8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElectricActivity.this.tom1Player != null) {
                    ElectricActivity.this.tom1Player.stop();
                    ElectricActivity.this.tom1Player.release();
                }
                ElectricActivity.this.tom1Player = MediaPlayer.create(ElectricActivity.this, R.raw.tom1);
                ElectricActivity.this.tom1Player.start();
                ElectricActivity.this.padHighlight1.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight2.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight3.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight4.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight5.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight6.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                ElectricActivity.this.padHighlight7.setBackgroundColor(ElectricActivity.this.getResources().getColor(R.color.grey));
                // Only highlight 8 is lit.
                ElectricActivity.this.padHighlight8.setBackground(ElectricActivity.this.getResources().getDrawable(R.drawable.padlight));
            }
        });
        this.recordButton = findViewById(R.id.record);
        this.pauseButton = findViewById(R.id.recordpause);
        // Ends a recording session. The buttons swap first, whatever happens to the recorder.
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ElectricActivity.this.pauseButton.setVisibility(View.GONE);
                ElectricActivity.this.recordButton.setVisibility(View.VISIBLE);
                // The null check covers a recorder that was already released, by an earlier pause
                // or a failed prepare.
                if (ElectricActivity.this.recorder != null) {
                    try {
                        // stop throws a RuntimeException when no valid audio was captured, for
                        // example on a pause right after record. The exception is ignored so
                        // release still runs.
                        ElectricActivity.this.recorder.stop();
                    } catch (RuntimeException unused) {
                    }
                    ElectricActivity.this.recorder.release();
                }
                // Clearing the field makes the next record tap build a new recorder, since a
                // released one cannot be reused.
                ElectricActivity.this.recorder = null;
            }
        });
        this.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons swap before setup; the catch below swaps them back if setup fails.
                ElectricActivity.this.pauseButton.setVisibility(View.VISIBLE);
                ElectricActivity.this.recordButton.setVisibility(View.GONE);
                // A new file is created on every tap, before any recorder setup.
                ElectricActivity.this.recordFile = ElectricActivity.this.createRecordFile();
                try {
                    // The first tap uses the recorder made with the activity. After a pause or a
                    // failed prepare the field is null and a new one is built here.
                    if (ElectricActivity.this.recorder == null) {
                        ElectricActivity.this.recorder = new MediaRecorder();
                    }
                    // reset returns the recorder to its initial state, which reconfiguring needs
                    // when start threw on an earlier tap. On a fresh recorder it changes nothing.
                    ElectricActivity.this.recorder.reset();
                    ElectricActivity.this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    ElectricActivity.this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    // The order of these setters is fixed by MediaRecorder: source, then output
                    // format, then encoder and output file, all before prepare(). Moving any of
                    // them raises IllegalStateException, which the outer catch would swallow. The
                    // file therefore holds 3GPP audio whatever its name says.
                    ElectricActivity.this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                    // If createRecordFile fell back to the folder, this path names a directory.
                    ElectricActivity.this.recorder.setOutputFile(ElectricActivity.this.recordFile.getAbsolutePath());
                    // Info and error callbacks go to this activity's onInfo and onError.
                    ElectricActivity.this.recorder.setOnInfoListener(ElectricActivity.this);
                    ElectricActivity.this.recorder.setOnErrorListener(ElectricActivity.this);
                    // A failed prepare releases the recorder and clears the field before
                    // rethrowing, so the outer catch restores the buttons and the next tap starts
                    // from a new recorder.
                    try {
                        ElectricActivity.this.recorder.prepare();
                    } catch (IOException e) {
                        ElectricActivity.this.recorder.release();
                        ElectricActivity.this.recorder = null;
                        throw e;
                    }
                    // start may only follow a successful prepare. If it throws, the recorder stays
                    // non-null and the next tap's reset reconfigures it.
                    ElectricActivity.this.recorder.start();
                    Toast.makeText(ElectricActivity.this, "Recording Start", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Also catches the IllegalStateException or RuntimeException that a setter or
                    // start can throw.
                    e.printStackTrace();
                    // Nothing is recorded, so record is shown again.
                    ElectricActivity.this.pauseButton.setVisibility(View.GONE);
                    ElectricActivity.this.recordButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // These lookups come after the pad listeners are attached. That order works only because
        // the listeners read the fields at click time.
        this.padHighlight1 = findViewById(R.id.view1);
        this.padHighlight2 = findViewById(R.id.view2);
        this.padHighlight3 = findViewById(R.id.view3);
        this.padHighlight4 = findViewById(R.id.view4);
        this.padHighlight5 = findViewById(R.id.view5);
        this.padHighlight6 = findViewById(R.id.view6);
        this.padHighlight7 = findViewById(R.id.view7);
        this.padHighlight8 = findViewById(R.id.view8);
        // Fetched once and kept for the activity's lifetime.
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Info events from the recorder are received here and ignored, so they change neither the
     * buttons nor the recorder.
     */
    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
    }

    /**
     * Recorder errors are ignored too, so after an error the pause button stays visible until it
     * is tapped, and that tap stops and releases the recorder.
     */
    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
    }
}
