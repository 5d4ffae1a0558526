package app.listeners;

import com.zalnonex.AllNetworkPackages.MainActivity;

import common.NetworkUtils;

/**
 * Made when MainActivity starts: registers it as NetworkUtils' exit listener, so confirming the
 * exit dialog reaches MainActivity.onExit.
 */
public final class AppStartHandler {
    public AppStartHandler(MainActivity activity) {
        NetworkUtils.setOnExitListener(activity);
    }
}
