/*
 * Mutable holder for one calendar row: a date string, six time strings and five day flags. No
 * constructor is declared, so a new instance has every string null and every flag false until its
 * setters run. Nothing links the flags to the date or to each other.
 */
package com.utils.dekr.items;

public class PrayerCalendarItem {

    /**
     * Stored with no parsing, so its format is whatever the caller supplies.
     */
    private String date;

    /**
     * The times are plain Strings, so comparing them as text puts "9:05" after "10:00".
     */
    private String subh;
    private String shuruq;
    private String duhr;
    private String asr;
    private String maghreb;
    private String isha;

    /**
     * Each flag is set on its own; for example, specialDay is not computed from eid or ramadan.
     */
    private boolean friday;
    private boolean whiteDay;
    private boolean ramadan;
    private boolean eid;
    private boolean specialDay;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubh() {
        return subh;
    }

    public void setSubh(String subh) {
        this.subh = subh;
    }

    public String getShuruq() {
        return shuruq;
    }

    public void setShuruq(String shuruq) {
        this.shuruq = shuruq;
    }

    public String getDuhr() {
        return duhr;
    }

    public void setDuhr(String duhr) {
        this.duhr = duhr;
    }

    public String getAsr() {
        return asr;
    }

    public void setAsr(String asr) {
        this.asr = asr;
    }

    public String getMaghreb() {
        return maghreb;
    }

    public void setMaghreb(String maghreb) {
        this.maghreb = maghreb;
    }

    public String getIsha() {
        return isha;
    }

    public void setIsha(String isha) {
        this.isha = isha;
    }

    public boolean isFriday() {
        return friday;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public boolean isWhiteDay() {
        return whiteDay;
    }

    public void setWhiteDay(boolean whiteDay) {
        this.whiteDay = whiteDay;
    }

    public boolean isRamadan() {
        return ramadan;
    }

    public void setRamadan(boolean ramadan) {
        this.ramadan = ramadan;
    }

    public boolean isEid() {
        return eid;
    }

    public void setEid(boolean eid) {
        this.eid = eid;
    }

    public boolean isSpecialDay() {
        return specialDay;
    }

    public void setSpecialDay(boolean specialDay) {
        this.specialDay = specialDay;
    }
}
