// Stands in for the measurement SDK's internal component holding its host (a)
package f5;

public class h1_2 {
    public Object a;
}
