// Stand-in for the user-messaging consent SDK's consent information: the update state and whether ads may be requested.
package consent;

public final class ConsentManager {
    public final Object lock = new Object();
    /** Set (under lock) before an update task is queued; the task clears it when it runs. */
    public boolean updateRequested;
    public final ConsentController controller = new ConsentController(this);
    boolean canRequestAds;

    /** The consent update's success listener. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** True once an update has succeeded: consent allows ads. */
    public boolean canRequestAds() {
        synchronized (lock) {
            return canRequestAds;
        }
    }
}
