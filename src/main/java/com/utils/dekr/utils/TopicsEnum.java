/*
 * Pairs each topic with an integer code and a topic string, and converts between the two in either
 * direction.
 */
package com.utils.dekr.utils;

public enum TopicsEnum {
    ACTU(0, "actu_lite"),
    EVENT(1, "event_lite"),
    PUB(2, "annonce_lite");

    private int code;
    private String value;

    TopicsEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches by string equality, so a null or unknown topic returns -1.
     */
    public static int getTopicCode(String topic){
        for(TopicsEnum t: TopicsEnum.values()){
            if(t.getValue().equals(topic))
                return t.getCode();
        }
        return -1;
    }

    /**
     * Returns null for any code other than 0, 1 or 2.
     */
    public static String getTopicValue(int code){
        for(TopicsEnum t: TopicsEnum.values()){
            if(t.getCode() == code)
                return t.getValue();
        }
        return null;
    }
}
