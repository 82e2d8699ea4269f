/*
 * Shows a rotating compass dial and Qibla arrow for a location read from the "configLocation"
 * preferences. The accelerometer and magnetic-field sensors feed qiblaManager, which also receives
 * the stored location. A Timer task polls qiblaManager every 200 ms, but only after
 * signalForAngleChange has set angleSignaled and only while ConcurrencyUtil counts no running
 * animation. The task posts the angle deltas to mHandler, which turns the views on the main thread
 * through syncQiblaAndNorthArrow and rotateImageView. Each animation start cancels the timer and
 * each animation end lowers the shared count and restarts it, so polling pauses while the dial
 * turns.
 */
package com.utils.dekr.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.qibla.ConcurrencyUtil;
import com.utils.dekr.qibla.ConstantUtilInterface;
import com.utils.dekr.qibla.QiblaCompassManager;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class QiblaActivity extends AppCompatActivity implements Animation.AnimationListener,
        SharedPreferences.OnSharedPreferenceChangeListener, ConstantUtilInterface {
    private ImageView arrow; // image view variable of indicator arrow (image)
    private ImageView compass; // image view variable for dynamic compass
    private TextView meccaAngle;
    private TextView currentAngle;
    private TextView location;
    private TextView latitude;
    private TextView longitude;
    private TextView noLocation;
    private SharedPreferences prefs;
    private RotateAnimation animation;
    /**
     * Set true once the sensors and timer are registered; it is reset to false only at the start
     * of onCreate, and unregistering leaves it unchanged.
     */
    public boolean isRegistered;
    /**
     * Decides whether requestForValidationOfQibla shows the compass or the screen-down message;
     * only onScreenDown and onScreenUp change it.
     */
    private boolean faceUp = true;
    /**
     * Text put into the location label when the compass is shown; useDefaultLocation fills it from
     * the stored location name.
     */
    private String locationLabel = "";
    private ImageView frame; // image view variable for static compass
    /**
     * Angles in degrees. lastQiblaAngle and lastNorthAngle hold the end angle of the last rotation
     * of the arrow and the compass, which is the start angle of their next rotation.
     * lastQiblaAngleFromN holds the last Qibla offset from north.
     */
    private double lastQiblaAngle = 0;
    private double lastNorthAngle = 0;
    private double lastQiblaAngleFromN = 0;
    private LinearLayout noLocationLayout;
    private LinearLayout locationLayout;
    private final QiblaCompassManager qiblaManager = new QiblaCompassManager(this);
    private FrameLayout qiblaFrame;
    /**
     * Set by signalForAngleChange and cleared by mHandler after it applies a message; the timer
     * task fetches angles only while this is true.
     */
    private boolean angleSignaled = false;
    /**
     * Null until the first schedule call; cancelSchedule does not reset it, so schedule replaces
     * whatever timer is stored, running or cancelled.
     */
    private Timer timer = null;
    /**
     * Prints exactly three decimals and an optional integer part, so 120 shows as 120.000 and 0.5
     * as .500.
     */
    private final DecimalFormat df = new DecimalFormat("#.000");

    public void setLocationText(String textToShow) {
        locationLabel = textToShow;
    }

    /**
     * Builds the polling task that runs on the Timer thread; it touches no views and hands its
     * results to mHandler as a message with what = 1.
     */
    private TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                if (angleSignaled) {
                    // Skips the fetch while any rotation is running, so new deltas are not applied
                    // on top of an unfinished animation.
                    if (!(ConcurrencyUtil.isAnyAnimationOnRun())) {
                        Map<String, Double> newAnglesMap = qiblaManager.fetchDeltaAngles();
                        Double newNorthAngle = newAnglesMap.get("north");
                        Double newQiblaAngle = newAnglesMap.get("qibla");
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        // A null delta means that angle has no update; its flag is set to false
                        // and no delta value is written for it.
                        if (newNorthAngle == null) {
                            bundle.putBoolean("compass", false);
                        } else {
                            // The count is raised here, on the timer thread, before the message is
                            // sent: once per changed angle. onAnimationEnd lowers it again.
                            ConcurrencyUtil.incrementAnimation();
                            bundle.putBoolean("compass", true);
                            bundle.putDouble("compassDelta", newNorthAngle);
                        }
                        if (newQiblaAngle == null) {
                            bundle.putBoolean("qibla", false);
                        } else {
                            ConcurrencyUtil.incrementAnimation();
                            bundle.putBoolean("qibla", true);
                            bundle.putDouble("qiblaDelta", newQiblaAngle);
                        }
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    }
                }
            }
        };
    }

    /**
     * Fires at once and then every 200 ms. Any existing timer is cancelled first, so repeated
     * calls leave a single task running; calls come from onCreate followed by onResume and from
     * every animation end.
     */
    private void schedule() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(getTimerTask(), 0, 200);
        } else {
            timer.cancel();
            timer = new Timer();
            timer.schedule(getTimerTask(), 0, 200);
        }
    }

    /**
     * Stops the timer but keeps the field; schedule then creates a new Timer, because a cancelled
     * Timer cannot accept new tasks.
     */
    private void cancelSchedule() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Built during construction, so it is bound to the main thread, and all view rotations and
     * text updates run there. A delta is read only when its flag is set; otherwise it stays 0, and
     * syncQiblaAndNorthArrow uses that 0 to reuse the stored Qibla offset.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                Bundle bundle = message.getData();
                boolean isQiblaChanged = bundle.getBoolean("qibla");
                boolean isCompassChanged = bundle.getBoolean("compass");
                double qiblaNewAngle = 0;
                double compassNewAngle = 0;
                if (isQiblaChanged) {
                    qiblaNewAngle = (Double) bundle.get("qiblaDelta");
                }
                if (isCompassChanged) {
                    compassNewAngle = (Double) bundle.get("compassDelta");
                }

                syncQiblaAndNorthArrow(compassNewAngle, qiblaNewAngle, isCompassChanged, isQiblaChanged);
                // Clearing the flag makes the timer wait for the next signalForAngleChange before
                // it fetches again.
                angleSignaled = false;
            }
        }
    };

    /**
     * Hides the location panel and the compass frame, and shows the given text in the no-location
     * panel instead.
     */
    private void onInvalidateQibla(String message) {
        locationLayout.setVisibility(View.GONE);
        qiblaFrame.setVisibility(View.GONE);
        noLocation.setText(message);
        noLocationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the compass views only while faceUp; otherwise it falls back to the screen-down
     * message.
     */
    private void requestForValidationOfQibla() {
        if (faceUp) {
            location.setVisibility(View.VISIBLE);
            location.setText(locationLabel);
            locationLayout.setVisibility(View.VISIBLE);
            noLocationLayout.setVisibility(View.GONE);
            qiblaFrame.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            compass.setVisibility(View.VISIBLE);
            frame.setVisibility(View.VISIBLE);
        } else {
            onScreenDown();
        }

    }

    public void onScreenDown() {
        faceUp = false;
        onInvalidateQibla(getString(R.string.screen_down_text));
    }

    public void onScreenUp() {
        faceUp = true;
        requestForValidationOfQibla();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView; the
        // keep-screen-on flag keeps the display lit while the compass is in use.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        DekrUtils.updateLocale(this);
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.qibla));
        setContentView(R.layout.qibla);
        // One typeface for all labels, chosen by whether the current locale language equals the
        // Arabic value.
        Typeface tf = DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT, getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue()));

        location = (TextView) findViewById(R.id.location_text);
        location.setTypeface(tf);

        noLocation = (TextView) findViewById(R.id.noLocationText);
        noLocation.setTypeface(tf);

        meccaAngle = (TextView) findViewById(R.id.mecca_angle);
        meccaAngle.setTypeface(tf);

        currentAngle = (TextView) findViewById(R.id.current_angle);
        currentAngle.setTypeface(tf);

        latitude = (TextView) findViewById(R.id.latitude);
        latitude.setTypeface(tf);

        longitude = (TextView) findViewById(R.id.longitude);
        longitude.setTypeface(tf);

        arrow = (ImageView) findViewById(R.id.arrowImage);
        compass = (ImageView) findViewById(R.id.compassImage);
        frame = (ImageView) findViewById(R.id.frameImage);
        qiblaFrame = (FrameLayout) findViewById(R.id.qiblaLayout);

        noLocationLayout = (LinearLayout) findViewById(R.id.noLocationLayout);
        locationLayout = (LinearLayout) findViewById(R.id.locationLayout);

        // Must come after the findViewById calls, because registerListeners calls
        // useDefaultLocation, which writes to the latitude and longitude labels.
        isRegistered = false;
        registerListeners();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.registerOnSharedPreferenceChangeListener(this);
        useDefaultLocation(prefs, getString(R.string.state_location_pref_key));
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConcurrencyUtil.setToZero();
        ConcurrencyUtil.directionChangedLock.readLock();
        unregisterListeners();
    }

    /**
     * Undoes registerListeners: qiblaManager is removed from location updates and from both
     * sensors, and polling stops.
     */
    private void unregisterListeners() {
        LocationManager mlocManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mlocManager.removeUpdates(qiblaManager);

        mlocManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        mlocManager.removeUpdates(qiblaManager);

        SensorManager mSensorManager = (SensorManager)
                getSystemService(Context.SENSOR_SERVICE);

        Sensor gsensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        Sensor msensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        mSensorManager.unregisterListener(qiblaManager, gsensor);
        mSensorManager.unregisterListener(qiblaManager, msensor);
        cancelSchedule();
    }

    /**
     * Reapplies the stored location, attaches qiblaManager to the accelerometer and magnetic-field
     * sensors at game rate, and starts polling. Both onCreate and onResume call it.
     */
    private void registerListeners() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        useDefaultLocation(prefs, getString(R.string.state_location_pref_key));

        SensorManager mSensorManager = (SensorManager)
                getSystemService(Context.SENSOR_SERVICE);

        Sensor gsensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        Sensor msensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        mSensorManager.registerListener(qiblaManager, gsensor,
                SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(qiblaManager, msensor,
                SensorManager.SENSOR_DELAY_GAME);

        schedule();
        isRegistered = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerListeners();

    }

    /**
     * Pairs with the preference registration in onCreate; onPause has already released the sensors
     * and the timer.
     */
    @Override
    protected void onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /**
     * The arrow's screen angle is the Qibla offset from north plus the compass angle: an offset of
     * 120 with a north angle of 30 turns the arrow to 150. When only north changes, the arrow
     * follows it, using qiblaNewAngle if it is non-zero and the stored offset otherwise. When both
     * change, the north branch turns only the compass, and the Qibla branch then adds the
     * just-updated lastNorthAngle.
     */
    public void syncQiblaAndNorthArrow(double northNewAngle, double qiblaNewAngle,
                                       boolean northChanged, boolean qiblaChanged) {
        if (northChanged) {
            lastNorthAngle = rotateImageView(northNewAngle, lastNorthAngle, compass);
            if (!qiblaChanged && qiblaNewAngle != 0) {
                lastQiblaAngleFromN = qiblaNewAngle;
                lastQiblaAngle = rotateImageView(qiblaNewAngle + northNewAngle, lastQiblaAngle, arrow);
            } else if (!qiblaChanged && qiblaNewAngle == 0) {
                lastQiblaAngle = rotateImageView(lastQiblaAngleFromN + northNewAngle, lastQiblaAngle, arrow);
            }
        }
        if (qiblaChanged) {
            lastQiblaAngleFromN = qiblaNewAngle;
            lastQiblaAngle = rotateImageView(qiblaNewAngle + lastNorthAngle, lastQiblaAngle, arrow);
        }
        // After the rotations, both labels show the stored values: the offset from north and the
        // arrow's screen angle.
        meccaAngle.setText(getString(R.string.macc_angle) + " " + df.format(lastQiblaAngleFromN) + " " + getString(R.string.angle_prefix));
        currentAngle.setText(getString(R.string.current_angle) + " " + df.format(lastQiblaAngle) + " " + getString(R.string.angle_prefix));
    }

    /**
     * Starts a linear, fill-after rotation of imageView from fromDegree to newAngle modulo 360,
     * and returns that end angle; callers store it as the next start angle. Java's % keeps the
     * sign, so -30 stays -30.
     */
    private double rotateImageView(double newAngle, double fromDegree, ImageView imageView) {
        double toAngle = newAngle % 360;
        double normalizedDelta = (fromDegree - toAngle) % 360;
        // Takes 2000 ms per full turn of the raw difference: turning from 350 to 10 gives a
        // difference of 340 and a duration of 1888 ms.
        long duration = Double.valueOf(2000 * Math.abs(normalizedDelta) / 360).longValue();

        if (normalizedDelta > 180) {
            normalizedDelta -= 360;
        }

        // The pivot is the centre of the Qibla frame's current bounds, read again on each call;
        // before layout those bounds are 0, which puts the pivot at the top-left corner.
        qiblaFrame = (FrameLayout) findViewById(R.id.qiblaLayout);

        float toDegreeF = Double.valueOf(toAngle % 360).floatValue();
        int width = Math.abs(qiblaFrame.getRight() - qiblaFrame.getLeft());
        int height = Math.abs(qiblaFrame.getBottom() - qiblaFrame.getTop());
        float pivotX = (float) width / 2;
        float pivotY = (float) height / 2;
        animation = new RotateAnimation(Double.valueOf(fromDegree).floatValue(), toDegreeF, pivotX, pivotY);

        animation.setRepeatCount(0);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        // The activity is the listener so that onAnimationStart stops polling and onAnimationEnd
        // restarts it.
        animation.setAnimationListener(this);
        imageView.startAnimation(animation);
        return toDegreeF;
    }

    /**
     * Callers use this to request a fresh angle fetch on the next timer tick.
     */
    public void signalForAngleChange() {
        angleSignaled = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Lowers the shared count once per finished animation, but only while it is above zero,
        // then restarts the polling that onAnimationStart cancelled.
        if (ConcurrencyUtil.getNumAnimationsOnRun() <= 0) {
            Log.d("namaz", "An animation ended but no animation was on run!!!!!!!!!");
        } else {
            ConcurrencyUtil.decrementAnimation();
        }
        schedule();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        cancelSchedule();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        String defaultLocationPrefKey = getString(R.string.state_location_pref_key);
        useDefaultLocation(sharedPreferences, defaultLocationPrefKey);

    }

    /**
     * The prefs and key parameters are not read. Coordinates and name always come from
     * "configLocation". "GPS" is only the provider label of the built Location.
     */
    private void useDefaultLocation(SharedPreferences prefs, String key) {
        // Both coordinates must be stored as numeric strings, since Double.parseDouble throws on a
        // null or malformed value. The parsed location goes to qiblaManager as a fix, while the
        // labels show the stored strings unparsed.
        SharedPreferences locationParams = getSharedPreferences("configLocation", MODE_PRIVATE);
        Double latitude = Double.parseDouble(locationParams.getString("locationLati", null));
        Double longitude = Double.parseDouble(locationParams.getString("locationLong", null));
        String name = locationParams.getString("locationName", null);
        Location location = new Location("GPS");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        qiblaManager.onLocationChanged(location);
        setLocationText(name);
        String latitudeString = locationParams.getString("locationLati", null);
        String longitudeString = locationParams.getString("locationLong", null);
        this.latitude.setText(getString(R.string.latitude_label) + " " + latitudeString + " " + getString(R.string.angle_prefix));
        this.longitude.setText(getString(R.string.longitude_label) + " " + longitudeString + " " + getString(R.string.angle_prefix));
    }

    /**
     * Back opens PrayersActivity, finishes this activity and consumes the key; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // handle back button's click listener
                backMain();
                returnValue = true;
                break;
            default:
                returnValue = super.onKeyDown(keyCode, event);
                break;
        }
        return returnValue;
    }

    /**
     * Shared by the Back key and the home button, so both leave the same way.
     */
    private void backMain() {
        Intent myIntent = new Intent(getApplicationContext(), PrayersActivity.class);
        startActivity(myIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean returnValue;
        int id = item.getItemId();
        if (android.R.id.home == id) {
            backMain();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }


}
