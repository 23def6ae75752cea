/*
 * Drives the distributor search screen. It reads the category and order mode from the launching
 * Intent, loads the province and project filters at start, loads districts for a chosen province,
 * runs keyword searches and hands the results to the view. Each request goes through the use case
 * with a callback that dismisses the view's dialog and then passes the cast reply to a view
 * method. A row click maps a position to a distributor id and asks the view to open that
 * distributor's services for the current category. getExtra must run before any row click, because
 * the click handler reads the activity that getExtra stores.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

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
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Distributor;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.DistributorModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class DistributorPresenter extends Presenter<DistributorContract.View> implements DistributorContract.Presenter {
    private App app;
    private Activity activity;
    private SharedPreferences sharedPreferences;
    private DistributorActivity distributorActivity;
    /**
     * Set from the launching Intent in getExtra; it stays false when the extra is absent.
     */
    private boolean isOrderAtHome = false;

    public boolean isOrderAtHome() {
        return isOrderAtHome;
    }

    /**
     * Replaced by each successful search. After a 200 reply with no items it holds an empty list,
     * not null.
     */
    private List<Distributor> distributorList = new ArrayList<>();
    /**
     * Passed through to the service list on row clicks; it is 0 when the Intent lacks the extra.
     */
    private int categoryId = 0;

    public int getCategoryId() {
        return categoryId;
    }

    private BrinodexUseCase useCase;

    @Inject
    public DistributorPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Starts the district list empty (null), because districts are fetched per province only
        // in getDistrictList.
        getView().initDistrictList(null);
        getProvinceList();
        getProjectList();
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException if this presenter gets any other Activity; row clicks
        // read the list through this reference.
        distributorActivity = (DistributorActivity) activity;
        app = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
        Intent intent = activity.getIntent();
        categoryId = intent.getIntExtra("PARAM_EXTRA_CATEGORY_ID", 0);
        isOrderAtHome = intent.getBooleanExtra("EXTRA_IS_ORDER_AT_HOME", false);
    }

    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {

        @Override
        public void onItemSelected(int position) {
            // Ignores the click when the activity's list is empty or the position is past its end,
            // for example position 3 with 3 items.
            if (ObjectUtil.isEmptyList(distributorActivity.distributorList) || position >= distributorActivity.distributorList.size()) {
                return;
            }
            // The id comes from the activity's list, so adapter positions must follow that list's
            // order.
            String id = distributorActivity.distributorList.get(position).getcId();
            getView().navigateToServiceList(id,categoryId);
        }

        // The remaining callbacks are empty; this screen reacts only to row selection.
        @Override
        public void onItemRemove(History history) {

        }

        @Override
        public void onItemFinish(History history) {

        }

        @Override
        public void onItemAccept(History history) {

        }

        @Override
        public void onItemHistoryChildSelected(History data) {

        }

        @Override
        public void onItemHistoryChildRemoved(History data) {

        }

        @Override
        public void onItemProductChildRemove(Product data) {

        }

        @Override
        public void onItemProductChildSelected(Product data) {

        }
    };

    @Override
    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    @Override
    public void searchDistributorByKeyWord(Map<String, String> params, boolean isLoadNew) {
        useCase.search_distributors(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) return;
                // Only status 200 updates the list. Any other status just dismisses the dialog and
                // leaves the view as it was.
                if (respond.getStatus() == 200) {
                    distributorList = ((DistributorModel) respond).getDistributorList();
                    if (ObjectUtil.isEmptyList(distributorList)) {
                        // A null or empty result becomes a new empty list, so the view always gets
                        // a non-null list.
                        distributorList = new ArrayList<>();
                    }
                    getView().displayDistributorList(distributorList, isLoadNew);
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Failure still sends an empty list with the same isLoadNew flag, so the view
                // handles it like an empty result page.
                getView().displayDistributorList(new ArrayList<>(), isLoadNew);
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getProvinceList() {
        useCase.sendRequestGetProvinceList(new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) return;

                // There is no status check here; the reply is cast straight to the province model,
                // and a reply of another type throws ClassCastException.
                List<Filter.Province> provinceList = ((Filter.ProvinceModel) respond).getProvinceList();

                getView().initProvinceList(provinceList);
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getDistrictList(String provinceId) {
        Map<String, String> params = new HashMap<>();
        // The province id is the only request parameter.
        params.put("province_id", provinceId);
        useCase.sendRequestGetDistrictList(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) return;

                List<Filter.District> districtList = ((Filter.DistrictModel) respond).getDistrictList();

                getView().initDistrictList(districtList);
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getProjectList() {
        useCase.sendRequestGetProjectList(new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) return;

                List<Filter.Project> projectList = ((Filter.ProjectModel) respond).getProjectList();

                getView().initProjectList(projectList);
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();
            }
        });
    }
}
