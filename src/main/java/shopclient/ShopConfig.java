package shopclient;

import com.mi.global.shopcomponents.interfImpl.ShopInterfaceNetworkImpl;
import com.mi.global.shopcomponents.interfImpl.ShopInterfaceRouterImpl;

import analytics2.GaTracker;
import analytics2.LoginHelper;

/**
 * What the host gives the shop SDK: the login state, the GA4 tracker, the network and the router
 * that opens the host's screens. The login side and the router are read under several names.
 */
public class ShopConfig {
    public final ShopAccount loginDelegate;
    public final ShopAccount account;
    public final ShopAccount accountProvider;
    public final ShopAccount loginManager;
    public final GaTracker gaTracker;
    public final ShopInterfaceNetworkImpl network;
    public final ShopInterfaceRouterImpl navigator;
    public final ShopInterfaceRouterImpl router;
    public final ShopInterfaceRouterImpl client;
    public final DotHelper dotHelper = new DotHelper();
    public final Object requestCallback;
    public final Object clickListener;

    public ShopConfig(LoginHelper loginHelper, GaTracker gaTracker, ShopInterfaceNetworkImpl network,
                      ShopInterfaceRouterImpl router, Object requestCallback, Object clickListener) {
        ShopAccount shopAccount = new ShopAccount(loginHelper);
        this.loginDelegate = shopAccount;
        this.account = shopAccount;
        this.accountProvider = shopAccount;
        this.loginManager = shopAccount;
        this.gaTracker = gaTracker;
        this.network = network;
        this.navigator = router;
        this.router = router;
        this.client = router;
        this.requestCallback = requestCallback;
        this.clickListener = clickListener;
    }
}
