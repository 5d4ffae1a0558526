// Stand-in for Crashlytics' analytics proxy: the event logger and breadcrumb source in use, and the
// breadcrumb handlers queued until analytics is available.
package s7;

import java.util.ArrayList;
import java.util.List;

import i4.d_2;
import u7.c_2;

public final class a_2 {
    public c_2 a;
    public d_2 b;
    public final List<v7.a_2> c = new ArrayList<>();
}
