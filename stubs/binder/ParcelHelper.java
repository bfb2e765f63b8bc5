// Stands in for play-services-base's internal Parcel helper, read only to load it.
package binder;

public final class ParcelHelper {
    public static int marker;
}
