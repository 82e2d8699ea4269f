/*
 * Cubic curves: t cubed, its mirror (t-1)^3+1, and a two-part blend of the two.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class CubicEase extends BaseEasingMethod{


    @Override
    protected float easeOut(float t) {
        float b = 0,
               c = 1;

        return (float) (c * (Math.pow(t-1, 3) + 1) + b);
    }


    @Override
    protected float easeInOut(float t) {

        float b = 0,
              c = 1,
              d = 1;

        // t is doubled; t=0.25 gives 0.5*0.125=0.0625, and t=0.75 gives 0.5*((-0.5)^3+2)=0.9375.
        if ((t /= d / 2) < 1) {
            return c / 2 * t * t * t + b;
        }

        return c / 2 * ((t -= 2) * t * t + 2) + b;
    }

    @Override
    protected float easeIn(float t) {
        float  b = 0,
               c = 1;

        return c * t * t * t + b;
    }
}
