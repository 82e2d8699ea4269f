/*
 * Stand-in for com.flyco.animation.ZoomExit.ZoomOutExit (FlycoAnimation is not served): the view
 * shrinks to nothing while it fades out.
 */
package com.flyco.animation.ZoomExit;

import android.animation.AnimatorSet;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomOutExit extends BaseAnimatorSet {

    @Override
    protected AnimatorSet build(View view) {
        return zoom(view, 1f, 0f);
    }
}
