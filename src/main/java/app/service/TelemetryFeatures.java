/*
 * Builds one feature named CLIENT_TELEMETRY with the long value 1 and publishes it both on its own
 * and as a one-element array.
 */
package app.service;

import common.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature TELEMETRY_FEATURE;
    public static final ApiFeature[] FEATURES;

    static {
        TELEMETRY_FEATURE = new ApiFeature("CLIENT_TELEMETRY", 1L);
        FEATURES = new ApiFeature[]{TELEMETRY_FEATURE};
    }
}
