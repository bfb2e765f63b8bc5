// Stands in for the Firebase Analytics (measurement) consent setting status; that SDK is not served.
package measurement;

public enum SettingStatus {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
