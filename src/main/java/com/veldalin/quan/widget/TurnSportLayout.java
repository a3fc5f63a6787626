/*
 * A FrameLayout that turns itself and its children around its centre. start() applies an endless,
 * even 360° rotation of 3 s per turn, and stop() clears it.
 */
package com.veldalin.quan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

/**
 * Home's turning ring around the step count. start() keeps it turning, stop() halts it.
 */
public class TurnSportLayout extends FrameLayout {

    public TurnSportLayout(Context context) {
        super(context);
    }

    public TurnSportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TurnSportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // RELATIVE_TO_SELF with 0.5 puts the pivot at the view's centre, whatever its size.
        RotateAnimation turn = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(3000);
        // A linear interpolator keeps the speed even, so no jolt shows where one turn ends and the
        // next begins.
        turn.setInterpolator(new LinearInterpolator());
        turn.setRepeatCount(Animation.INFINITE);
        // Calling start() again replaces the running rotation with a new one that starts from 0°.
        startAnimation(turn);
    }

    public void stop() {
        clearAnimation();
    }
}
