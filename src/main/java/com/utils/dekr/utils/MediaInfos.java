/*
 * Plain holder for a map of string keys to long sizes plus a separate total. The total is stored
 * as given and never computed from the map, so the two agree only if callers keep them in step.
 */
package com.utils.dekr.utils;

import java.util.Map;

public class MediaInfos {

    private Map<String, Long> size;
    private long totalSize;

    public MediaInfos(Map<String, Long> size, long totalSize) {
        this.size = size;
        this.totalSize = totalSize;
    }

    public Map<String, Long> getSize() {
        return size;
    }

    public void setSize(Map<String, Long> size) {
        this.size = size;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
