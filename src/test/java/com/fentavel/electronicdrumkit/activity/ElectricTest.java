/*
 * Tests the Electric kit after reaching it from the home screen. The three arrays are aligned by
 * index: pad i plays SAMPLES[i] through the i-th player of players(), and lights LIGHTS[i]. The
 * first test covers pads, lights, the power toggle, recording and Back in order on one screen. The
 * other two check player replacement and a recorder that fails to prepare. ElectricActivity's
 * players, recordFile and private recorder field are read or swapped directly.
 */
package com.fentavel.electronicdrumkit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.fentavel.electronicdrumkit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ElectricTest {

    /**
     * The order here must match players() and SAMPLES, or the assertions compare the wrong pad,
     * player and sample.
     */
    private static final int[] PADS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8};
    private static final int[] LIGHTS = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6, R.id.view7, R.id.view8};
    private static final int[] SAMPLES = {R.raw.crash1, R.raw.crash2, R.raw.splash, R.raw.ride, R.raw.closehh, R.raw.openhh, R.raw.floor, R.raw.tom1};

    @Before
    public void setUp() {
        AppDriver.resetAds();
        // The host's part: Robolectric's MediaPlayer reads no file, so it is told that the media exists.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private static ElectricActivity electric() {
        // The 3 seconds cover the loader that HomeTest shows closing before ElectricActivity
        // starts.
        return AppDriver.open(AppDriver.home(), R.id.ivEle, 3, ElectricActivity.class);
    }

    /**
     * Read fresh each time, because a tap replaces that pad's player with a new instance.
     */
    private static MediaPlayer[] players(ElectricActivity e) {
        return new MediaPlayer[]{e.crash1Player, e.crash2Player, e.splashPlayer, e.ridePlayer,
                e.closeHatPlayer, e.openHatPlayer, e.floorPlayer, e.tom1Player};
    }

    @Test
    public void padsPlayAndLightPowerTogglesRecordLeavesAFileAndBackOpensHome() {
        ElectricActivity electric = electric();
        // A light counts as off only when its background is a ColorDrawable of exactly this grey.
        int grey = electric.getColor(R.color.grey);
        for (int i = 0; i < PADS.length; i++) {
            electric.findViewById(PADS[i]).performClick();
            ShadowMediaPlayer player = shadowOf(players(electric)[i]);
            // The started player must have been built from that pad's own raw sample.
            assertEquals(SAMPLES[i], player.getSourceResId());
            assertEquals(State.STARTED, player.getState());
            for (int j = 0; j < LIGHTS.length; j++) {
                Drawable light = electric.findViewById(LIGHTS[j]).getBackground();
                // After tapping pad i, only light i is lit and all seven others are grey. For
                // example, the third tap leaves view3 lit and view1, view2 and view4 to view8
                // grey.
                assertEquals(i == j, !(light instanceof ColorDrawable && ((ColorDrawable) light).getColor() == grey));
            }
        }

        ImageView power = electric.findViewById(R.id.ivOnOff);
        View overlay = electric.findViewById(R.id.ivTrans);
        // The power control toggles: the first tap hides the overlay and shows the off drawable,
        // and the second brings both back.
        power.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(R.drawable.off, shadowOf(power.getDrawable()).getCreatedFromResId());
        power.performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(R.drawable.on, shadowOf(power.getDrawable()).getCreatedFromResId());

        View record = electric.findViewById(R.id.record);
        View pause = electric.findViewById(R.id.recordpause);
        // Recording swaps the two buttons, showing pause and hiding record, and pause swaps them
        // back.
        record.performClick();
        assertEquals(View.VISIBLE, pause.getVisibility());
        assertEquals(View.GONE, record.getVisibility());
        pause.performClick();
        assertEquals(View.VISIBLE, record.getVisibility());
        // The directory is looked up by the same name the activity writes to, including its exact
        // spelling.
        File[] files = new File(Environment.getExternalStoragePublicDirectory("Documents"), " Electro Drum").listFiles();
        // Exactly one file, so a record and pause cycle creates one recording and nothing more.
        assertEquals(1, files.length);
        assertEquals(electric.recordFile, files[0]);

        // Back starts home and finishes the Electric screen.
        electric.onBackPressed();
        AppDriver.follow(electric, MainActivity.class);
        assertTrue(electric.isFinishing());
        // Destroying the screen must take every player to END, meaning released.
        AppDriver.destroy(electric);
        for (MediaPlayer player : players(electric)) {
            assertEquals(State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void aPadRestartsOnlyItsOwnPlayer() {
        ElectricActivity electric = electric();
        electric.findViewById(R.id.img1).performClick();
        MediaPlayer first = electric.crash1Player;
        electric.findViewById(R.id.img1).performClick();
        // A second tap on the same pad releases the old player and starts a new one.
        assertEquals(State.END, shadowOf(first).getState());
        assertNotSame(first, electric.crash1Player);
        assertEquals(State.STARTED, shadowOf(electric.crash1Player).getState());
        // Untouched players stay prepared; a tap restarts only its own pad.
        assertEquals(State.PREPARED, shadowOf(electric.crash2Player).getState());
    }

    @Test
    public void aRecorderThatDoesNotRecordLeavesRecordShown() {
        ElectricActivity electric = electric();
        View record = electric.findViewById(R.id.record);
        View pause = electric.findViewById(R.id.recordpause);
        // Pause before any recording leaves record showing and doesn't throw.
        pause.performClick();
        assertEquals(View.VISIBLE, record.getVisibility());

        // The output can't be prepared, as with an unwritable path.
        MediaRecorder failing = new MediaRecorder() {
            @Override
            public void prepare() throws IOException {
                throw new IOException("unwritable");
            }
        };
        // The field name must match ElectricActivity's private recorder field, or setField throws.
        ReflectionHelpers.setField(electric, "recorder", failing);
        record.performClick();
        // When prepare fails, the buttons are not swapped: record stays shown and pause stays
        // hidden.
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.GONE, pause.getVisibility());
        // The failed recorder is still released.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(failing).getState());
    }
}
