// Stands in for the Firebase Analytics (measurement) one-character status decoder; not served.
package measurement;

public final class StatusCodes {
    public static SettingStatus fromCode(char code) {
        switch (code) {
            case '+':
                return SettingStatus.POLICY;
            case '0':
                return SettingStatus.DENIED;
            case '1':
                return SettingStatus.GRANTED;
            default:
                return SettingStatus.UNINITIALIZED;
        }
    }
}
