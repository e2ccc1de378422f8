// Stand-in for the InternetAvailabilityChecker library's listener: not served by any registry;
// only what the checker needs to report changes.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
