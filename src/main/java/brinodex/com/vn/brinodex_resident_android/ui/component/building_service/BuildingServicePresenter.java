/*
 * Presenter for the building-service screen that calls the use case for the view. getExtra must
 * run first: it caches the Activity, the App and its settings preferences, and getBanner, logout
 * and getBuildContact all read the current user from that App. initialize then asks for banners at
 * once. Results come back through BaseCallback and go to the view, except the building contact,
 * which is kept in buildingPhone to be read later. Category taps arrive through the single
 * recyclerItemListener.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.building_service;

import android.app.Activity;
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
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Building;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public class BuildingServicePresenter extends Presenter<BuildingServiceContract.View> implements BuildingServiceContract.Presenter {
    private BrinodexUseCase useCase;
    private App app;
    private SharedPreferences sharedPreferences;
    private Activity activity;
    /**
     * Null until getBuildContact succeeds with a BuildingInfoRespond; written from the callback,
     * not returned to a caller.
     */
    private String buildingPhone;

    /**
     * Indexed by the position passed to onItemSelected.
     */
    private List<Category> categoryList = new ArrayList<>();

    @Inject
    public BuildingServicePresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    public String getBuildingPhone() {
        return buildingPhone;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // Reads app, so getExtra must already have been called before initialize.
        getBanner();
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        this.app = ((App) activity.getApplicationContext());
        this.sharedPreferences = app.getSettingPreference();
    }

    @Override
    public void getBanner() {
        // Request carries the user's cId as userId and the fixed type BUILDING.
        Map<String, String> request = new HashMap<>();
        request.put("userId", app.getUser_2().getcId());
        request.put("type", "BUILDING");
        useCase.get_banner(request, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // The cast assumes the use case returns a BannerModel for this call; any other
                // response type throws ClassCastException.
                List<Banner> bannerList = ((BannerModel) respond).getBannerList();
                getView().displayBanner(bannerList);
            }

            @Override
            public void onFail(Throwable throwable) {
                // On failure the view still receives displayBanner, with an empty list, so both
                // outcomes reach the same method.
                getView().displayBanner(new ArrayList<>());
            }
        });
    }

    @Override
    public void logout() {
        Map<String, String> request = new HashMap<>();
        request.put("userId", app.getUser_2().getcId());
        // Both callbacks are empty, so the outcome of the logout request never reaches the view.
        useCase.logout(request, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });
    }

    @Override
    public void getBuildContact() {
        Map<String, String> request = new HashMap<>();
        String userId = app.getUser_2().getcId();
        // The contact is looked up by the user's building_id, sent under the key build_id, with
        // userId alongside.
        request.put("build_id", app.getUser_2().getBuilding_id());
        request.put("userId", userId);
        useCase.getBuildingContact(request, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // A null respond, any other response type, or a failure all leave buildingPhone as
                // it was.
                if (respond == null) {
                } else if (respond instanceof Building.BuildingInfoRespond) {
                    Building respondData = ((Building.BuildingInfoRespond) respond).getData();
                    buildingPhone = respondData.getPhone();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });
    }

    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
        @Override
        public void onItemSelected(int pos) {
            // Takes the category at pos and passes its cId, parsed as an int, to the view; a
            // non-numeric cId throws NumberFormatException.
            getView().navigateToServiceList(Integer.parseInt(categoryList.get(pos).getcId()));
        }

        // The History and Product callbacks below do nothing on this screen.
        @Override
        public void onItemRemove(History history) {

        }

        @Override
        public void onItemAccept(History history) {

        }

        @Override
        public void onItemFinish(History history) {

        }

        @Override
        public void onItemHistoryChildRemoved(History history) {

        }

        @Override
        public void onItemHistoryChildSelected(History history) {

        }

        @Override
        public void onItemProductChildSelected(Product product) {

        }

        @Override
        public void onItemProductChildRemove(Product product) {

        }
    };

    /**
     * Returns the same instance on every call.
     */
    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }
}
