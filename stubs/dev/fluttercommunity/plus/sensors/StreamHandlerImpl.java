/*
 * Stand-in for sensors_plus's StreamHandlerImpl, whose sensors are not rebuilt: keeps the
 * sampling period it is given.
 */
package dev.fluttercommunity.plus.sensors;

public class StreamHandlerImpl {
    public int samplingPeriod;

    public void setSamplingPeriod(int samplingPeriod) {
        this.samplingPeriod = samplingPeriod;
    }
}
