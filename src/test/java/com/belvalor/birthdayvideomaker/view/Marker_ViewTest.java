/*
 * Drives a Marker_View under Robolectric with synthetic touch and key events and records each
 * MarkerListener callback as a string, so each test compares the order and arguments of the
 * callbacks with one expected list. The touch and key helpers send events through the view's
 * dispatch methods and return whether the view consumed them. The touch tests check that the raw x
 * reaches the listener and that events are consumed with or without a listener. The key tests
 * check how the D-pad step grows while keys are held and that it restarts after a key-up.
 */
package com.belvalor.birthdayvideomaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Marker_ViewTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts with a fresh view and
     * an empty event list; the attribute set is passed as null.
     */
    private final Marker_View marker = new Marker_View(RuntimeEnvironment.getApplication(), null);
    private final List<String> events = new ArrayList<>();

    private final Marker_View.MarkerListener recorder = new Marker_View.MarkerListener() {
        @Override public void onMarkerDraw() { events.add("draw"); }
        @Override public void onMarkerFocused(Marker_View m) { events.add("focused"); }
        @Override public void onMarkerMovedLeft(Marker_View m, int inc) { events.add("left " + inc); }
        @Override public void onMarkerMovedRight(Marker_View m, int inc) { events.add("right " + inc); }
        @Override public void onMarkerPressed(Marker_View m, float x) { events.add("pressed " + x); }
        @Override public void onMarkerDragged(Marker_View m, float x) { events.add("dragged " + x); }
        @Override public void onMarkerDropped(Marker_View m) { events.add("dropped"); }
        @Override public void onMarkerSelected(Marker_View m) { events.add("selected"); }
        @Override public void onMarkerReleased() { events.add("released"); }
    };

    private boolean touch(int action, float x) {
        // Down time and event time are 0 and y is fixed at 5, so only the action and x differ
        // between calls; recycling after dispatch returns the event to the pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 5, 0);
        boolean consumed = marker.dispatchTouchEvent(event);
        event.recycle();
        return consumed;
    }

    private boolean key(int action, int keyCode) {
        return marker.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    @Test
    public void touchSequenceReachesListenerWithRawX() {
        marker.setListener(recorder);

        assertTrue(touch(MotionEvent.ACTION_DOWN, 10));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 25));
        assertTrue(touch(MotionEvent.ACTION_UP, 25));
        // CANCEL after UP is still consumed but adds no callback, since the expected list ends at
        // dropped.
        assertTrue(touch(MotionEvent.ACTION_CANCEL, 25));

        assertEquals(Arrays.asList("pressed 10.0", "dragged 25.0", "dropped"), events);
    }

    @Test
    public void touchWithoutListenerIsConsumed() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 25));
        assertTrue(touch(MotionEvent.ACTION_UP, 25));
    }

    @Test
    public void dpadIncrementGrowsWhileHeldAndRestartsOnKeyUp() {
        marker.setListener(recorder);

        // Sixteen key-downs alternate right and left with no key-up between them. The step stays 1
        // for the first five, is 2 for the next ten and 3 for the sixteenth, so changing direction
        // does not restart the count.
        for (int i = 0; i < 16; i++)
            assertTrue(key(KeyEvent.ACTION_DOWN, i % 2 == 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT));
        // The return value of the key-up is not checked; it fires released, and the next left
        // press steps by 1 again.
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));

        assertEquals(Arrays.asList(
                "right 1", "left 1", "right 1", "left 1", "right 1",
                "left 2", "right 2", "left 2", "right 2", "left 2",
                "right 2", "left 2", "right 2", "left 2", "right 2",
                "left 3",
                "released", "left 1", "selected"), events);
    }

    @Test
    public void keysGoToSuperclassWithoutListenerWhileRepeatCountStillGrows() {
        for (int i = 0; i < 5; i++)
            assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));

        marker.setListener(recorder);
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // The five presses without a listener still counted, so this sixth press steps by 2, the
        // same as the sixth press in the held-key test.
        assertEquals(Arrays.asList("left 2"), events);
    }
}
