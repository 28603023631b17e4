/*
 * Marker_View is a focusable image view that passes drawing, focus, touch and D-pad key events to
 * one optional MarkerListener, and each callback is skipped while no listener is set. A touch
 * press requests focus and reports the raw screen x, a drag reports each new raw x, and lifting
 * reports a drop. A held left or right key reports a step that grows with the key repeat count,
 * and any key release sets the count back to zero.
 */
package com.belvalor.birthdayvideomaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class Marker_View extends AppCompatImageView {
    private MarkerListener listener;
    /**
     * Counts onKeyDown calls since the last onKeyUp for any key; the step size in onKeyDown is
     * taken from it.
     */
    private int keyRepeatCount;

    public Marker_View(Context context, AttributeSet as) {
        super(context, as);

        // Makes the view focusable so it can take focus and receive key events.
        setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs after the image has been drawn, on every redraw.
        if (listener != null)
            listener.onMarkerDraw();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect prevRect) {
        if (focused) {
            if (listener != null)
                listener.onMarkerFocused(this);
        }
        super.onFocusChanged(focused, direction, prevRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                if (listener != null)
                    listener.onMarkerPressed(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null)
                    listener.onMarkerDropped(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null)
                    listener.onMarkerDragged(this, event.getRawX());
                break;
        }

        // Returning true for every action, including unhandled ones, consumes the whole gesture so
        // MOVE and UP events keep arriving here.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The increment runs before the integer division: repeat 1 gives 1, repeat 6 gives sqrt(4)
        // = 2, repeat 16 gives sqrt(9) = 3.
        // The corresponding increment changes as the user holds down the key.
        int incrementCoefficient = (int) Math.sqrt(1 + ++keyRepeatCount / 2);

        // The counter has already been incremented for any key, even when no listener is set or
        // the key is not a D-pad one.
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener.onMarkerMovedLeft(this, incrementCoefficient);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                listener.onMarkerMovedRight(this, incrementCoefficient);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                listener.onMarkerSelected(this);
                return true;
            }
        }

        // Other keys, and all keys while no listener is set, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key resets the counter, so the next press starts again at a step of 1.
        keyRepeatCount = 0;

        if (listener != null)
            listener.onMarkerReleased();

        return super.onKeyUp(keyCode, event);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    // Classes that want to know about the key events of the Marker_View must
    // implement the following interface.
    public interface MarkerListener {
        void onMarkerDraw();

        void onMarkerFocused(Marker_View marker);

        void onMarkerMovedLeft(Marker_View marker, int inc);

        void onMarkerMovedRight(Marker_View marker, int inc);

        void onMarkerPressed(Marker_View marker, float x);

        void onMarkerDragged(Marker_View marker, float x);

        void onMarkerDropped(Marker_View marker);

        void onMarkerSelected(Marker_View marker);

        void onMarkerReleased();
    }

}
