/*
 * Drives a screen for entering a flat's electric, water and gas readings for one month: the
 * resident's building, a block, a floor and an apartment are picked, and the readings are loaded,
 * edited and sent through the injected presenter. Picks are made with arrow buttons or list
 * dialogs, and each pick refreshes the next list down: a block or floor change requests
 * apartments, and an apartment or month change requests reading sets. The presenter calls back
 * through the view methods (displayBlockList, displayFloorList, displayFilterApartmentList,
 * displayFilterApartmentInfoList and the update results), which store the lists and indexes the
 * click handlers read. A save writes the edited fields into the selected reading set and sends the
 * whole list; on failure, copies taken at load time are put back.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.service_fee;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ApartmentParameter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

public class ServiceFeeActivity extends BaseActivity implements ServiceFeeContract.View {

    /**
     * Positions into blockList, floorList and apartmentList; -1 means nothing is picked, which is
     * also what choosing the "--" row in a list dialog sets.
     */
    private int blockIndex = -1;
    private int floorIndex = -1;
    private int apartmentIndex = -1;
    private Calendar cal;
    private int month;
    private int year;
    /**
     * These lists are replaced with new instances on each load rather than cleared, so any
     * reference taken earlier keeps the old contents.
     */
    private List<Filter.Block> blockList = new ArrayList<>();
    private List<Filter.Floor> floorList = new ArrayList<>();
    private List<Filter.Apartment> apartmentList = new ArrayList<>();
    private List<ApartmentParameter> apartmentParameterList = new ArrayList<>();
    private List<String> parameterNameList = new ArrayList<>();
    /**
     * Request keys for the apartment query; they stay empty until a pick is made, and choosing
     * "--" for block or floor stores "-1", which still counts as non-empty in the request checks.
     */
    private String floor_id = "";
    private String block_id = "";
    private String building_id = "";
    private String apartment_name = "";
    /**
     * Month sent with the reading query; getCurrentDate fills it and the month picker replaces it
     * with "M/01/Y".
     */
    private String currentDate = "";
    private App app;

    /**
     * Index into apartmentParameterList and parameterNameList for the reading set shown in the
     * edit fields; -1 until a set has loaded.
     */
    private int parameterIndex = -1;
    /**
     * Clones made when readings load. Edits and saves change apartmentParameterList, so these
     * copies keep the values as loaded for handleUpdateApartmentParameterFailure.
     */
    private List<ApartmentParameter> apartmentParameterListTemp = new ArrayList<>();

    @Inject
    ServiceFeePresenter presenter;

    @BindView(R.id.imgBlockBack)
    @Nullable
    ImageView imgBlockBack;
    @BindView(R.id.imgBlockNext)
    @Nullable
    ImageView imgBlockNext;
    @BindView(R.id.tvBlock)
    @Nullable
    TextView tvBlock;

    @BindView(R.id.imgFloorBack)
    @Nullable
    ImageView imgFloorBack;

    @BindView(R.id.tvTitle)
    @Nullable
    TextView tvTitle;

    @BindView(R.id.imgCalendar)
    @Nullable
    ImageView imgCalendar;

    @BindView(R.id.imgFloorNext)
    @Nullable
    ImageView imgFloorNext;
    @BindView(R.id.tvFloor)
    @Nullable
    TextView tvFloor;

    @BindView(R.id.imgApartmentBack)
    @Nullable
    ImageView imgApartmentBack;
    @BindView(R.id.imgApartmentNext)
    @Nullable
    ImageView imgApartmentNext;
    @BindView(R.id.tvApartment)
    @Nullable
    TextView tvApartment;

    @BindView(R.id.etElectricParameterNew)
    @Nullable
    EditText etElectricParameterNew;
    @BindView(R.id.etElectricParameterOld)
    @Nullable
    EditText etElectricParameterOld;
    @BindView(R.id.etGasParameterNew)
    @Nullable
    EditText etGasParameterNew;
    @BindView(R.id.etGasParameterOld)
    @Nullable
    EditText etGasParameterOld;
    @BindView(R.id.etWaterParameterNew)
    @Nullable
    EditText etWaterParameterNew;
    @BindView(R.id.etWaterParameterOld)
    @Nullable
    EditText etWaterParameterOld;

    @BindView(R.id.imgParameter)
    @Nullable
    ImageView imgParameter;
    @BindView(R.id.tvToolName)
    @Nullable
    TextView tvToolName;

    @BindView(R.id.llParameter)
    @Nullable
    LinearLayout llParameter;
    @BindView(R.id.imgError)
    @Nullable
    ImageView imgError;
    @BindView(R.id.imgTick)
    @Nullable
    ImageView imgTick;
    @BindView(R.id.imgLock)
    @Nullable
    ImageView imgLock;

    @BindView(R.id.parameter_line1)
    @Nullable
    View parameter_line1;

    @BindView(R.id.parameter_line2)
    @Nullable
    View parameter_line2;

    @BindView(R.id.rlElectricParameter)
    @Nullable
    RelativeLayout rlElectricParameter;
    @BindView(R.id.rlGasParameter)
    @Nullable
    RelativeLayout rlGasParameter;
    @BindView(R.id.rlWaterParameter)
    @Nullable
    RelativeLayout rlWaterParameter;

    @Override
    protected void initializeDagger() {
        // Kept in a field because initializePresenter later reads the logged-in user's building
        // from it; inject fills the presenter field used by all later steps.
        app = ((App) getApplicationContext());
        app.getMainComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_fee_layout;
    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to BaseActivity, then gives the presenter this view before getExtra,
        // so any callback reaches a set view.
        super.presenter = this.presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        getCurrentDate();
        // Every apartment request below needs building_id to be non-empty, so until this is set no
        // request is made.
        building_id = app.getUser_2().getBuilding_id();
        CommonUtils.hideKeyboard(this);
    }

    @Override
    @OnClick({R.id.imgFloorBack, R.id.imgBlockBack, R.id.imgApartmentBack, R.id.imgFloorNext, R.id.imgBlockNext, R.id.imgApartmentNext,
            R.id.tvFloor, R.id.tvBlock, R.id.tvApartment, R.id.imgParameter, R.id.imgError, R.id.imgTick, R.id.imgCalendar, R.id.tvTitle})
    public void onClick(View view) {
        // Each arrow or list pick changes one level and then asks for the level below: block and
        // floor lead to handleToGetApartmentList, apartment and month lead to
        // handleToGetApartmentInfoList.
        switch (view.getId()) {
            case R.id.tvTitle:
            case R.id.imgCalendar:
                // The chosen year and month go into the fields the dialog reads the next time it
                // is opened, so it reopens on the last pick.
                TimeUtils.createDialogWithoutDateField(this, month, year, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        ServiceFeeActivity.this.year = year;
                        ServiceFeeActivity.this.month = month;
                        tvTitle.setText(getString(R.string.month) + " " +
                                ServiceFeeActivity.this.month);

                        // File.separator is "/" on Android, so month M and year Y give "M/01/Y",
                        // the first day of that month.
                        currentDate = ServiceFeeActivity.this.month + File.separator
                                + "01" + File.separator
                                + ServiceFeeActivity.this.year;
                        handleToGetApartmentInfoList();
                    }
                });
                break;
            case R.id.imgTick:
                // The confirm dialog opens only when BaseActivity reports a connection; otherwise
                // the tap does nothing here.
                if(isInternetConnected()) {
                    showSubmitDialog();
                }
                break;
            case R.id.imgError:
                showCancelDialog();
                break;
            case R.id.tvFloor:
                displayFloorListview();
                break;
            case R.id.tvBlock:
                displayBlockListview();
                break;
            case R.id.tvApartment:
                displayApartmentListview();
                break;
            case R.id.imgParameter:
                displayParameterTool();
                break;
            case R.id.imgFloorBack:
                // wrap around to the last floor
                if (floorIndex == 0) {
                    // With 3 floors and index 0, the index becomes 3 and is reduced to 2 just
                    // below, the last floor. With an empty list it stays 0 and the next check
                    // skips the step; at -1 (nothing picked) Back does nothing.
                    floorIndex = floorList.size();
                }
                if (floorIndex > 0) {
                    floorIndex--;
                    // The old apartment name is cleared at once, as the apartment list is about to
                    // be requested again for the new floor.
                    tvApartment.setText("--");
                    if (!ObjectUtil.isEmptyList(floorList)) {
                        Filter.Floor floor = floorList.get(floorIndex);
                        if (!ObjectUtil.isNull(floor)) {
                            floor_id = String.valueOf(floor.getC_id());
                            tvFloor.setText(floor.getName());
                            handleToGetApartmentList();
                        }
                    }
                }
                break;
            case R.id.imgFloorNext:
                // From -1 this moves to the first floor; on the last floor it stops and does not
                // wrap.
                if (floorIndex < floorList.size() - 1) {
                    floorIndex++;
                    tvApartment.setText("--");

                    if (!ObjectUtil.isEmptyList(floorList)) {
                        Filter.Floor floor = floorList.get(floorIndex);
                        if (!ObjectUtil.isNull(floor)) {
                            floor_id = String.valueOf(floor.getC_id());
                            tvFloor.setText(floor.getName());
                            handleToGetApartmentList();
                        }
                    }
                }
                break;
            case R.id.imgBlockBack:
                // The block arrows do not wrap: Back does nothing at the first block or when
                // nothing is picked, and Next stops at the last block.
                if (blockIndex > 0) {
                    blockIndex--;
                    tvApartment.setText("--");
                    if (!ObjectUtil.isEmptyList(blockList)) {
                        Filter.Block block = blockList.get(blockIndex);
                        if (!ObjectUtil.isNull(block)) {
                            block_id = String.valueOf(block.getC_id());
                            tvBlock.setText(block.getName());
                            handleToGetApartmentList();
                        }
                    }
                }
                break;
            case R.id.imgBlockNext:
                if (blockIndex < blockList.size() - 1) {
                    blockIndex++;
                    tvApartment.setText("--");
                    if (!ObjectUtil.isEmptyList(blockList)) {
                        Filter.Block block = blockList.get(blockIndex);
                        if (!ObjectUtil.isNull(block)) {
                            block_id = String.valueOf(block.getC_id());
                            tvBlock.setText(block.getName());
                            handleToGetApartmentList();
                        }
                    }
                }
                break;
            case R.id.imgApartmentBack:
                // The apartment arrows keep apartment_name in step with the index and request that
                // apartment's readings for the current month.
                if (apartmentIndex > 0) {
                    apartmentIndex--;
                    tvApartment.setText("--");
                    if (!ObjectUtil.isEmptyList(apartmentList)) {
                        Filter.Apartment apartment = apartmentList.get(apartmentIndex);
                        if (!ObjectUtil.isNull(apartment)) {
                            apartment_name = apartment.getApartment();
                            tvApartment.setText(apartment.getApartment());
                            handleToGetApartmentInfoList();
                        }
                    }
                }
                break;
            case R.id.imgApartmentNext:
                if (apartmentIndex < apartmentList.size() - 1) {
                    apartmentIndex++;
                    tvApartment.setText("--");
                    if (!ObjectUtil.isEmptyList(apartmentList)) {
                        Filter.Apartment apartment = apartmentList.get(apartmentIndex);
                        if (!ObjectUtil.isNull(apartment)) {
                            apartment_name = apartment.getApartment();
                            tvApartment.setText(apartment.getApartment());
                            handleToGetApartmentInfoList();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lists the reading sets by the names initParameterSpinner built, so a tapped position is also
     * an index into apartmentParameterList.
     */
    private void displayParameterTool() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.choose_parameter_tool));

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice, parameterNameList);

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                String strName = arrayAdapter.getItem(position);
                tvToolName.setText(strName);
                // Picking a name switches the edit fields to that set; any unsaved text in the
                // fields is replaced.
                parameterIndex = position;
                displayParameter();
                dialog.dismiss();
            }

        });

        builder.show();
    }

    private void displayBlockListview() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.choose_block));

        // Position 0 is "--", so each block shows at its list index plus one.
        List<String> strings = new ArrayList<>();
        strings.add("--");
        if (!ObjectUtil.isEmptyList(blockList)) {
            for (Filter.Block block : blockList) {
                strings.add(block.getName());
            }
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice, strings);

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (position < arrayAdapter.getCount()) {
                    String strName = arrayAdapter.getItem(position);
                    tvBlock.setText(strName);
                    // Position p maps to block p - 1. With blocks [A, B], the rows are ["--", A,
                    // B]; tapping B at position 2 gives index 1, and tapping "--" gives -1.
                    blockIndex = position - 1;
                    if (blockIndex < 0) {
                        // "--" stores "-1", so handleToGetApartmentList still sends a request,
                        // with "-1" as the block id.
                        block_id = "-1";
                    } else
                        block_id = String.valueOf(blockList.get(blockIndex).getC_id());
                    handleToGetApartmentList();
                }
                dialog.dismiss();
            }

        });

        builder.show();
    }

    /**
     * Works like the block dialog: position 0 is "--", position p selects floor p - 1, and "--"
     * stores a floor id of "-1".
     */
    private void displayFloorListview() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.choose_floor));

        List<String> strings = new ArrayList<>();
        strings.add("--");
        if (!ObjectUtil.isEmptyList(floorList)) {
            for (Filter.Floor floor : floorList) {
                strings.add(floor.getName());
            }
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice, strings);

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (position < arrayAdapter.getCount()) {
                    String strName = arrayAdapter.getItem(position);
                    tvFloor.setText(strName);
                    floorIndex = position - 1;
                    if (floorIndex < 0) {
                        floor_id = "-1";
                    } else
                        floor_id = String.valueOf(floorList.get(floorIndex).getC_id());
                    handleToGetApartmentList();
                }
                dialog.dismiss();
            }

        });
        builder.show();
    }

    /**
     * Same layout as the block and floor dialogs, but the pick feeds the reading request instead
     * of the apartment request.
     */
    private void displayApartmentListview() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.choose_apartment));

        List<String> strings = new ArrayList<>();
        strings.add("--");
        if (!ObjectUtil.isEmptyList(apartmentList)) {
            for (Filter.Apartment apartment : apartmentList) {
                strings.add(apartment.getApartment());
            }
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice, strings);

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (position < arrayAdapter.getCount()) {
                    String strName = arrayAdapter.getItem(position);
                    tvApartment.setText(strName);
                    apartmentIndex = position - 1;
                    if (apartmentIndex < 0) {
                        // "--" clears the name, and handleToGetApartmentInfoList then hides the
                        // reading panel instead of sending a request.
                        apartment_name = "";
                    } else
                        apartment_name = apartmentList.get(apartmentIndex).getApartment();
                    handleToGetApartmentInfoList();
                }
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @Override
    public void showErrToast(int stringId) {
        CommonUtils.showAppToast(this, stringId);
    }

    @Override
    public void showErrToast(String stringErr) {
        CommonUtils.showAppToast(this, stringErr);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void displayBlockList(List<Filter.Block> blockList) {
        // The parameter hides the field; the field is refilled only when the new list is taken
        // below.
        this.blockList = new ArrayList<>();
        Map<String, String> request_data = new HashMap<>();
        if (!ObjectUtil.isEmptyList(blockList)) {
            // The index is compared with the new list's size: from -1 this always passes, but if a
            // prior index is at or past the new size, no block is taken and blockList stays empty.
            if (blockIndex < blockList.size()) {
                blockIndex = 0;
                this.blockList.addAll(blockList);
                Filter.Block block = this.blockList.get(blockIndex);
                if (!ObjectUtil.isNull(block)) {
                    block_id = String.valueOf(block.getC_id());
                    tvBlock.setText(block.getName());
                    // The apartment request is built here and not through
                    // handleToGetApartmentList, so resetParameter does not run; it is sent only if
                    // a floor is already known.
                    if (!ObjectUtil.isEmptyStr(floor_id) &&
                            !ObjectUtil.isEmptyStr(building_id) &&
                            !ObjectUtil.isEmptyStr(block_id)) {
                        request_data.put("building_id", building_id);
                        request_data.put("floor_id", floor_id);
                        request_data.put("block_id", block_id);
                        presenter.getFilterApartmentList(request_data);
                    }
                }
            }
        }
    }

    @Override
    public void displayFloorList(List<Filter.Floor> floors) {
        floorList = new ArrayList<>();
        if (!ObjectUtil.isEmptyList(floors)) {
            // Same size check as in displayBlockList: from -1 the first floor is always chosen.
            if (floorIndex < floors.size()) {
                floorIndex = 0;
                floorList.addAll(floors);
                Filter.Floor floor = floors.get(floorIndex);
                if (!ObjectUtil.isNull(floor)) {
                    floor_id = String.valueOf(floor.getC_id());
                    // The binding is @Nullable, so the label is checked before use; floor_id is
                    // stored and the apartments are requested either way.
                    if (tvFloor != null) {
                        tvFloor.setText(floor.getName());
                    }
                    // This also calls resetParameter, which clears the edit fields before the new
                    // apartment list arrives.
                    handleToGetApartmentList();
                }
            }
        }
    }

    @Override
    public void displayFilterApartmentList(List<Filter.Apartment> apartments) {
        apartmentList = new ArrayList<>();
        if (!ObjectUtil.isEmptyList(apartments)) {
            // The first apartment is picked automatically, which chains straight into the reading
            // request for the current month.
            apartmentIndex = 0;
            apartmentList.addAll(apartments);
            Filter.Apartment apartment = apartments.get(apartmentIndex);
            if (!ObjectUtil.isNull(apartment)) {
                apartment_name = apartment.getApartment();
                tvApartment.setText(apartment.getApartment());
                handleToGetApartmentInfoList();
            }
        } else {
            // With no apartments the panel is hidden and apartmentIndex keeps its old value, while
            // apartmentList is now empty.
            llParameter.setVisibility(View.INVISIBLE);
            tvApartment.setText("--");
        }
    }

    @Override
    public void displayFilterApartmentInfoList(List<ApartmentParameter> apartmentParameters) {
        apartmentParameterList = new ArrayList<>();
        if (!ObjectUtil.isEmptyList(apartmentParameters)) {
            llParameter.setVisibility(View.VISIBLE);
            // Copies, so that edits to the shown readings leave the loaded values for a revert.
            apartmentParameterListTemp = new ArrayList<>();
            // Clones are taken before the original list is stored below, so the copies do not
            // share objects with the edited list.
            for (ApartmentParameter parameter : apartmentParameters) apartmentParameterListTemp.add(parameter.clone());
            parameterIndex = 0;
            etElectricParameterNew.setText("0");
            etElectricParameterOld.setText("0");
            etGasParameterNew.setText("0");
            etGasParameterOld.setText("0");
            etWaterParameterNew.setText("0");
            etWaterParameterOld.setText("0");
            // initParameterSpinner must run after this line, as it counts this list, and
            // displayParameter must run after it, as it reads parameterNameList at the same index.
            apartmentParameterList.addAll(apartmentParameters);
            initParameterSpinner();
            displayParameter();
        } else {
            llParameter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void revertApartmentParameter(List<ApartmentParameter> apartmentParameters) {
        // Restores from the given list but clones each entry again, so later edits do not change
        // the list passed in, which is apartmentParameterListTemp on a failed save.
        apartmentParameterList = new ArrayList<>();
        if (!ObjectUtil.isEmptyList(apartmentParameters)) {
            parameterIndex = 0;
            etElectricParameterNew.setText("0");
            etElectricParameterOld.setText("0");
            etGasParameterNew.setText("0");
            etGasParameterOld.setText("0");
            etWaterParameterNew.setText("0");
            etWaterParameterOld.setText("0");
            // With an empty input the list stays empty and the fields keep what they showed
            // before.
            for (ApartmentParameter parameter : apartmentParameters) apartmentParameterList.add(parameter.clone());
            initParameterSpinner();
            displayParameter();
        }
    }

    @Override
    public void getCurrentDate() {
        Date date = Calendar.getInstance().getTime();
        // Date.getMonth counts from 0, so the 1 makes the title show the month as people count it;
        // currentDate gets TimeUtils' own format here and not the "M/01/Y" form the picker sets.
        int month = date.getMonth() + 1;
        tvTitle.setText(getString(R.string.month) + " " +month);
        currentDate = TimeUtils.convertDateTime(date);
    }

    @Override
    public void initParameterSpinner() {
        parameterNameList = new ArrayList<>();
        // Names are numbered from 1: three reading sets give "<parameter_tool> 1" to
        // "<parameter_tool> 3", in the same order as apartmentParameterList.
        for (int i = 1; i <= apartmentParameterList.size(); i++) {
            parameterNameList.add(getString(R.string.parameter_tool).concat(" ") + i);
        }
    }

    /**
     * Reads all six fields, checks them, writes them into the selected set and sends the whole
     * list. It does nothing when no readings are loaded.
     */
    @Override
    public void handleUpdateApartmentParameter() {
        if (!ObjectUtil.isEmptyList(apartmentParameterList)) {
            float electric_new = 0;
            float electric_old = 0;
            float water_new = 0;
            float water_old = 0;
            float gas_new = 0;
            float gas_old = 0;

            // An empty field counts as 0. Text that is not a number, such as a lone "." or "-",
            // shows a toast and stops before anything is written.
            try {
                // An empty field counts as 0; text such as "12.5" parses as 12.5.
                if(!ObjectUtil.isEmptyStr(etElectricParameterNew.getText().toString())) {
                    electric_new = Float.parseFloat(etElectricParameterNew.getText().toString());
                }

                if(!ObjectUtil.isEmptyStr(etElectricParameterOld.getText().toString())) {
                    electric_old = Float.parseFloat(etElectricParameterOld.getText().toString());
                }

                if(!ObjectUtil.isEmptyStr(etWaterParameterNew.getText().toString())) {
                    water_new = Float.parseFloat(etWaterParameterNew.getText().toString());
                }

                if(!ObjectUtil.isEmptyStr(etWaterParameterOld.getText().toString())) {
                    water_old = Float.parseFloat(etWaterParameterOld.getText().toString());
                }

                if(!ObjectUtil.isEmptyStr(etGasParameterNew.getText().toString())) {
                    gas_new = Float.parseFloat(etGasParameterNew.getText().toString());
                }

                if(!ObjectUtil.isEmptyStr(etGasParameterOld.getText().toString())) {
                    gas_old = Float.parseFloat(etGasParameterOld.getText().toString());
                }
            } catch (NumberFormatException e) {
                CommonUtils.showAppToast(this, R.string.err_try_again);
                return;
            }

            // Checks run in the order electric, water, gas, and only the first failure is shown.
            // With an old value of 120 and a new value of 100, 100 < 120 gives the electric error,
            // and nothing is written or sent.
            if (electric_new < 0 || electric_old < 0 || electric_new < electric_old) {
                CommonUtils.showAppToast(this, R.string.err_electric_parameter);
                return;
            }
            if (water_new < 0 || water_old < 0 || water_new < water_old) {
                CommonUtils.showAppToast(this, R.string.err_water_parameter);
                return;
            }
            if (gas_new < 0 || gas_old < 0 || gas_new < gas_old) {
                CommonUtils.showAppToast(this, R.string.err_gas_parameter);
                return;
            }

            // The "Old" fields go to setChisocu and the "New" fields to setChisomoi. This changes
            // the list in place before the send, so the list keeps the edits even if the save
            // fails, until handleUpdateApartmentParameterFailure restores it.
            this.apartmentParameterList.get(parameterIndex).getChisodien().setChisocu(electric_old);
            this.apartmentParameterList.get(parameterIndex).getChisodien().setChisomoi(electric_new);
            this.apartmentParameterList.get(parameterIndex).getChisonuoc().setChisocu(water_old);
            this.apartmentParameterList.get(parameterIndex).getChisonuoc().setChisomoi(water_new);
            this.apartmentParameterList.get(parameterIndex).getChisogas().setChisocu(gas_old);
            this.apartmentParameterList.get(parameterIndex).getChisogas().setChisomoi(gas_new);

            // The whole list is sent, not just the set that was edited, so other sets go out as
            // they were loaded.
            presenter.updateApartmentParameter(this.apartmentParameterList);
        }
    }

    @Override
    public void handleUpdateApartmentParameterSuccess() {
        // Reloads the readings from the presenter after a save, so the fields show the stored
        // values and the tool label resets to "--".
        handleToGetApartmentInfoList();
        CommonUtils.showAppToast(this, R.string.update_parameter_success);
    }

    @Override
    public void handleUpdateApartmentParameterFailure() {
        // The list is first rebuilt from the load-time copies; the revert call then replaces it
        // again with fresh clones and redraws the fields.
        apartmentParameterList = new ArrayList<>(apartmentParameterListTemp);
        CommonUtils.showAppToast(this, R.string.update_parameter_failure);
        revertApartmentParameter(apartmentParameterListTemp);
    }

    @Override
    public void showCancelDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.cancel_update_parameter))
                .setMessage(getString(R.string.confirm_cancel_update_parameter))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling throws away the edits by reloading the readings for the
                        // current apartment and month, not by restoring the local copies.
                        handleToGetApartmentInfoList();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void showSubmitDialog() {
        // parameterIndex is -1 until readings load and can be past the end after the list changes,
        // and both cases show err_try_again.
        if (parameterIndex >= 0 && apartmentParameterList.size() > parameterIndex) {
            ApartmentParameter apartmentParameter = apartmentParameterList.get(parameterIndex);
            // If any of the three readings of the selected set has isKhoa set, no dialog opens;
            // this matches the lock icon and the read-only fields set by displayParameter.
            if(apartmentParameter.getChisodien().isKhoa() || apartmentParameter.getChisogas().isKhoa() || apartmentParameter.getChisonuoc().isKhoa()) {
                showErrToast(R.string.err_can_not_update);
                return;
            }
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.submit_update_parameter))
                    .setMessage(getString(R.string.confirm_update_update_parameter))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            handleUpdateApartmentParameter();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            showErrToast(R.string.err_try_again);
        }
    }

    void handleToGetApartmentInfoList() {
        tvToolName.setText("--");
        Map<String, String> requestData = new HashMap<>();
        // building_id must be non-empty, but only the apartment name and month go into the
        // request. If any value is missing, the panel is hidden and no request is made.
        if (!ObjectUtil.isEmptyStr(building_id) &&
                !ObjectUtil.isEmptyStr(apartment_name) &&
                !ObjectUtil.isEmptyStr(currentDate)) {
            requestData.put("apartment", apartment_name);
            requestData.put("month", currentDate);
            presenter.getFilterApartmentInfoList(requestData);
        } else {
            llParameter.setVisibility(View.INVISIBLE);
        }
    }

    void handleToGetApartmentList() {
        // Clears and locks the edit fields before the apartment list changes, so readings from the
        // last apartment are not left editable.
        resetParameter();
        Map<String, String> requestData = new HashMap<>();
        // A "--" pick stores "-1", which passes these checks, so a request is still sent in that
        // case.
        if (!ObjectUtil.isEmptyStr(floor_id) &&
                !ObjectUtil.isEmptyStr(building_id) &&
                !ObjectUtil.isEmptyStr(block_id)) {
            requestData.put("building_id", building_id);
            requestData.put("floor_id", floor_id);
            requestData.put("block_id", block_id);
            presenter.getFilterApartmentList(requestData);
        }
    }

    /**
     * Needs a valid parameterIndex and a parameterNameList built from the same list; loading
     * readings and picking a tool both keep that order.
     */
    void displayParameter() {
        resetParameter();
        // resetParameter runs first, so if the entry is null the fields stay at zero, locked, with
        // "--" as the tool name.
        ApartmentParameter apartmentParameter = apartmentParameterList.get(parameterIndex);
        if (!ObjectUtil.isNull(apartmentParameter)) {
            tvToolName.setText(parameterNameList.get(parameterIndex));
            etElectricParameterNew.setText(String.valueOf(apartmentParameter.getChisodien().getChisomoi()));
            etElectricParameterOld.setText(String.valueOf(apartmentParameter.getChisodien().getChisocu()));
            etGasParameterNew.setText(String.valueOf(apartmentParameter.getChisogas().getChisomoi()));
            etGasParameterOld.setText(String.valueOf(apartmentParameter.getChisogas().getChisocu()));
            etWaterParameterNew.setText(String.valueOf(apartmentParameter.getChisonuoc().getChisomoi()));
            etWaterParameterOld.setText(String.valueOf(apartmentParameter.getChisonuoc().getChisocu()));

            // The fields can be edited only when none of the three readings has isKhoa set; one
            // locked reading makes all six read-only.
            if(!apartmentParameter.getChisodien().isKhoa() && !apartmentParameter.getChisogas().isKhoa() && !apartmentParameter.getChisonuoc().isKhoa()) {
                imgLock.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_off));
                etElectricParameterNew.setFocusable(true);
                etElectricParameterOld.setFocusable(true);
                etGasParameterNew.setFocusable(true);
                etGasParameterOld.setFocusable(true);
                etWaterParameterNew.setFocusable(true);
                etWaterParameterOld.setFocusable(true);


                etElectricParameterNew.setFocusableInTouchMode(true);
                etElectricParameterOld.setFocusableInTouchMode(true);
                etGasParameterNew.setFocusableInTouchMode(true);
                etGasParameterOld.setFocusableInTouchMode(true);
                etWaterParameterNew.setFocusableInTouchMode(true);
                etWaterParameterOld.setFocusableInTouchMode(true);
            } else {
                // resetParameter already made the fields unfocusable, and setFocusable(false) also
                // clears focus in touch mode, so only the icon differs here.
                imgLock.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_on));
                etElectricParameterNew.setFocusable(false);
                etElectricParameterOld.setFocusable(false);
                etGasParameterNew.setFocusable(false);
                etGasParameterOld.setFocusable(false);
                etWaterParameterNew.setFocusable(false);
                etWaterParameterOld.setFocusable(false);
            }

            // A reading with isAn set hides its row and the divider tied to it.
            if(apartmentParameter.getChisodien().isAn()) {
                rlElectricParameter.setVisibility(View.GONE);
                parameter_line1.setVisibility(View.GONE);
            } else {
                rlElectricParameter.setVisibility(View.VISIBLE);
                parameter_line1.setVisibility(View.VISIBLE);
            }

            if(apartmentParameter.getChisonuoc().isAn()) {
                rlWaterParameter.setVisibility(View.GONE);
                parameter_line2.setVisibility(View.GONE);
            } else {
                rlWaterParameter.setVisibility(View.VISIBLE);
                parameter_line2.setVisibility(View.VISIBLE);
            }

            // parameter_line2 is shown only by the water branch and can be hidden by either water
            // or gas, so it is visible only when neither reading has isAn set.
            if(apartmentParameter.getChisogas().isAn()) {
                rlGasParameter.setVisibility(View.GONE);
                parameter_line2.setVisibility(View.GONE);
            } else {
                rlGasParameter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets every field to "0.0" and makes it unfocusable, which is the state the panel shows until
     * displayParameter fills it for an unlocked set.
     */
    void resetParameter() {
        tvToolName.setText("--");
        etElectricParameterNew.setFocusable(false);
        etElectricParameterOld.setFocusable(false);
        etGasParameterNew.setFocusable(false);
        etGasParameterOld.setFocusable(false);
        etWaterParameterNew.setFocusable(false);
        etWaterParameterOld.setFocusable(false);


        etElectricParameterNew.setText("0.0");
        etElectricParameterOld.setText("0.0");
        etGasParameterNew.setText("0.0");
        etGasParameterOld.setText("0.0");
        etWaterParameterNew.setText("0.0");
        etWaterParameterOld.setText("0.0");
    }
}
