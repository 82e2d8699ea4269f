/*
 * Exponential curves built on powers of 2 with an exponent of ±10 t.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class ExpoEase extends BaseEasingMethod{

    @Override
    protected float easeOut(float t) {
        float  b = 0,
                c = 1,
                d = 1;

        // Without this check t=1 would give 1-2^-10≈0.99902, so the end is pinned to 1.
        return (t==d) ? b+c : (float) (c * (-Math.pow(2, -10 * t/d) + 1) + b);
    }


    @Override
    protected float easeInOut(float t) {

        float  b = 0,
               c = 1,
               d = 1;

        if (t==0) return b;

        if (t==d) return b+c;

        if ((t/=d/2) < 1) return (float) (c/2 * Math.pow(2, 10 * (t - 1)) + b);

        // The pre-decrement moves doubled t back by 1; t=0.75 gives 0.5*(2-2^-5)=0.984375.
        return (float) (c/2 * (-Math.pow(2, -10 * --t) + 2) + b);
    }


    @Override
    protected float easeIn(float t) {
        float b = 0,
              c = 1;

        // Pinned to 0 at t=0, where the formula would give 2^-10.
        return (t==0) ? b : (float) (c * Math.pow(2, 10 * (t - 1)) + b);
    }
}
