package util;

/**
 * An action the ad flow runs when it is done (the ad was dismissed, failed, or did not load).
 */
public interface Callback {
    void run();
}
