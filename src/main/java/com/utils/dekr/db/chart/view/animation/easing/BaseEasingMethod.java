/*
 * Maps a progress value through one of three curves chosen by a state code that every easing
 * object shares; subclasses supply the three curves.
 */
package com.utils.dekr.db.chart.view.animation.easing;

public abstract class BaseEasingMethod {

    public static final int  ENTER = 0,
            UPDATE = 1,
              EXIT = 2;

    /**
     * Static, so calling setState on any instance changes the curve that every instance uses.
     */
    private static int       mState = 0;


    public float next(float t){

        if(mState == ENTER)
            return easeOut(t);
        else if(mState == UPDATE)
            return easeInOut(t);
        else if(mState == EXIT)
            return easeIn(t);
        
        // Any state other than the three codes yields 1.
        return 1;
    }


    protected abstract float easeIn(float t);
    protected abstract float easeOut(float t);
    protected abstract float easeInOut(float t);


    public int getState() {
        return mState;
    }
    public void setState(int state) {
        mState = state;
    }
}
