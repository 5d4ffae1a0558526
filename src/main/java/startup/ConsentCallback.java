package startup;

import com.zalnonex.AllNetworkPackages.Splash;

import consent.ConsentManager;

/**
 * The consent update's result: once it succeeds, ads are initialised when consent allows them.
 */
public final class ConsentCallback implements ConsentManager.OnConsentInfoUpdateSuccessListener {
    public final Splash activity;

    public ConsentCallback(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (AdState.consentManager.canRequestAds()) {
            AdState.init(activity);
        }
    }
}
