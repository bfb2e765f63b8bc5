// Stands in for the Firebase Analytics (measurement) session tracker; that SDK is not served.
package measurement;

public class SessionManager {
    public final MeasurementHost host;
    final Thread worker = Thread.currentThread();

    public SessionManager(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorker() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }

    public void checkReady() {
        if (host.state == null) throw new IllegalStateException("Not initialized");
    }
}
