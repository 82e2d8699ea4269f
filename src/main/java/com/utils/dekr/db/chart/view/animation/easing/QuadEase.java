/*
 * Quadratic curves: t squared, its mirror t(2-t), and a two-part blend.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class QuadEase extends BaseEasingMethod{


    @Override
    protected float easeOut(float t) {
        return -t * (t - 2);
    }


    @Override
    protected float easeInOut(float t) {

        float b = 0,
               c = 1,
               d = 1;

        if ((t /= d / 2) < 1) {
            return c / 2 * t * t + b;
        }
        // t=0.75 becomes 1.5 and then 0.5 after --t, giving -0.5*(0.5*-1.5-1)=0.875.
        return -c / 2 * ((--t) * (t - 2) - 1) + b;
    }

    @Override
    protected float easeIn(float t) {
        return t * t;
    }
}
