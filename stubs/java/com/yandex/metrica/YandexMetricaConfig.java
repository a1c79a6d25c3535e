// Stand-in for the AppMetrica analytics SDK's configuration (not served here).
package com.yandex.metrica;

public final class YandexMetricaConfig {

    private YandexMetricaConfig(String apiKey) {
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
