// Stands in for the measurement SDK's internal consent-source enum; a is the source's code character
package f5;

public enum f_2 {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    public final char a;

    f_2(char a) {
        this.a = a;
    }
}
