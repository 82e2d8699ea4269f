package com.utils.dekr.qibla;

/**
 * Constants of the qibla compass.
 */
public interface ConstantUtilInterface {
    /**
     * Position of the Kaaba, in degrees.
     */
    double KAABA_LATITUDE = 21.4225;
    double KAABA_LONGITUDE = 39.8262;
    /**
     * Smallest change of the heading, in degrees, that turns the compass rose.
     */
    double MIN_HEADING_CHANGE = 1;
}
