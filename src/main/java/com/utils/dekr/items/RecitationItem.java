/*
 * Holds one recitation entry: the id, reciter, folder, full file list and total size are fixed at
 * construction, while the download flag, the list of files still to fetch and the current size can
 * be replaced afterwards through setters.
 */
package com.utils.dekr.items;

import java.util.List;

/**
 * A reciter's recitation of one sura: the files still to download (urls), all of them, the
 * folder and the sizes.
 */
public class RecitationItem {

    private int id;
    private String qari;
    private boolean download;
    private List<String> urls;
    private List<String> allUrls;
    private String path;
    /**
     * Both sizes are formatted text; size can be replaced, while totalSize stays as constructed.
     */
    private String size;
    private String totalSize;

    public RecitationItem(int id, String qari, boolean download, List<String> urls, List<String> allUrls, String path, String size, String totalSize) {
        this.id = id;
        this.qari = qari;
        this.download = download;
        // Both lists are stored as the references passed in, with no copy made here, so later
        // changes by the caller show through.
        this.urls = urls;
        this.allUrls = allUrls;
        this.path = path;
        this.size = size;
        this.totalSize = totalSize;
    }

    public int getId() {
        return id;
    }

    public String getQari() {
        return qari;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Replaces only the remaining list; allUrls still holds the full set.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getAllUrls() {
        return allUrls;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
