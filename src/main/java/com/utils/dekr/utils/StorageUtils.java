/*
 * Lists the app-specific external storage directories the device offers and remembers which one
 * the app's data should use. getStorageList wraps each directory in a StorageInfo, with the
 * primary volume placed first. getStoragePath reads the saved choice from the DevicesPref
 * preferences and replaces it with the first listed path when it is empty or no longer a
 * directory. StorageInfo turns an entry into a localized label and a size string for display.
 */
package com.utils.dekr.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import com.utils.dekr.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
    /**
     * Builds the list from ContextCompat.getExternalFilesDirs, and a null or empty array yields an
     * empty list. Slot 0 is always the primary, non-removable entry with number -1; it uses the
     * public external storage root when that slot's directory is null. Every later non-null
     * directory is added as removable, with its array index as its number, so a null entry leaves
     * a gap in the numbering instead of shifting the later entries.
     */
    public static List<StorageInfo> getStorageList(Context context) {
        File[] files = ContextCompat.getExternalFilesDirs(context, null);
        List<StorageInfo> list = new ArrayList<>(0);
        if (files != null && files.length >= 1) {
            if (files[0] != null) {
                // mkdirs runs before canWrite because a directory that does not exist reports
                // false and would be wrongly flagged read-only.
                files[0].mkdirs();
                list.add(0, new StorageInfo(context,files[0].getPath(), !files[0].canWrite(),false, -1));
            } else {
                list.add(0, new StorageInfo(context, Environment.getExternalStorageDirectory().getPath(), false,false, -1));
            }
            if (files.length > 1) {
                for (int i = 1; i < files.length; ++i) {
                    if (files[i] != null) {
                        files[i].mkdirs();
                        list.add(new StorageInfo(context,files[i].getPath(), !files[i].canWrite(), true, i));
                    }
                }
            }
        }
        return list;
    }

    public static class StorageInfo {
        public String path;
        public boolean readonly;
        public boolean removable;
        public int number;
        public Context context;


        StorageInfo(Context context,String path, boolean readonly, boolean removable, int number) {
            this.context = context;
            this.path = path;
            this.readonly = readonly;
            this.removable = removable;
            this.number = number;
        }

        public boolean isExternal() {
            return this.removable;
        }

        public void setPath(String p){
            this.path = p;
        }

        public String getPath(){
            return this.path;
        }

        /**
         * Returns free and total space as "available / total", both computed by DekrUtils from
         * this path and the stored context.
         */
        public String getSize( )
        {
            return DekrUtils.getAvailableSize(path,context)+" / "+ DekrUtils.getTotalSize(path,context);
        }

        /**
         * The label is chosen by removable first. The entry at array index 1 shows the plain
         * external label, while index 2 and above append the number, for example the external
         * label followed by " 2". A read-only entry also gets the read-only string in parentheses.
         */
        public String getDisplayName(Context context) {
            StringBuilder res = new StringBuilder();
            if (!removable) {
                res.append(context.getString(R.string.mem_interne));
            } else if (number > 1) {
                res.append(context.getString(R.string.mem_externe)+" " + number);
            } else {
                res.append(context.getString(R.string.mem_externe));
            }
            if (readonly) {
                res.append(" (" + context.getString(R.string.lecture_seule) + ")");
            }
            return res.toString();
        }
    }

    /**
     * When the saved path is invalid and the list has entries, the first listed path is both
     * persisted and returned. When the list is empty, the public external storage root is returned
     * even if the saved path is still a valid directory, and that root is not saved.
     */
    public static String getStoragePath(Context context){
        SharedPreferences devices = context.getSharedPreferences("DevicesPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = devices.edit();
        String device = devices.getString("device",  "");
        List<StorageUtils.StorageInfo> listDev = StorageUtils.getStorageList(context);
        File f = new File(device);
        // Fall back to the first available storage when the saved one is missing or no longer a directory
        if ((device.isEmpty() || !f.isDirectory()) && listDev != null && !listDev.isEmpty()) {
            editor.putString("device", listDev.get(0).getPath());
            editor.apply();
            editor.commit();
            device = listDev.get(0).getPath();
        }
        else if(listDev.isEmpty()){
            device = Environment.getExternalStorageDirectory().getPath();
        }

        return device;
    }
}
