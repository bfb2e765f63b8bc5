// Stands in for a library page-change listener interface, as far as its implementer declares it
package viewpager;

public interface PageChangeListener {
    void a(int i);

    void g(int i);

    void h(int i, float f);
}
