// Stands in for FirebaseRemoteConfigSettings and its Builder.
package fetch;

public class FetchSettings {
    public final int kind;
    public long minimumFetchInterval;

    public FetchSettings(int kind) {
        this.kind = kind;
    }
}
