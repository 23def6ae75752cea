/*
 * A screen that can display an error message as text.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base.listeners;

public interface ErrorView {
    void showError(String error);
}
