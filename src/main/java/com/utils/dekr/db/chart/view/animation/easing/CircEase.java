/*
 * Quarter-circle curves, each taking the square root of 1 minus a squared offset of t.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class CircEase extends BaseEasingMethod{

    @Override
    protected float easeOut(float t) {
        float  b = 0,
               c = 1;

        // t=0 gives sqrt(0)=0 and t=1 gives 1; for t outside [0,1] the root argument is negative
        // and the result is NaN.
        return (float) (c * Math.sqrt(1 - (t=t-1)*t) + b);
    }

    @Override
    protected float easeInOut(float t) {
        float b = 0,
              c = 1,
              d = 1;

        // Dividing by d/2 doubles t, so this branch covers t<0.5.
        if ((t /= d / 2) < 1) {
            return (float) (-c / 2 * (Math.sqrt(1 - t * t) - 1) + b);
        }
        return (float) (c / 2 * (Math.sqrt(1 - (t -= 2) * t) + 1) + b);
    }

    @Override
    protected float easeIn(float t) {

        float b = 0,
              c = 1;

        return (float) (-c * (Math.sqrt(1 - t * t) - 1) + b);
    }
}
