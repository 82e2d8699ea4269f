/*
 * Oscillating curves: a sine wave of period p scaled by a power of 2, so the swing decays toward 1
 * or grows from 0, with t=0 and the end point returning exactly 0 and 1.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public class ElasticEase extends BaseEasingMethod {

    @Override
    protected float easeOut(float t) {

        float b = 0,
                c = 1,
                d = 1,
                a = 1,
                p = 0.5f * 0.6f;

        float s;

        if (t==0) return b;

        if ((t/=d)==1) return b+c;

        // With a and c both 1 this branch sets s=p/4=0.075, which makes the sine term -1 at t=0,
        // so the curve starts at 0.
        if (  a <= Math.abs(c) ) { a=c; s=p/4; }

        else s = p/(2*(float)Math.PI) * (float)Math.asin (c/a);

        return (float) (a*Math.pow(2,-10*t) * Math.sin( (t*d-s)*(2*Math.PI)/p ) + c + b);
    }

    @Override
    protected float easeInOut(float t) {

        float b = 0,
                c = 1,
                d = 1,
                a = 1;

        float s, p = 0.5f * .9f;

        if (t==0) return b;

        if ((t/=d/2)==2) return b+c;

        // Here 1<1 is false, so the asin branch runs; asin(1)=π/2 gives s=0.45/(2π)*π/2=0.1125,
        // again p/4.
        if (  a < Math.abs(c) ) { a=c; s=p/4; }

        else s = p/(2*(float)Math.PI) * (float)Math.asin (c/a);

        // t is doubled and then shifted by -1 in place, so both halves measure time from the
        // midpoint.
        if (t < 1) return (float) (-.5f * (a*Math.pow(2,10*(t-=1)) * Math.sin( (t*d-s)*(2*Math.PI)/p )) + b);

        return (float) (a*Math.pow(2,-10*(t-=1)) * Math.sin( (t*d-s)*(2*Math.PI)/p )*.5f + c + b);
    }

    @Override
    protected float easeIn(float t) {

        float  b = 0,
                c = 1,
                d = 1,
                a = 1;

        float s, p = 0.5f * 0.6f;

        if (t==0) return b;

        if ((t/=d)==1) return b+c;

        if (a <= Math.abs(c)){
            a=c;
            s=p/4;
        }
        else{
            s = (float) (p/(2*Math.PI) * Math.asin (c/a));
        }

        // t becomes t-1, so the amplitude 2^(10(t-1)) grows from about 0.001 to 1.
        return (float) (-(a*Math.pow(2,10*(t-=1)) * Math.sin( (t*d-s)*(2*Math.PI)/p )) + b);
    }
}
