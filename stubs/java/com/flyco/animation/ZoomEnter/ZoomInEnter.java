/*
 * Stand-in for com.flyco.animation.ZoomEnter.ZoomInEnter (FlycoAnimation is not served): the view
 * grows from nothing to its size while it fades in.
 */
package com.flyco.animation.ZoomEnter;

import android.animation.AnimatorSet;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomInEnter extends BaseAnimatorSet {

    @Override
    protected AnimatorSet build(View view) {
        return zoom(view, 0f, 1f);
    }
}
