/*
 * Pairs a view and a presenter for the product list screen. The view receives results and filter
 * choices: displayProductList with isRefresh replaces the shown items, loadMore appends, and the
 * three init methods fill the province, district and project options. The presenter takes request
 * parameters as a string map. The activity passes isLoadNew true for filter searches and false for
 * paging. The presenter also supplies the row click listener.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

import androidx.appcompat.widget.SearchView;

import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public interface ProductListContract {

    interface View extends BaseView {
        void setupSearchView(SearchView searchView);

        void navigateToServiceDetail(String id, String logoLink);

        void displayProductList(List<Product> serviceList, boolean isDistributor, boolean isRefresh);

        void loadMore(List<Product> serviceList, boolean isDistributor);

        void navigateToCartScreen();

        void initProvinceList(List<Filter.Province> provinceList);

        void initDistrictList(List<Filter.District> districtList);

        void initProjectList(List<Filter.Project> projectList);

        void initSpinner();
    }

    interface Presenter {
        void loadMore(Map<String, String> params);

        void searchProductByKeyWord(Map<String, String> params, boolean isLoadNew);

        RecyclerItemListener getRecyclerItemListener();

        void getProvinceList();

        void getDistrictList(String provinceId);

        void getProjectList();
    }
}
