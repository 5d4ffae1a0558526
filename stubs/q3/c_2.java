// Stand-in for the crash-reporting runtime's value source: a() gives its value.
package q3;

public interface c_2 {
    Object a();
}
