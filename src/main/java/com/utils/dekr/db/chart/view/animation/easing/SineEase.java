/*
 * Sine-based curves, each running from 0 at t=0 to 1 at t=1.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class SineEase extends BaseEasingMethod{


    @Override
    protected float easeOut(float t) {

        float  b = 0,
               c = 1;

        return (float) (c * Math.sin(t * (Math.PI / 2)) + b);
    }


    @Override
    protected float easeInOut(float t) {

        float b = 0,
               c = 1;

        // Covers half a cosine period, so t=0.5 gives -0.5*(0-1)=0.5.
        return (float) (-c / 2 * (Math.cos(Math.PI * t) - 1) + b);
    }

    @Override
    protected float easeIn(float t) {

        float  b = 0,
               c = 1;

        return (float) (-c * Math.cos(t * (Math.PI / 2)) + c + b);
    }
}
