/*
 * Resolves the store's file from r.a_5 and registers its absolute path in p.l under the lock p.m,
 * then returns the file. If the path is already registered it throws IllegalStateException before
 * adding, so two live stores cannot share one path; q_2 removes the path again.
 */
package w0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Set;

public final class v_2 extends Lambda implements Function0 {

    public final p<Object> r;

    public v_2(p<Object> store) {
        super(0);
        this.r = store;
    }

    @Override
    public final Object invoke() {
        File file = this.r.a_5.invoke();
        String absolutePath = file.getAbsolutePath();
        p.a_2 companion = p.k;
        synchronized (p.m) {
            Set activeFiles = p.l;
            if (activeFiles.contains(absolutePath)) {
                StringBuilder sb = new StringBuilder();
                sb.append("There are multiple DataStores active for the same file: ");
                sb.append(file);
                sb.append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                throw new IllegalStateException(sb.toString().toString());
            }
            activeFiles.add(absolutePath);
        }
        return file;
    }
}
