/*
 * A screen that shows a progress message and later hides it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base.listeners;

public interface ProgressView {
    void showProgress(String message);

    void hideProgress();
}
