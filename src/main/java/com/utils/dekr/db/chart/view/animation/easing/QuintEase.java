/*
 * Quintic curves: t^5, its mirror (t-1)^5+1, and a two-part blend that doubles t.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class QuintEase extends BaseEasingMethod{

    @Override
    protected float easeOut(float t) {

        float b = 0,
              c = 1;

        // t=0.5 yields (-0.5)^5+1=0.96875.
        return (float) (c * (Math.pow(t-1, 5) + 1) + b);
    }


    @Override
    protected float easeInOut(float t) {
        float b = 0,
               c = 1,
               d = 1;

        if ((t /= d / 2) < 1) {
            return c / 2 * t * t * t * t * t + b;
        }

        // t=0.75 becomes 1.5 and then -0.5, giving 0.5*(-0.03125+2)=0.984375.
        return c / 2 * ((t -= 2) * t * t * t * t + 2) + b;
    }

    @Override
    protected float easeIn(float t) {
        float  b = 0,
               c = 1;

        return c * t * t * t * t * t + b;
    }
}
