/*
 * Stand-in for sensors_plus's SensorsPlugin: one stream handler per sensor.
 */
package dev.fluttercommunity.plus.sensors;

public class SensorsPlugin {
    /**
     * These get no sensor manager or type, unlike the plugin's.
     */
    public final StreamHandlerImpl accelerometerStreamHandler = new StreamHandlerImpl();
    public final StreamHandlerImpl userAccelStreamHandler = new StreamHandlerImpl();
    public final StreamHandlerImpl gyroscopeStreamHandler = new StreamHandlerImpl();
    public final StreamHandlerImpl magnetometerStreamHandler = new StreamHandlerImpl();
    public final StreamHandlerImpl barometerStreamHandler = new StreamHandlerImpl();
}
