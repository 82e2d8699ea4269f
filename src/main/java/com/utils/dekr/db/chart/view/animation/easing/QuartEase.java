/*
 * Quartic curves: t^4, its mirror 1-(t-1)^4, and a two-part blend that doubles t.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class QuartEase extends BaseEasingMethod{

    @Override
    protected float easeOut(float t) {
        float b = 0,
               c = 1;

        // Negating the whole expression gives 1-(t-1)^4, so t=0.5 yields 0.9375.
        return (float) -(c * (Math.pow(t-1, 4) - 1) + b);
    }


    @Override
    protected float easeInOut(float t) {
        float b = 0,
               c = 1,
               d = 1;

        if ((t /= d / 2) < 1) {
            return c / 2 * t * t * t * t + b;
        }

        // t=0.75 becomes 1.5 and then -0.5, giving -0.5*(0.0625-2)=0.96875.
        return -c / 2 * ((t -= 2) * t * t * t - 2) + b;
    }

    @Override
    protected float easeIn(float t) {
        float  b = 0,
               c = 1;

        return c * t * t * t * t + b;
    }
}
