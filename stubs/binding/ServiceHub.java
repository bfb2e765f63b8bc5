// Stands in for a library's service singleton that the start page creates on resume; nothing in the app reads it.
package binding;

public class ServiceHub {
    public static ServiceHub instance;
    public final int kind;

    public ServiceHub (int kind) {
        this.kind = kind;
    }
}
