/*
 * Defines the two sides of the distributor screen. The Presenter takes query maps and filter-list
 * requests from the view, and the View receives distributor pages, location filter lists and
 * navigation calls back.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

import androidx.appcompat.widget.SearchView;

import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Distributor;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public interface DistributorContract {
    interface Presenter {
        /**
         * isRefresh true means the view replaces its rows, and false means the page is appended,
         * as the activity's displayDistributorList does.
         */
        void searchDistributorByKeyWord(Map<String, String> params, boolean isRefresh);

        RecyclerItemListener getRecyclerItemListener();

        void getProvinceList();

        /**
         * The activity passes an empty string when the province placeholder is chosen.
         */
        void getDistrictList(String provinceId);

        void getProjectList();

    }

    interface View extends BaseView {
        /**
         * An empty list turns off scroll paging in the activity's implementation.
         */
        void displayDistributorList(List<Distributor> distributorList, boolean isRefresh);

        void setupSearchView(SearchView searchView);

        void navigateToServiceList(String distributor, int categoryId);

        void initSpinner();

        void navigateToCartScreen();

        void initProvinceList(List<Filter.Province> provinceList);
        void initDistrictList(List<Filter.District> districtList);

        void initProjectList(List<Filter.Project> projectList);
    }
}
