// Stands in for the measurement SDK's internal host; i is its Log component
package f5;

public class n1_2 {
    public r0_2 i = new r0_2();

    public static void k(r0_2 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
