// Stand-in for Firebase Remote Config's config-update listener.
package x8;

public interface a_2 {
    void a();

    void b(e exception);
}
