/*
 * Loads the block, floor and apartment filter lists and the apartment parameter readings for the
 * user's building, and submits edited parameters back. getExtra must run first: it reads the
 * building id from the application's user and immediately requests the block and floor lists. Each
 * request goes through the use case with a callback that checks the response and hands the result,
 * or null on failure, to the view. Until a building id is known, every request returns without
 * doing anything.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.service_fee;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ApartmentParameter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ServiceFeePresenter extends Presenter<ServiceFeeContract.View> implements ServiceFeeContract.Presenter {
    private BrinodexUseCase useCase;
    /**
     * Starts empty, so the guard in each request method rejects calls made before getExtra sets
     * the real id.
     */
    private String building_id = "";
    private SharedPreferences sharedPreferences;
    private Activity activity;
    private App app;

    @Inject
    public ServiceFeePresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);

    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        // Casts the application context, so the activity must belong to the App application class.
        app = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
        // An empty building id here makes every later request a no-op.
        building_id = app.getUser_2().getBuilding_id();

        // Both lists are requested as soon as the building is known.
        getBlockList();
        getFloorList();
    }

    @Override
    public void getBlockList() {
        if (ObjectUtil.isEmptyStr(building_id)) {
            return;
        }

        useCase.sendRequestGetBlockList(building_id, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                // Only status 200 is accepted; a null response or any other status, such as 404,
                // returns without touching the view.
                if (ObjectUtil.isNull(eRespond) || eRespond.getStatus() != 200) {
                    return;
                }
                // Assumes that a successful response to this request is a BlockModel; any other
                // type would throw ClassCastException.
                List<Filter.Block> blockList = ((Filter.BlockModel) eRespond).getBlockList();
                getView().displayBlockList(blockList);
            }

            @Override
            public void onFail(Throwable e) {
                // On a failed request the view receives null rather than an empty list.
                getView().displayBlockList(null);
            }
        });
    }

    @Override
    public void getFloorList() {
        if (ObjectUtil.isEmptyStr(building_id)) {
            return;
        }

        useCase.sendRequestGetFloorList(building_id, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                // The dialog is dismissed before the status check, so it closes even when the
                // response is rejected.
                getView().dismissDialog();
                if (ObjectUtil.isNull(eRespond) || eRespond.getStatus() != 200) {
                    return;
                }
                List<Filter.Floor> floorList = ((Filter.FloorModel) eRespond).getFloorList();
                getView().displayFloorList(floorList);
            }

            @Override
            public void onFail(Throwable e) {
                getView().displayFloorList(null);
            }
        });
    }

    @Override
    public void getFilterApartmentList(Map<String, String> map) {
        if (ObjectUtil.isEmptyStr(building_id)) {
            return;
        }

        // Writes into the caller's map, so the map must be mutable, and any building_id already in
        // it is replaced.
        map.put("building_id", building_id);
        useCase.sendRequestGetFilterApartmentList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                if (ObjectUtil.isNull(eRespond) || eRespond.getStatus() != 200) {
                    return;
                }
                List<Filter.Apartment> filterApartmentList = ((Filter.ApartmentModel) eRespond).getApartmentList();
                getView().displayFilterApartmentList(filterApartmentList);
            }

            @Override
            public void onFail(Throwable e) {
                getView().displayFilterApartmentList(null);
            }
        });
    }

    @Override
    public void getFilterApartmentInfoList(Map<String, String> map) {
        if (ObjectUtil.isEmptyStr(building_id)) {
            return;
        }
        // Shown before the request; both callback paths dismiss it.
        getView().showDialog();
        useCase.sendRequestGetFilterApartmentInfoList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(eRespond) || eRespond.getStatus() != 200) {
                    return;
                }
                List<ApartmentParameter> filterApartmentInfoList = ((ApartmentParameter.ApartmentParameterModel) eRespond).getApartmentParameterList();
                getView().displayFilterApartmentInfoList(filterApartmentInfoList);
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().displayFilterApartmentInfoList(null);
            }
        });
    }

    @Override
    public void updateApartmentParameter(List<ApartmentParameter> listParam) {
        // building_id is only checked here, not sent; the update carries just the given list.
        if (ObjectUtil.isEmptyStr(building_id)) {
            return;
        }
        getView().showDialog();
        useCase.sendRequestUpdateApartmentInfoList(listParam, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                // A null response counts as a failure.
                if (ObjectUtil.isNull(eRespond)) {
                    getView().handleUpdateApartmentParameterFailure();
                    return;
                }
                // Any status other than 200, for example 500, is reported as a failure.
                if (eRespond.getStatus() != 200) {
                    getView().handleUpdateApartmentParameterFailure();
                } else {
                    getView().handleUpdateApartmentParameterSuccess();
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                // A transport failure is reported the same way as a rejected response.
                getView().handleUpdateApartmentParameterFailure();
            }
        });
    }

}
