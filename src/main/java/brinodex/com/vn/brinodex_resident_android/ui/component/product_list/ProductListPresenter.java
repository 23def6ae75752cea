/*
 * Runs the product list screen. getExtra reads the category id, the order-at-home flag and the
 * distributor id from the launching Intent, and works out whether the current user is a
 * distributor. initialize resets the district filter and requests the province and project lists.
 * searchProductByKeyWord and loadMore add the category, user and page-size parameters to the
 * caller's map, call search_products, and pass the returned page and the distributor flag to the
 * view. Every request callback dismisses the view's dialog. app is only assigned in getExtra, so
 * getExtra must run before either search method.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ProductModel;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ProductListPresenter extends Presenter<ProductListContract.View> implements ProductListContract.Presenter {

    /**
     * Holds only the most recent page received; each successful search or load-more replaces it
     * rather than appending to it.
     */
    private List<Product> productList = new ArrayList<>();
    private ProductListActivity productListActivity;
    private SharedPreferences sharedPreferences;
    private Activity activity;
    private BrinodexUseCase useCase;
    private App app;
    /**
     * Stays 0 when the Intent has no category extra, and 0 is then sent as category_id.
     */
    private int categoryId = 0;
    private boolean isOrderAtHome = false;
    /**
     * getExtra overwrites this with getStringExtra, which returns null when the extra is absent,
     * so the empty-string default does not survive that call.
     */
    private String distributorId = "";
    private boolean isDistributor = false;

    @Inject
    public ProductListPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    public boolean isOrderAtHome() {
        return isOrderAtHome;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public boolean isDistributor() {
        return isDistributor;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // Districts depend on a chosen province, so the district filter starts out null and is
        // filled later by getDistrictList.
        getView().initDistrictList(null);
        getProvinceList();
        getProjectList();
    }

    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        this.productListActivity = (ProductListActivity) activity;
        app = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
        Intent intent = activity.getIntent();
        categoryId = intent.getIntExtra("PARAM_EXTRA_CATEGORY_ID", 0);
        isOrderAtHome = intent.getBooleanExtra("EXTRA_IS_ORDER_AT_HOME", false);
        distributorId = intent.getStringExtra("PARAM_EXTRA_DISTRIBUTOR");
        // Recomputed on every getExtra call; the flag is true only when the user and its type both
        // exist and the type name equals "Distributor" exactly (case-sensitive).
        if (!ObjectUtil.isNull(App.getInstance().getUser_2()) && !ObjectUtil.isNull(App.getInstance().getUser_2().getTypeUser()) &&
                App.getInstance().getUser_2().getTypeUser().getName().equals("Distributor")) {
            isDistributor = true;
        } else {
            isDistributor = false;
        }
    }

    @Override
    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    /**
     * Only onItemSelected reacts; the history and child-product callbacks have empty bodies here.
     */
    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {

        @Override
        public void onItemSelected(int position) {
            // Reads the activity's productList, not this presenter's field. The bounds check drops
            // stale positions: with 3 items, position 3 does nothing.
            if (!ObjectUtil.isEmptyList(productListActivity.productList) && position < productListActivity.productList.size()) {
                String id = productListActivity.productList.get(position).getcId();
                String imgScr = productListActivity.productList.get(position).getImg_src();
                getView().navigateToServiceDetail(id, imgScr);
            }
        }

        @Override
        public void onItemRemove(History item) {

        }

        @Override
        public void onItemFinish(History item) {

        }

        @Override
        public void onItemAccept(History item) {

        }

        @Override
        public void onItemHistoryChildSelected(History item) {

        }

        @Override
        public void onItemHistoryChildRemoved(History item) {

        }

        @Override
        public void onItemProductChildSelected(Product item) {

        }

        @Override
        public void onItemProductChildRemove(Product item) {

        }
    };


    @Override
    public void searchProductByKeyWord(Map<String, String> map, boolean isLoadNew) {
        // getUser_2() is dereferenced with no null check, so a user must be present.
        String idUser = app.getUser_2().getcId();
        // Falls back to "User" when the user has no type, as the screen's base query does.
        String typeUser = app.getUser_2().getTypeUser() == null ? "User" : app.getUser_2().getTypeUser().getName();
        // Writes into the caller's map, so any category_id, userId or limit already in it is
        // overwritten.
        map.put("category_id", String.valueOf(categoryId));
        // distributor_id and type_user are sent only for a distributor-scoped list; loadMore sends
        // type_user in every case.
        if (!ObjectUtil.isEmptyStr(distributorId)) {
            map.put("distributor_id", distributorId);
            map.put("type_user", typeUser);
        }
        map.put("userId", idUser);
        // Each request asks for at most 20 products.
        map.put("limit", "20");

        useCase.search_products(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                // The dialog is dismissed before the null check, so the spinner also clears when
                // data is null.
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) return;
                productList = ((ProductModel) data).getProductList();
                // isLoadNew is passed through so the view can tell a fresh search from a follow-up
                // page.
                getView().displayProductList(productList, isDistributor, isLoadNew);
            }

            @Override
            public void onFail(Throwable throwable) {
                // On failure the view still receives an empty list, so a new search shows no stale
                // results.
                getView().displayProductList(new ArrayList<>(), isDistributor, isLoadNew);
                getView().dismissDialog();
            }
        });
    }

    /**
     * Unlike searchProductByKeyWord, this always sends type_user, and a failure only dismisses the
     * dialog without touching the shown list.
     */
    @Override
    public void loadMore(Map<String, String> map) {
        String idUser = app.getUser_2().getcId();
        // Falls back to "User" when the user has no type, as the screen's base query does.
        String typeUser = app.getUser_2().getTypeUser() == null ? "User" : app.getUser_2().getTypeUser().getName();
        map.put("category_id", String.valueOf(categoryId));
        map.put("userId", idUser);
        map.put("type_user", typeUser);
        if (!ObjectUtil.isEmptyStr(distributorId)) {
            map.put("distributor_id", distributorId);
        }
        map.put("limit", "20");

        useCase.search_products(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) return;
                productList = ((ProductModel) data).getProductList();
                // Hands the page to the view's loadMore instead of displayProductList.
                getView().loadMore(productList, isDistributor);
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getProvinceList() {

        // Needs no parameters; the result fills the province filter.
        useCase.sendRequestGetProvinceList(new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();

                if (ObjectUtil.isNull(data)) return;
                List<Filter.Province> provinceList = ((Filter.ProvinceModel) data).getProvinceList();
                getView().initProvinceList(provinceList);
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getDistrictList(String provinceId) {
        // A null provinceId is still put into the map, because HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("province_id", provinceId);

        useCase.sendRequestGetDistrictList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();

                if (ObjectUtil.isNull(data)) return;
                List<Filter.District> districtList = ((Filter.DistrictModel) data).getDistrictList();
                getView().initDistrictList(districtList);
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });

    }


    @Override
    public void getProjectList() {

        // Needs no parameters; the result fills the project filter.
        useCase.sendRequestGetProjectList(new BaseCallback() {
            @Override
            public void onSuccess(ERespond data) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(data)) return;
                List<Filter.Project> projectList = ((Filter.ProjectModel) data).getProjectList();
                getView().initProjectList(projectList);
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });

    }
}
