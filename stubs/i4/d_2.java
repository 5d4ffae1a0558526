// Stand-in for Crashlytics' breadcrumb source: each analytics event it receives goes to every registered handler.
package i4;

import java.util.ArrayList;
import java.util.List;

import v7.a_2;

public final class d_2 {
    private final List<a_2> handlers = new ArrayList<>();

    // The caller passes a kind number; the stand-in has only this one kind.
    public d_2(int kind) {
    }

    public synchronized void k(a_2 handler) {
        handlers.add(handler);
    }

    public synchronized void onEvent(String name) {
        for (a_2 handler : handlers) {
            handler.handleBreadcrumb(name);
        }
    }
}
