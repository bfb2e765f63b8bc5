// Stands in for profileinstaller's result diagnostics of ProfileInstallReceiver.
package profile;

public interface InstallReporter {
    void logCompressed();

    void onResult(int code, Object data);
}
