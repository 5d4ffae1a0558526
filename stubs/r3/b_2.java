// Stand-in for the crash-reporting runtime's value factory: a_2.b() gives a value.
package r3;

public interface b_2 {
    interface a_2 {
        Object b();
    }
}
