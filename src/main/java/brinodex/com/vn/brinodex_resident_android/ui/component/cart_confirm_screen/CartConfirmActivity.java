/*
 * Order confirmation screen for the cart held in App.getInstance().cartList. Each onResume refills
 * the form: date and time default to one hour ahead, name, address and phone come from the current
 * user, and the cart list and its total are rebuilt. The last known device location is fetched in
 * onStart when checkGPSPermission passes, or once permission is granted, and is added to the order
 * if present. The order button checks the form, flattens every cart group into one product list
 * and hands it with the request map to the presenter's orderProduct.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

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
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CartGroup;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class CartConfirmActivity extends BaseActivity implements CartConfirmContract.View, OnSuccessListener<Location> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rvCart)
    RecyclerView rvCart;
    @BindView(R.id.btnOrder)
    Button btnOrder;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.llCardList)
    LinearLayout llCardList;
    @BindView(R.id.etDate)
    @Nullable
    EditText etDate;
    @BindView(R.id.etTime)
    @Nullable
    EditText etTime;
    @BindView(R.id.etOrderName)
    EditText etOrderName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etNote)
    EditText etNote;

    @Inject
    CartConfirmPresenter presenter;
    /**
     * Shared by both picker callbacks and created in displayCurrentDate, so the pickers need that
     * to have run first.
     */
    private Calendar cal;
    private Date date;
    private CartConfirmAdapter adapter;

    private List<CartGroup> cartGroups = new ArrayList<>();
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Null until a last location arrives; while null the order is sent without latitude and
     * longitude.
     */
    private LatLng mCurrentLocation;

    @Override
    public int getLayoutId() {
        return R.layout.cart_list_confirm_layout;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to BaseActivity, then sets its view and extras; the location client
        // is created here so onStart can use it.
        super.presenter = presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without permission nothing is requested here; grantedPermission fetches the position
        // once access is given.
        if (checkGPSPermission())
            getGPSPosition();
    }

    /**
     * The lint warning is suppressed because both callers reach this only after permission is
     * checked or granted.
     */
    @SuppressLint("MissingPermission")
    void getGPSPosition() {
        // Bound to this Activity, so the Play services task drops the listener when the Activity
        // stops.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, this::onSuccess);
    }

    @Override
    public void onSuccess(Location location) {
        // No last known location may be available yet
        if (location == null)
            return;
        mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    protected void grantedPermission(String[] permissions) {
        super.grantedPermission(permissions);
        // If fine and coarse location are granted together the position is requested twice; each
        // result just overwrites mCurrentLocation.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                getGPSPosition();
            }
        }
    }

    @Override
    @OnClick({R.id.imgBack, R.id.btnOrder, R.id.etDate, R.id.etTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.btnOrder:
                // Checks run in order: empty cart, then connectivity, then required fields; the
                // first failing check stops the order.
                if (ObjectUtil.isEmptyList(App.getInstance().cartList)) {
                    showErrToast(R.string.err_no_product_in_cart);
                    return;
                }
                if (!isInternetConnected())
                    return;
                // order_time is the date text, a space and the time text, in the form dd/MM/yyyy
                // HH:mm as the fields are filled.
                String date = etDate.getText().toString().trim() + " " + etTime.getText().toString().trim();
                String userNameOrder = etOrderName.getText().toString().trim();
                String phoneOrder = etPhone.getText().toString().trim();
                String addressOrder = etAddress.getText().toString().trim();
                // Name, phone and address must be non-blank after trimming; date and time are not
                // checked here.
                if (ObjectUtil.isEmptyStr(userNameOrder) || ObjectUtil.isEmptyStr(phoneOrder) || ObjectUtil.isEmptyStr(addressOrder)) {
                    showErrToast(R.string.err_empty_info);
                    return;
                }
                Map<String, String> request = new HashMap<>();
                request.put("person_name", userNameOrder);
                request.put("phone", phoneOrder);
                request.put("address", addressOrder);
                request.put("order_time", date);
                if (mCurrentLocation != null) {
                    request.put("latitude", String.valueOf(mCurrentLocation.latitude));
                    request.put("longitude", String.valueOf(mCurrentLocation.longitude));
                }
                // The note is optional and sent only when non-blank.
                if (etNote != null && !ObjectUtil.isEmptyStr(etNote.getText().toString().trim()))
                    request.put("note", etNote.getText().toString().trim());
                List<Product> list = new ArrayList<>();
                // Groups are flattened in cart order, e.g. groups of 2 and 3 products give the
                // presenter one list of 5.
                for (CartGroup group : App.getInstance().cartList) {
                    list.addAll(group.getProductList());
                }
                this.presenter.orderProduct(request, list);
                break;
            case R.id.etDate:
                displayDatePicker();
                break;
            case R.id.etTime:
                displayTimePicker();
                break;
        }
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        this.showBackIcon(true);
    }

    @Override
    public void setupCardList() {
        // Holds the App's list reference itself, so the adapter shows later changes to that same
        // list once notified.
        cartGroups = App.getInstance().cartList;
        if (ObjectUtil.isEmptyList(cartGroups)) {
            tvNoData.setVisibility(View.VISIBLE);
            rvCart.setVisibility(View.GONE);
        } else {
            rvCart.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        RecyclerView.ItemAnimator itemAnimator = rvCart.getItemAnimator();
        // Turning off change animations stops items from cross-fading when they are updated in
        // place.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter = new CartConfirmAdapter(cartGroups, this.presenter.getRecyclerItemListener());
        rvCart.setLayoutManager(mLayoutManager);
        rvCart.setAdapter(adapter);
        // Total is the sum of each group's total_price, e.g. 120000 and 35000 give 155000, shown
        // through formatDecimal followed by the currency unit.
        long totalPrice = 0;
        if(!ObjectUtil.isEmptyList(cartGroups)){
            for (CartGroup cart : cartGroups) {
                totalPrice += cart.getTotal_price();
            }
        }
        tvMoney.setText(CommonUtils.formatDecimal(totalPrice) + " " + getString(R.string.currency_unit));
    }

    @Override
    public void updateAdapter() {
        // Does nothing until setupCardList has created the adapter.
        if (ObjectUtil.isNull(adapter)) return;
        // Repeats setupCardList's visibility and total logic but keeps the existing adapter.
        cartGroups = App.getInstance().cartList;
        if (ObjectUtil.isEmptyList(cartGroups)) {
            tvNoData.setVisibility(View.VISIBLE);
            rvCart.setVisibility(View.GONE);
        } else {
            rvCart.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // The container is redrawn and measured again so its size follows the new item count.
        llCardList.postInvalidate();
        llCardList.requestLayout();
        long totalPrice = 0;
        if(!ObjectUtil.isEmptyList(cartGroups)){
            for (CartGroup cart : cartGroups) {
                totalPrice += cart.getTotal_price();
            }
        }
        tvMoney.setText(CommonUtils.formatDecimal(totalPrice) + " " + getString(R.string.currency_unit));
    }

    @Override
    public void navigateToProductDetail(String productId, String logoLink) {
        Intent intent = new Intent(CartConfirmActivity.this, ProductDetailActivity.class);
        intent.putExtra("PARAM_EXTRA_PRODUCT_ID", productId);
        intent.putExtra("PARAM_EXTRA_LOGO_LINK", logoLink);
        startActivity(intent);
    }

    @Override
    public void displayInfoOfUserOrder(User user) {
        // Leaves the fields as they are if there is no user or any of the three fields is absent
        // from the layout.
        if (ObjectUtil.isNull(user) || ObjectUtil.isNull(etOrderName) || ObjectUtil.isNull(etAddress) || ObjectUtil.isNull(etPhone)
        ) return;
        etOrderName.setText(user.getName());
        etAddress.setText(user.getAddress());
        etPhone.setText(user.getPhone());
    }

    @Override
    public void navigateToWaitingServices() {
        Intent intentOrders = new Intent(CartConfirmActivity.this, OrdersActivity.class);
        // Opens OrdersActivity with EXTRA_IS_WAITING_SERVICE set to true; finish() keeps this
        // confirmation screen off the back stack.
        intentOrders.putExtra("EXTRA_IS_WAITING_SERVICE", true);
        startActivity(intentOrders);
        finish();
    }

    @Override
    public void displayCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // Default order time is one hour from now
        calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.HOUR_IN_MILLIS);
        // HH gives a 24-hour clock, e.g. at 23:15 the default becomes 00:15.
        SimpleDateFormat mdformat = new SimpleDateFormat("HH:mm");
        etTime.setText(mdformat.format(calendar.getTime()));
        // The tag keeps the same HH:mm text so displayTimePicker can parse the starting hour and
        // minute from it.
        etTime.setTag(mdformat.format(calendar.getTime()));
    }

    @Override
    public void displayCurrentDate() {
        // Resets cal to the default order time, one hour from now, so the date moves on with it past
        // midnight. Both pickers then modify this instance.
        cal = Calendar.getInstance();
        cal.setTimeInMillis(cal.getTimeInMillis() + DateUtils.HOUR_IN_MILLIS);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        etDate.setText(dateFormat.format(cal.getTime()));
    }

    @Override
    public void displayDatePicker() {
        // Pads day and month to two digits, e.g. day 5 with month index 2 gives 05/03 and the
        // year, then moves cal to that date, keeping its time of day.
        DatePickerDialog.OnDateSetListener onDateSet = (view, year, month, day) -> {
            String dayStr = String.valueOf(day);
            int monthNumber = month + 1;
            String monthStr = String.valueOf(monthNumber);
            if (day < 10)
                dayStr = "0" + day;
            if (monthNumber == 13)
                monthStr = "01";
            if (monthNumber < 10)
                monthStr = "0" + monthStr;
            etDate.setText(dayStr + "/" + monthStr + "/" + year);
            cal.set(year, month, day);
            date = cal.getTime();
        };
        // Parses the field's dd/MM/yyyy text to preset the dialog; the month goes back to the
        // 0-based index the dialog expects.
        String[] dateParts = (etDate.getText() + "").split("/");
        int day = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]) - 1;
        int year = Integer.parseInt(dateParts[2]);

        DatePickerDialog dateDialog = new DatePickerDialog(
                this, onDateSet, year, month, day);
        dateDialog.setTitle(getString(R.string.title_date_picker));
        dateDialog.show();
    }

    @Override
    public void displayTimePicker() {
        TimePickerDialog.OnTimeSetListener onTimeSet = (view, hourOfDay, minute) -> {
            // The tag stores the unpadded time, e.g. 9:5 for 09:05, which still parses back to
            // hour 9 and minute 5 next time.
            String timeChoose = hourOfDay + ":" + minute;
            String hourStr = String.valueOf(hourOfDay);
            String minuteStr = String.valueOf(minute);
            if (hourOfDay < 10)
                hourStr = "0" + hourOfDay;
            if (minute < 10)
                minuteStr = "0" + minute;
            etTime.setText(hourStr + ":" + minuteStr);
            etTime.setTag(timeChoose);
            // Only hour and minute change on cal; its date stays as last set.
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
        };
        // The starting time comes from the tag, not from the shown text.
        String[] timeParts = (etTime.getTag() + "").split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);
        TimePickerDialog timePickerDialog = new TimePickerDialog
                (CartConfirmActivity.this, onTimeSet, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.title_time_picker));
        timePickerDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets date and time to one hour ahead and refills the user fields, so
        // values entered before leaving the screen are replaced; the date call also recreates cal.
        displayCurrentTime();
        displayCurrentDate();
        displayInfoOfUserOrder(App.getInstance().getUser_2());
        setupCardList();
    }
}
