// Stand-in for the InternetAvailabilityChecker library: not served by any registry; only the
// members this app calls, plus adding a listener. Watches networks with internet capability
// through ConnectivityManager and tells the listeners, on the main thread, whether any is up.
package com.treebo.internetavailabilitychecker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InternetAvailabilityChecker {
    private static InternetAvailabilityChecker sInstance;

    private final ConnectivityManager mConnectivityManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<InternetConnectivityListener> mListeners = new ArrayList<>();
    private final Set<Network> mAvailableNetworks = new HashSet<>();
    private boolean mIsRegistered;

    private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            onNetworkChanged(network, true);
        }

        @Override
        public void onLost(Network network) {
            onNetworkChanged(network, false);
        }
    };

    private InternetAvailabilityChecker(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        register();
    }

    public static void init(Context context) {
        sInstance = new InternetAvailabilityChecker(context);
    }

    /**
     * Gives null before init() in this stub, unlike the library, which throws
     * IllegalStateException.
     */
    public static InternetAvailabilityChecker getInstance() {
        return sInstance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        mListeners.add(listener);
        register();
    }

    /** Drops every listener and stops watching the network. */
    public void removeAllInternetConnectivityChangeListeners() {
        mListeners.clear();
        if (mIsRegistered) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            mIsRegistered = false;
        }
        mAvailableNetworks.clear();
    }

    private void register() {
        if (!mIsRegistered) {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            mConnectivityManager.registerNetworkCallback(request, mNetworkCallback);
            mIsRegistered = true;
        }
    }

    // The callbacks arrive on a connectivity thread; the set is changed and the listeners run on
    // the main thread. A change still queued when watching stopped is dropped.
    private void onNetworkChanged(final Network network, final boolean isAvailable) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsRegistered) {
                    return;
                }
                if (isAvailable) {
                    mAvailableNetworks.add(network);
                } else {
                    mAvailableNetworks.remove(network);
                }
                boolean isConnected = !mAvailableNetworks.isEmpty();
                for (InternetConnectivityListener listener : new ArrayList<>(mListeners)) {
                    listener.onInternetConnectivityChanged(isConnected);
                }
            }
        });
    }
}
