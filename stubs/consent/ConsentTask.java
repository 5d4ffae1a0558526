// Stand-in for the user-messaging consent SDK's consent-information update: the update succeeds and allows ads.
package consent;

import android.app.Activity;

import consentconfig.ConsentRequest;

public final class ConsentTask implements Runnable {
    private final ConsentController controller;
    private final ConsentManager.OnConsentInfoUpdateSuccessListener listener;

    // No form is shown and no region is looked up, so the activity and the request are not needed.
    public ConsentTask(ConsentController controller, Activity activity, ConsentRequest request,
                       ConsentManager.OnConsentInfoUpdateSuccessListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void run() {
        ConsentManager manager = controller.manager;
        synchronized (manager.lock) {
            if (!manager.updateRequested) {
                return;
            }
            manager.updateRequested = false;
            manager.canRequestAds = true;
        }
        listener.onConsentInfoUpdateSuccess();
    }
}
