/*
 * Lists sound options, each with an id, an optional file name and two flags that getListAdhan uses
 * for filtering; getRawName maps an id to its file name.
 */
package com.utils.dekr.utils;

import java.util.ArrayList;
import java.util.List;

public enum AdhanEnum {
    NO_ADHAN(   0,   null,       null, true),
    NOTIFIC(    1,   "beep",     null, true),
    ADHAN_1(    2,   "makka",   false, false),
    ADHAN_2(    7,   "quds_fajr", true, false);


    private int id;
    private String file;
    private Boolean fajr;
    private Boolean bip;

    AdhanEnum(int id, String file, Boolean fajr, Boolean bip) {
        this.id = id;
        this.file = file;
        this.fajr = fajr;
        this.bip = bip;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Boolean getFajr() {
        return fajr;
    }

    public void setFajr(Boolean fajr) {
        this.fajr = fajr;
    }

    public Boolean getBip() {
        return bip;
    }

    public void setBip(Boolean bip) {
        this.bip = bip;
    }

    /**
     * With isNotif true, keeps entries whose bip is true (NO_ADHAN, NOTIFIC). Otherwise keeps
     * entries whose fajr equals isFajr or is null, so isFajr true gives NO_ADHAN, NOTIFIC and
     * ADHAN_2. isNotif must be non-null, and so must isFajr when isNotif is false.
     */
    public static List<AdhanEnum> getListAdhan(Boolean isFajr, Boolean isNotif){
        List<AdhanEnum> list = new ArrayList<>(0);

        for ( AdhanEnum adhan : AdhanEnum.values() ) {

            if( isNotif && adhan.getBip() )
                list.add(adhan);
            else if ( !isNotif && ( isFajr.equals(adhan.getFajr()) || adhan.getFajr() == null ) )
                list.add(adhan);
        }

        return list;
    }

    /**
     * Ids are not contiguous (0, 1, 2, 7): id 7 gives "quds_fajr", while id 0 and an unknown id
     * both give null.
     */
    public static String getRawName(int id){
        for ( AdhanEnum adhan : AdhanEnum.values() )
            if ( adhan.getId() == id )
                return adhan.getFile();
        return null;
    }
}
