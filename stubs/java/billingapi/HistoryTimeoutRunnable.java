// Stand-in for Play Billing's purchase-history timeout (not served under this name): reports SERVICE_TIMEOUT.
package billingapi;

public final class HistoryTimeoutRunnable implements Runnable {
    private final HistoryResponseListener listener;

    public HistoryTimeoutRunnable(HistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dispatchHistory(ResponseCodes.TIMED_OUT, null);
    }
}
