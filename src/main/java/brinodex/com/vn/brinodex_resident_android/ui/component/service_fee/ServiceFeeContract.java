/*
 * Declares the two halves of the service fee screen: what the presenter can ask the screen to
 * show, and which requests the screen sends the presenter. Each list request is answered by the
 * matching display method, which gets null when the request fails.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.service_fee;

import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ApartmentParameter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface ServiceFeeContract {

    interface View extends BaseView {
        void displayBlockList(List<Filter.Block> blockList);

        void displayFloorList(List<Filter.Floor> floorList);

        void displayFilterApartmentList(List<Filter.Apartment> apartmentList);

        void displayFilterApartmentInfoList(List<ApartmentParameter> apartmentParameterList);

        /**
         * The presenter calls exactly one of these two when an update finishes, and calls success
         * only for status 200.
         */
        void handleUpdateApartmentParameterSuccess();

        void handleUpdateApartmentParameterFailure();

        void handleUpdateApartmentParameter();

        void showCancelDialog();

        void showSubmitDialog();

        void revertApartmentParameter(List<ApartmentParameter> oldApartmentParameterList);

        void initParameterSpinner();

        void getCurrentDate();
    }

    interface Presenter {
        void getBlockList();

        void getFloorList();

        /**
         * The presenter adds building_id to this map before sending it.
         */
        void getFilterApartmentList(Map<String, String> map);

        void getFilterApartmentInfoList(Map<String, String> map);

        void updateApartmentParameter(List<ApartmentParameter> listParam);
    }
}
