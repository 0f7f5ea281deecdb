package com.common.mvvm.router;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opens a screen by its route path.
 */
public interface IRouter {

    /**
     * A flag of -1 sets no intent flag; a request code of -1 starts without waiting for a result.
     */
    void startActivity(Activity activity, String path, Bundle bundle, int flag, IRouterCallBack callback, int reqCode);
}
