// Stand-in for Google datatransport's client health metrics store (not served here).
package app.persistence;

public interface HealthMetricsStore {
    Object loadClientMetrics();
}
