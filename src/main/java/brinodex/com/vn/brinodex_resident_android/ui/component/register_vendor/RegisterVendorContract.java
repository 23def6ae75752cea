/*
 * Defines the two sides of vendor registration: the view shows category lists and server messages,
 * and the presenter sends registration and category requests.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor;

import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface RegisterVendorContract {
    interface View extends BaseView {
      void showCategoryList(List<Category> list);
      /**
       * status is the response status from the server.
       */
      void showAlertMessage(String message , int status);
    }

    interface Presenter {
        void sendRequestRegisterVendor(Map<String,String> params);
        /**
         * type is a request value such as PRODUCT or SERVICE.
         */
        void getAllCategory(String type);
    }
}
