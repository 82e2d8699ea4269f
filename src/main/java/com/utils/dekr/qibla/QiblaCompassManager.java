package com.utils.dekr.qibla;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.utils.dekr.activities.QiblaActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the accelerometer and magnetic field readings into the compass heading, and a location
 * into the qibla bearing (the great-circle direction of the Kaaba from north), and tells the
 * qibla screen when either changes or the device turns face down or up.
 */
public class QiblaCompassManager implements SensorEventListener, LocationListener, ConstantUtilInterface {

    private final QiblaActivity activity;
    private float[] gravity;
    private float[] geomagnetic;
    private Boolean faceUp;
    private double heading;
    private Double newNorth;
    private Double newQibla;

    public QiblaCompassManager(QiblaActivity activity) {
        this.activity = activity;
    }

    /**
     * The angles changed since the last call: "north", the rotation of the compass rose (minus
     * the heading), and "qibla", the qibla bearing; an unchanged angle is absent.
     */
    public synchronized Map<String, Double> fetchDeltaAngles() {
        Map<String, Double> angles = new HashMap<>();
        angles.put("north", newNorth);
        angles.put("qibla", newQibla);
        newNorth = null;
        newQibla = null;
        return angles;
    }

    /**
     * The initial great-circle bearing, in degrees from north, from the position to the Kaaba.
     */
    private static double qiblaBearing(double latitude, double longitude) {
        double lat = Math.toRadians(latitude);
        double kaabaLat = Math.toRadians(KAABA_LATITUDE);
        double deltaLng = Math.toRadians(KAABA_LONGITUDE - longitude);
        double y = Math.sin(deltaLng) * Math.cos(kaabaLat);
        double x = Math.cos(lat) * Math.sin(kaabaLat) - Math.sin(lat) * Math.cos(kaabaLat) * Math.cos(deltaLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
            boolean up = gravity[2] >= 0;
            if (faceUp == null || faceUp != up) {
                faceUp = up;
                if (up) {
                    activity.onScreenUp();
                } else {
                    activity.onScreenDown();
                }
            }
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        if (gravity != null && geomagnetic != null
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            double azimuth = (Math.toDegrees(orientation[0]) + 360) % 360;
            if (Math.abs(azimuth - heading) >= MIN_HEADING_CHANGE) {
                synchronized (this) {
                    heading = azimuth;
                    newNorth = -azimuth;
                }
                activity.signalForAngleChange();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onLocationChanged(Location location) {
        synchronized (this) {
            newQibla = qiblaBearing(location.getLatitude(), location.getLongitude());
        }
        activity.signalForAngleChange();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
