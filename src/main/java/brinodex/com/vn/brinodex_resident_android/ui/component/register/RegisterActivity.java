/*
 * Registration screen that collects account details and, when the resident box is ticked,
 * apartment details and a building choice, then passes them to the presenter. On start it reads
 * the saved JWT from the settings preferences and asks the presenter for all buildings. The
 * presenter replies through showBuilderList, which fills the spinner and keeps buildingList so
 * that a chosen name can later be mapped back to a building id. The register button runs a
 * connection check and field checks before sendRequestRegister, the birthday field opens a date
 * picker, and the back icon goes through the presenter.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Building;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.L;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.svRegister)
    @Nullable
    ScrollView svRegister;
    @BindView(R.id.etUsername)
    @Nullable
    EditText etUsername;
    @BindView(R.id.etFullName)
    @Nullable
    EditText etFullName;
    @BindView(R.id.etAddress)
    @Nullable
    EditText etAddress;
    @BindView(R.id.etEmail)
    @Nullable
    EditText etEmail;
    @BindView(R.id.etPhone)
    @Nullable
    EditText etPhone;
    @BindView(R.id.rbNam)
    @Nullable
    RadioButton rbNam;
    @BindView(R.id.rbNu)
    @Nullable
    RadioButton rbNu;
    @BindView(R.id.etBirthday)
    @Nullable
    EditText etBirthday;
    @BindView(R.id.etPassword)
    @Nullable
    EditText etPassword;
    @BindView(R.id.etPasswordConfirm)
    @Nullable
    EditText etPasswordConfirm;
    @BindView(R.id.btnRegister)
    @Nullable
    Button btnRegister;
    @BindView(R.id.imgBack)
    @Nullable
    ImageView imgBack;
    @BindView(R.id.cb_resident)
    @Nullable
    CheckBox cbResident;
    @BindView(R.id.spBuilder)
    @Nullable
    Spinner spBuilder;
    @BindView(R.id.et_apartment_code)
    @Nullable
    EditText et_apartment_code;
    @BindView(R.id.et_apartment_owner_name)
    @Nullable
    EditText et_apartment_owner_name;
    @BindView(R.id.et_apartment_owner_phone)
    @Nullable
    EditText et_apartment_owner_phone;
    @BindView(R.id.llApartmentInfo)
    @Nullable
    LinearLayout llApartmentInfo;
    @Inject
    RegisterPresenter presenter;
    /**
     * Created by displayCurrentDate and written by the date picker's listener. The picker takes
     * its starting date from the birthday text, not from this field.
     */
    private Calendar cal;
    private SharedPreferences sharedPreferences;
    /**
     * Buildings from the latest showBuilderList call, listed in the same order as their names
     * after the spinner's hint entry.
     */
    private List<Building> buildingList = new ArrayList<>();
    /**
     * Index into buildingList of the building whose name matches the spinner selection. It starts
     * at -1, is set only when a register click finds a match, and otherwise keeps its previous
     * value.
     */
    private int positionBuildingList  = -1;



    @Override
    protected void initializeDagger() {
        App app = (App) this
                .getApplicationContext();
        app.getMainComponent()
           .inject(this);

        // Kept for initializePresenter, which reads the saved JWT from these preferences.
        sharedPreferences = app.getSettingPreference();
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        // An empty string is sent when nothing is saved under PREF_JWT.
        String jwt = sharedPreferences.getString("PREF_JWT", "");
        presenter.getAllBuilding(jwt);
        // The checkbox's current state is applied once here, and the listener re-applies it on
        // every change, so the apartment block follows the box.
        showApartmentInfoInput();
        cbResident.setOnCheckedChangeListener((compoundButton, b) -> showApartmentInfoInput());

    }

    /**
     * Shows the apartment fields while the resident box is ticked. Otherwise it sets them to GONE
     * so they take no layout space.
     */
    void showApartmentInfoInput(){
        if(cbResident.isChecked()){
            llApartmentInfo.setVisibility(View.VISIBLE);

            // The scroll is posted so that it runs after the newly visible block has been laid
            // out. Scrolling immediately would use the old content height.
            svRegister.post(new Runnable() {
                @Override
                public void run() {
                    svRegister.fullScroll(View.FOCUS_DOWN);
                }
            });
        }else{
            llApartmentInfo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnRegister, R.id.etBirthday, R.id.imgBack})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegister:
                if(!NetworkUtils.isConnected(this)){
                    showErrToast(R.string.err_no_connected);
                    return;
                }

                // Maps the spinner's selected text back to buildingList by name. The hint entry
                // matches no building, and when names repeat the first match wins.
                for(int i= 0; i < buildingList.size(); i++){
                    if(spBuilder.getSelectedItem().equals(buildingList.get(i).getName())){
                        positionBuildingList = i;
                        break;
                    }
                }



                // Gender keeps the first value unless rbNu is checked.
                String gender = "Nam";
                if(rbNu.isChecked()){
                    gender = "Nữ";
                }
                String fullname = etFullName.getText().toString().trim();
                String username = etUsername.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String birthday = etBirthday.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String passwordConfirm = etPasswordConfirm.getText().toString().trim();



                // The checks stop at the first failure and show a single toast. Required fields
                // are checked first, then the email format, then the birthday through
                // CommonUtils.isValidDateTime. Address and passwords are not checked here.
                if (ObjectUtil.isEmptyStr(username)
                        || ObjectUtil.isEmptyStr(email)
                        || ObjectUtil.isEmptyStr(phone)
                        || ObjectUtil.isEmptyStr(fullname)) {
                    showErrToast(R.string.err_empty_info_require);
                } else if (!CommonUtils.isEmailValid(email)) {
                    showErrToast(R.string.err_valid_email);
                } else if (CommonUtils.isValidDateTime(birthday, "dd-MM-yyyy")) {
                    showErrToast(R.string.err_invalid_datetime);
                } else {
                    // Stays empty for non-residents, so the presenter receives an empty map rather
                    // than null.
                    Map<String,String> residentInfo = new HashMap<>();

                    if(cbResident.isChecked()){

                      try{
                          residentInfo.put("is_resident", String.valueOf(true));
                          residentInfo.put("apartment", et_apartment_code.getText().toString());
                          residentInfo.put("resident_name", et_apartment_owner_name.getText().toString());
                          residentInfo.put("resident_phone", et_apartment_owner_phone.getText().toString());
                          // A building must be resolved before building_id is added. If it is not,
                          // a toast is shown and no request is sent, even though the other
                          // resident keys are already in the map.
                          if(ObjectUtil.isEmptyList(buildingList) || positionBuildingList < 0 || ObjectUtil.isEmptyStr(buildingList.get(positionBuildingList).getcId())){
                              showErrToast(R.string.err_empty_builder);
                              return;
                          }
                          residentInfo.put("building_id", buildingList.get(positionBuildingList).getcId());



                      }catch (Exception e){
                          // Any exception while reading the apartment fields is only logged.
                          // Registration then continues with whatever keys were added before the
                          // failure.
                          L.printStackTrace(e);

                      }

                    }

                    // An empty string fills the eighth argument, between gender and password.
                    presenter.sendRequestRegister(fullname, username, email, address,
                            phone, birthday, gender,"", password, passwordConfirm, residentInfo);
                }

                break;

            case R.id.etBirthday:
                displayDatePicker();
                break;

            case  R.id.imgBack:
                presenter.onPressBack();
                break;
        }
    }

    @Override
    public void navigateToMainScreen() {
        dismissDialog();
        Intent intent = new Intent(this, MenuHomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MenuHomeActivity in the
        // task, this screen included, instead of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    @Override
    public void onPressBack() {
        // Runs the superclass back handling directly.
        super.onBackPressed();
    }

    @Override
    public void showErrToast(int resMess) {
        CommonUtils.showAppToast(this, resMess);
    }

    @Override
    public void showErrToast(String mess) {
        CommonUtils.showAppToast(this, mess);
    }

    @Override
    public void showBuilderList(List<Building> buildingsList) {
        // The list itself is stored so that the register-time lookup in onClick uses the same
        // buildings whose names the spinner shows.
        this.buildingList = buildingsList;
        final List<String> buildingListName = new ArrayList<>();

        // Position 0 is a fixed hint, so spinner position p shows buildingList entry p - 1. For
        // example, position 3 shows the building at index 2.
        buildingListName.add("Chọn chung cư của bạn");

        // A null or empty list leaves only the hint. In that case a resident registration stops
        // with err_empty_builder.
        if(!ObjectUtil.isEmptyList(buildingList)) {
            for (Building building : buildingsList) {
                buildingListName.add(building.getName());
            }
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item,
                buildingListName) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                // The row from super.getDropDownView is cast to TextView, which assumes
                // spinner_item is a plain TextView. Colours are set on every call so that a
                // recycled row never keeps the hint styling.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Hint item: accent background, white text
                    tv.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    tv.setTextColor(Color.WHITE);
                } else {
                    tv.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };


        // Drop-down rows use the same spinner_item layout as the closed spinner.
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);

        // The adapter is attached only when the spinner view was bound.
        if(spBuilder != null)
            spBuilder.setAdapter(spinnerAdapter);



    }

    @Override
    public void displayDatePicker() {
        // The listener writes to the field cal, not the local cal declared further down, so
        // displayCurrentDate must already have created it. DatePicker months are zero-based, which
        // matches Calendar.set.
        DatePickerDialog.OnDateSetListener listener =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int years, int months,
                                          int day) {
                        cal.set(years, months, day);

                        String dateString = TimeUtils
                                .convertDateTime(cal.getTimeInMillis(), "dd-MM-yyyy");
                        etBirthday.setText(dateString);
                    }
                };
        // Appending "" turns the Editable into a String. The picker opens on the date parsed from
        // that text with dd-MM-yyyy: a text starting 05-03 opens on 5 March, and Calendar.MONTH
        // gives 2 for March.
        String dateChange = etBirthday.getText() + "";

        Date selectedDate = TimeUtils.timeFromString(dateChange,
                "dd-MM-yyyy");

        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        DatePickerDialog picker = new DatePickerDialog(this,
                listener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        picker.setTitle(getString(R.string.title_date_picker_birthday));
        picker.show();
    }

    @Override
    public void displayCurrentDate() {

        // Creates the field cal that the picker listener needs and fills the birthday field with
        // today's date, so the fifth of March becomes 05-03 followed by the four-digit year.
        cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String dateString = s.format(cal.getTime());
        etBirthday.setText(dateString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_layout;
    }

}
