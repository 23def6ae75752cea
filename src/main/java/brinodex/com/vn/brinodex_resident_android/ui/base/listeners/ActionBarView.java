/*
 * Toolbar operations a screen offers: setting the title, showing or hiding the navigation, back,
 * up, settings and question icons and a checkbox, and opening add-question.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base.listeners;

public interface ActionBarView {
    void setTitle(String title);

    void showNavigationMenu(boolean b);

    void showBackIcon(boolean b);

    void setUpIconVisibility(boolean b);

    void setSettingsIconVisibility(boolean b);

    void showPublicQuestionIcon(boolean b);

    void showSavePublicIcon(boolean b);

    void showAddQuestionIcon(boolean b);

    void navigateToAddQuestion();

    void displayCheckBox(boolean b);
}
