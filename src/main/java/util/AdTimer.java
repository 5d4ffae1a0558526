package util;

/**
 * When the last interstitial was shown (epoch ms), one timer shared by every screen.
 */
public final class AdTimer {
    public static long lastInterstitialTime;
}
