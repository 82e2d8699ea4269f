/*
 * Plain holder pairing an int array of durations with a long size. The array reference passed in
 * is stored and returned as is, so later changes to it made through any holder show through.
 */
package com.utils.dekr.utils;

public class MediaInfo {

    private int[] durations;
    private long size;

    public MediaInfo(int[] durations, long size) {
        this.durations = durations;
        this.size = size;
    }

    public int[] getDurations() {
        return durations;
    }

    public void setDurations(int[] durations) {
        this.durations = durations;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
