/*
 * Receives a use-case call's outcome: the response on success, or the error.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base.listeners;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

public interface BaseCallback {
    void onSuccess(ERespond respond);
    void onFail(Throwable e);
}
