/*
 * Keeps a static count of running rotations in an AtomicInteger, so increments, decrements and
 * reads from different threads lose no update. The public read-write lock is shared state that
 * this class never takes itself.
 */
package com.utils.dekr.qibla;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Counts the compass rotations running on screen, shared by the polling timer and the UI thread.
 */
public class ConcurrencyUtil {

    public static final ReentrantReadWriteLock directionChangedLock = new ReentrantReadWriteLock();
    private static final AtomicInteger animationsOnRun = new AtomicInteger();

    /**
     * True only for a positive count; a count of zero or below reads as no animation running.
     */
    public static boolean isAnyAnimationOnRun() {
        return animationsOnRun.get() > 0;
    }

    public static void incrementAnimation() {
        animationsOnRun.incrementAndGet();
    }

    public static void decrementAnimation() {
        animationsOnRun.decrementAndGet();
    }

    public static int getNumAnimationsOnRun() {
        return animationsOnRun.get();
    }

    public static void setToZero() {
        animationsOnRun.set(0);
    }
}
