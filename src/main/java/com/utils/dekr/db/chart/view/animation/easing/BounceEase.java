/*
 * Bounce curves built from four parabolic arcs for the ease-out form, with the other two forms
 * derived from it.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class BounceEase extends BaseEasingMethod{

    @Override
    protected float easeOut(float t) {

        float b = 0,
              c = 1,
              d = 1;

        // The arcs split at 1/2.75, 2/2.75 and 2.5/2.75; t=0.2 gives 7.5625*0.04=0.3025, and t=1
        // falls in the last arc and gives exactly 1.
        if ((t /= d) < (1 / 2.75f)) {
            return c * (7.5625f * t * t) + b;
        } else if (t < (2 / 2.75f)) {
            return c * (7.5625f * (t -= (1.5f / 2.75f)) * t + .75f) + b;
        } else if (t < (2.5 / 2.75)) {
            return c * (7.5625f * (t -= (2.25f / 2.75f)) * t + .9375f) + b;
        } else {
            return c * (7.5625f * (t -= (2.625f / 2.75f)) * t + .984375f) + b;
        }
    }

    @Override
    protected float easeInOut(float t) {
        if (t < 0.5f)
            return easeIn(t * 2) * .5f;

        return easeOut(t * 2 - 1) * .5f + .5f;
    }

    @Override
    protected float easeIn(float t) {
        // Mirrors easeOut, so t=0.25 gives 1-easeOut(0.75).
        return (1 - easeOut(1 - t));
    }
}
