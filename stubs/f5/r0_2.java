// Stands in for the measurement SDK's internal Log component: error (f, g, h), warning (i, j, k), info, debug, verbose
package f5;

public class r0_2 {
    public final p0_2 f = new p0_2(6), g = new p0_2(6), h = new p0_2(6);
    public final p0_2 i = new p0_2(5), j = new p0_2(5), k = new p0_2(5);
    public final p0_2 l = new p0_2(4), m = new p0_2(3), n = new p0_2(2);
}
