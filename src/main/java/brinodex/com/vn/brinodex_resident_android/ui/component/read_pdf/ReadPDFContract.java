/*
 * Declares the callback through which the PDF presenter hands a URL to the screen; Presenter adds
 * no methods.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface ReadPDFContract {

    interface Presenter {

    }

    interface View extends BaseView {
        void displayPDF(String url);
    }

}
