// Stands in for a library page-change listener interface, as far as its implementer declares it
package l;

public interface t0 {
    void a(int i);

    void g(int i);

    void h(int i, float f);
}
