/*
 * Turns accelerometer readings into a screenshot trigger while a service runs. The constructor
 * picks the first accelerometer, and start and stop register and unregister this listener with the
 * sensor manager. onSensorChanged compares each sampled reading with the previous one and starts a
 * capture when the rate of change passes a threshold read from preferences. Without an
 * accelerometer, both start and stop do nothing.
 */
package com.tools.screenshot.shake;

import android.app.Service;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import ab.galtarex.preferences.PreferenceHelper;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.util.ScreenshotHelper;

import java.util.List;
import java.util.Locale;

public class ShakeDetector
        implements SensorEventListener {

    private static final DebugLogger LOG = new DebugLogger(ShakeDetector.class.getSimpleName());

    private Service service;
    private Sensor accelerometer;
    /**
     * A value of -1 makes the first sample pass the 100 ms gate. Its huge time gap then yields a
     * near-zero acceleration, so the first reading only seeds lastX, lastY and lastZ.
     */
    private long lastShakeTime = -1;

    private float lastX;
    private float lastY;
    private float lastZ;

    public ShakeDetector(Service service) {
        this.service = service;
        List<Sensor> sensors = getSensorManager().getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sensors == null || sensors.isEmpty()) {
            LOG.error("AccelerometerListener(): sensor list is empty");
        } else {
            accelerometer = sensors.get(0);
        }
    }

    private SensorManager getSensorManager() {
        return (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        if (accelerometer != null) {
            getSensorManager().registerListener(this, accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (accelerometer != null) {
            getSensorManager().unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int value) {
        LOG.debug(String.format(Locale.getDefault(),
                "onAccuracyChanged(): sensor=%s value=%d", sensor.toString(), value));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER || event.values.length < 3) {
            LOG.debug(String.format(Locale.getDefault(),
                    "onSensorChanged(): type=%d, values.length=%d, returning...",
                    event.sensor.getType(), event.values.length));
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Samples closer than 100 ms to the last accepted one are ignored entirely, so the stored
        // axes are not updated either.
        if ((currentTime - lastShakeTime) > 100) { //100 ms
            long timeDiff = (currentTime - lastShakeTime);
            lastShakeTime = currentTime;

            float currentX = event.values[0];
            float currentY = event.values[1];
            float currentZ = event.values[2];

            // Compares the sum of the three axes, not each axis, so opposite changes on two axes
            // can cancel out.
            float currentForce = currentX + currentY + currentZ
                    - lastX - lastY - lastZ;
            // Scales the change per millisecond: a sum change of 30 over 150 ms gives 30/150*10000
            // = 2000, above the default 1500.
            float currentAcceleration = Math.abs(currentForce) / timeDiff * 10000;

            // Read on every accepted sample, so a changed threshold applies without restarting.
            int threshold = PreferenceHelper.getInstance(service)
                    .getInteger("PREF_SHAKE_THRESHOLD", 1500);

            if (currentAcceleration > threshold) {
                LOG.debug(String.format(Locale.getDefault(),
                        "onSensorChanged(): currentForce=%f, threshold=%d, triggering a screenshot",
                        currentAcceleration, threshold));
                ScreenshotHelper.startCapture(service, "Shake Device");
            }

            lastX = currentX;
            lastY = currentY;
            lastZ = currentZ;
        }
    }

}
