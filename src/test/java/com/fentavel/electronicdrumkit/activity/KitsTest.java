/*
 * Drives each drum kit screen through its pad and Back paths. check is the shared path: a finger
 * down on one pad must be consumed, play that pad's raw sample in the kit's SoundPool and start
 * the kit's own touch Animation. Back must then start the screen the kit came from and finish the
 * kit, and after destroy the pool must be released. The first test runs check on five kits opened
 * from the picker and one opened from home. The second shows that only a first or second finger
 * going down plays a sample.
 */
package com.fentavel.electronicdrumkit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.fentavel.electronicdrumkit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KitsTest {

    @Before
    public void setUp() {
        // Runs before every test so each one opens its screens from the ad state that
        // AppDriver.resetAds() sets, not from static ad fields an earlier test changed.
        AppDriver.resetAds();
    }

    /**
     * Calls the pad's registered touch listener directly with a one-pointer event at (0, 0),
     * bypassing the view's own dispatch, so the pad needs no layout or size; the boolean returned
     * is the listener's "consumed" answer, and a pad with no listener fails here with a
     * NullPointerException.
     */
    private static boolean touch(View pad, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
        return shadowOf(pad).getOnTouchListener().onTouch(pad, event);
    }

    /**
     * A finger down on the pad plays its sample and starts the shared animation; Back goes to back
     * and closes the kit, whose pool is then released.
     */
    private static void check(Activity kit, SoundPool pool, Animation touched, int padId, int sample,
                              Class<? extends Activity> back) {
        View pad = kit.findViewById(padId);
        // The listener must report the down as consumed before its sound and animation are
        // checked.
        assertTrue(touch(pad, MotionEvent.ACTION_DOWN));
        // Matches on the raw resource id, so the pool must have loaded and played this exact
        // sample, not just any sound.
        assertTrue(shadowOf(pool).wasResourcePlayed(sample));
        // Checks identity, not equality: the pad must run the very Animation object the kit holds
        // in touchAnimation.
        assertSame(touched, pad.getAnimation());
        // Back must both start the calling screen, which follow is then asked for, and finish the
        // kit, which is checked just after.
        kit.onBackPressed();
        AppDriver.follow(kit, back);
        assertTrue(kit.isFinishing());
        // The pool's state is read only after the kit is destroyed, so its release is expected
        // during teardown rather than on Back itself.
        AppDriver.destroy(kit);
        // The framework's player state: 0 is PLAYER_STATE_RELEASED.
        assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
    }

    @Test
    public void eachKitPlaysThePadsSampleAndGoesBack() {
        MultiActivity picker = AppDriver.picker();
        // The kits opened with 3 (drum002 and drum006) are the ones MultiTest describes as opening
        // after the 3 s loader; the others pass 0. The same picker instance opens every kit in
        // turn.
        BasicActivity basic = AppDriver.open(picker, R.id.drum001, 0, BasicActivity.class);
        // Each kit is checked on a different pad and sample, so a pad wired to the wrong raw file
        // in that kit fails here.
        check(basic, basic.soundPool, basic.touchAnimation, R.id.drum3, R.raw.sound_tom5_2, MultiActivity.class);
        ConsertActivity concert = AppDriver.open(picker, R.id.drum002, 3, ConsertActivity.class);
        check(concert, concert.soundPool, concert.touchAnimation, R.id.drum17, R.raw.sound_crash6, MultiActivity.class);
        DoubleActivity dbl = AppDriver.open(picker, R.id.drum003, 0, DoubleActivity.class);
        check(dbl, dbl.soundPool, dbl.touchAnimation, R.id.drum13, R.raw.sound_crash8, MultiActivity.class);
        ElectroniDrumActivity electronic = AppDriver.open(picker, R.id.drum004, 0, ElectroniDrumActivity.class);
        check(electronic, electronic.soundPool, electronic.touchAnimation, R.id.drum8, R.raw.sound_electric_hihat_pedal, MultiActivity.class);
        AfricanActivity african = AppDriver.open(picker, R.id.drum006, 3, AfricanActivity.class);
        check(african, african.soundPool, african.touchAnimation, R.id.drum12, R.raw.sound_bongo_high, MultiActivity.class);

        MainActivity home = AppDriver.home();
        // Ludwig opens from the home screen's ivLud control rather than from the picker, so its
        // Back is expected to return to MainActivity.
        LudwigActivity ludwig = AppDriver.open(home, R.id.ivLud, 0, LudwigActivity.class);
        check(ludwig, ludwig.soundPool, ludwig.touchAnimation, R.id.drum8, R.raw.sound_ride2, MainActivity.class);
    }

    @Test
    public void onlyAFingerDownOnAPadPlays() {
        BasicActivity basic = AppDriver.open(AppDriver.picker(), R.id.drum001, 0, BasicActivity.class);
        ShadowSoundPool pool = shadowOf(basic.soundPool);
        // R.id.drum is the pad whose sample is sound_crash2_2, as the last assert shows; the pool
        // is wrapped once so every check below reads the same record of played sounds.
        View pad = basic.findViewById(R.id.drum);
        // Up and move are still reported as consumed, but, as the assertFalse below confirms,
        // neither of them plays.
        assertTrue(touch(pad, MotionEvent.ACTION_UP));
        assertTrue(touch(pad, MotionEvent.ACTION_MOVE));
        // The content root is not a pad: passing it with a down to the kit's own onTouch must
        // still return true while playing nothing.
        View other = basic.findViewById(android.R.id.content);
        assertTrue(basic.onTouch(other, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // One check covers the up, the move and the non-pad down: none of them may have played the
        // pad's sample.
        assertFalse(pool.wasResourcePlayed(R.raw.sound_crash2_2));

        // A second finger: pointer index 1 in the high bits of ACTION_POINTER_DOWN.
        touch(pad, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
        // The raw action is ACTION_POINTER_DOWN (5) with index 1 shifted left by
        // ACTION_POINTER_INDEX_SHIFT (8), so 5 | 256 = 261. Only a kit that masks the action back
        // to 5 treats this as a finger down and plays.
        assertTrue(pool.wasResourcePlayed(R.raw.sound_crash2_2));
    }
}
