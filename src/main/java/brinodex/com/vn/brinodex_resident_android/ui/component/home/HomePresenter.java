/*
 * Drives the home screen. getExtra reads the order type and at-home flag from the launching
 * activity's intent and stores the app, whose user id every request sends. initialize then
 * requests banners and categories, each tagged with a SERVICE or PRODUCT type when an order type
 * is set. The callbacks hand the results to the view. A category click becomes navigation based on
 * the same order type and the stored category list. getExtra must run before initialize or logout,
 * because every request reads the user through the app field that getExtra assigns.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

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
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Banner;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.BannerModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CategoryModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class HomePresenter extends Presenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Replaced by each non-empty category response and read by the item click listener, so a
     * clicked position refers to the list last shown.
     */
    private List<Category> categoryList = new ArrayList<>();

    @Inject
    public HomePresenter(BrinodexUseCase useCase) {
        super(useCase);
        // The use case is kept in this class's own field as well as passed to the base
        // constructor; the request methods here use this field.
        this.useCase = useCase;
    }

    private App app;
    private SharedPreferences sharedPreferences;
    private String order_type = "";
    /**
     * Set from the launching intent's at-home extra, false when that extra is absent; only exposed
     * through the getter.
     */
    private boolean isOrderAtHome = false;
    private Activity activity;
    public boolean isOrderAtHome() {
        return isOrderAtHome;
    }

    private BrinodexUseCase useCase;

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Banners are requested first, then categories; the view is updated separately from each
        // request's callback.
        super.initialize(savedInstanceState);
        getBanner();
        getCategoryList();
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        this.app = (App) activity.getApplicationContext();
        this.sharedPreferences = app.getSettingPreference();
        this.order_type = "";
        if (!ObjectUtil.isNull(activity)) {
            Intent intent = activity.getIntent();
            // getStringExtra returns null when the intent has no order type extra.
            this.order_type = intent.getStringExtra("EXTRA_ORDER_TYPE");
            this.isOrderAtHome = intent.getBooleanExtra("EXTRA_IS_ORDER_AT_HOME", false);
        }
    }

    public void getCategoryList() {
        // The query always asks for the first page of at most 20 categories: offset 0, limit 20.
        Map<String, String> queries = new HashMap<>();
        queries.put("userId", app.getUser_2().getcId());
        queries.put("offset", "0");
        // With no order type the type key is left out. SERVICE_TYPE maps to SERVICE, and any other
        // value, including PRODUCT_TYPE, maps to PRODUCT. For example, an order type of
        // SERVICE_TYPE gives userId, offset 0, type SERVICE and limit 20.
        if (!ObjectUtil.isEmptyStr(order_type)) {
            if (order_type.equals(OrderTypeActivity.OrderType.SERVICE_TYPE.name())) {
                queries.put("type", "SERVICE");
            } else {
                queries.put("type", "PRODUCT");
            }
        }
        queries.put("limit", "20");

        useCase.get_categories(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (!ObjectUtil.isNull(respond)) {
                    CategoryModel categoryModel = (CategoryModel) respond;
                    // An empty or missing list leaves both the stored categories and the view as
                    // they were.
                    if (!ObjectUtil.isEmptyList(categoryModel.getCategoryList())) {
                        categoryList = categoryModel.getCategoryList();
                        getView().showCategoryList(categoryList);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    public void getBanner() {
        Map<String, String> queries = new HashMap<>();
        queries.put("userId", app.getUser_2().getcId());
        // Uses the same type mapping as the category request, but sends no paging keys.
        if (!ObjectUtil.isEmptyStr(order_type)) {
            if (order_type.equals(OrderTypeActivity.OrderType.SERVICE_TYPE.name())) {
                queries.put("type", "SERVICE");
            } else {
                queries.put("type", "PRODUCT");
            }
        }

        useCase.get_banner(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                List<Banner> bannerList = ((BannerModel) respond).getBannerList();

                getView().displayBanner(bannerList);
            }

            @Override
            public void onFail(Throwable t) {
                // On failure the view receives an empty list, so displayBanner is called on both
                // outcomes.
                getView().displayBanner(new ArrayList<>());
            }
        });
    }

    @Override
    public void logout() {
        Map<String, String> queries = new HashMap<>();
        queries.put("userId", app.getUser_2().getcId());
        // Both outcomes call handleToLogout, so a failed server request does not stop the view's
        // logout.
        useCase.logout(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().handleToLogout();
            }

            @Override
            public void onFail(Throwable t) {
                getView().handleToLogout();
            }
        });
    }

    /**
     * Handed to the adapter through getRecyclerItemListener. Only row selection acts here; the
     * other callbacks do nothing.
     */
    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
        @Override
        public void onItemSelected(int position) {
            // Nothing happens when no order type is set. PRODUCT_TYPE opens the service list, and
            // any other type opens the distributor list. Both pass the clicked category's string
            // id parsed as an int, so an id of "12" becomes 12, and a non-numeric id throws
            // NumberFormatException.
            if (!ObjectUtil.isEmptyStr(order_type)) {
                if (order_type.equals(OrderTypeActivity.OrderType.PRODUCT_TYPE.name())) {
                    getView().navigateToServiceList(Integer.parseInt(categoryList.get(position).getcId()));
                } else {
                    getView().navigateToDistributorList(Integer.parseInt(categoryList.get(position).getcId()));
                }
            }

        }

        @Override
        public void onItemProductChildSelected(Product product) {

        }

        @Override
        public void onItemProductChildRemove(Product product) {

        }

        @Override
        public void onItemHistoryChildSelected(History child) {

        }

        @Override
        public void onItemHistoryChildRemoved(History child) {

        }

        @Override
        public void onItemAccept(History history) {

        }

        @Override
        public void onItemFinish(History history) {

        }

        @Override
        public void onItemRemove(History history) {

        }

    };

    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }
}
