/*
 * Calls a presenter may make on its screen: connectivity, alerts, toasts, dialogs, login and
 * unread-count results, and opening home.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base.listeners;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;

public interface BaseView {
    boolean isInternetConnected();

    void showAlertMessage(int resourceId);

    void showErrToast(String msg);

    void showErrToast(int resourceId);

    void showDialog();

    void dismissDialog();

    /**
     * Presenter passes either the user with a null error, or a null user with the error.
     */
    void checkLoginResult(User data, Throwable e);

    void displayUnreadNumber(long data);

    void showProgressDialog();

    void showProgressDialog(String msg);

    void dismissProgressDialog();

    boolean progressDialogIsShowing();

    void showAlertMessage(String msg);

    void navigateToMenuHomeActivity();
}
