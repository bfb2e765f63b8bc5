package f5;

// stands in for the measurement SDK's internal component holding its host (a)
public class h1_2 {
    public Object a;
}
