/*
 * Stand-in for com.flyco.animation's BaseAnimatorSet (FlycoAnimation is not served): an animation
 * played on a dialog's view when it shows or closes.
 */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected static final long DURATION = 300;

    /** Builds the animators for the given view. */
    protected abstract AnimatorSet build(View view);

    /** Scales and fades the view together from one value to another. */
    protected static AnimatorSet zoom(View view, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to),
                ObjectAnimator.ofFloat(view, "scaleY", from, to),
                ObjectAnimator.ofFloat(view, "alpha", from, to));
        return set;
    }

    /** Plays the animation on the view, then runs the end action, if any. */
    public void playOn(View view, final Runnable end) {
        AnimatorSet set = build(view);
        set.setDuration(DURATION);
        if (end != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        set.start();
    }
}
