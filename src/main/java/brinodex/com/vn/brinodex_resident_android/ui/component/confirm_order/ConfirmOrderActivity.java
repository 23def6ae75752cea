/*
 * Shows one product order for the user to confirm, prefills the contact fields and submits the
 * order. initializePresenter attaches this view to the presenter, then the presenter reads the
 * launching intent and calls back displayInfoOrder, which fills in the product, price and total
 * and asks for the latest order. That result comes back in displayInfoOfUserOrder to prefill name,
 * address and phone. Separately, onStart or a permission grant fetches the last known location
 * into mCurrentLocation. The order button packs the fields, the optional location and the product
 * into a request for presenter.orderProduct, which calls navigateToWaitingServices on success.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Distributor;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.helper.custom.button.RotoboRegularButton;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderContract.View, OnSuccessListener<Location> {
	@BindView(R.id.btnOrder) @Nullable Button btnOrder;

	@BindView(R.id.tvProductName) @Nullable TextView tvProductName;
	@BindView(R.id.tvDistributor) @Nullable TextView tvDistributor;
	@BindView(R.id.tvQuantity) @Nullable TextView tvQuantity;
	@BindView(R.id.tvDate) @Nullable TextView tvDate;
	@BindView(R.id.tvPrice) @Nullable TextView tvPrice;
	@BindView(R.id.tvTotal) @Nullable TextView tvTotal;

	@BindView(R.id.etOrderName) @Nullable EditText etOrderName;
	@BindView(R.id.etPhone) @Nullable EditText etPhone;
	@BindView(R.id.etAddress) @Nullable EditText etAddress;
	@BindView(R.id.etNote) @Nullable EditText etNote;
	@BindView(R.id.btnBack) @Nullable RotoboRegularButton btnBack;
	@BindView(R.id.imgBack) @Nullable ImageView imgBack;

	@Inject ConfirmOrderPresenter presenter;

	private String productId;
	private String productName;
	/**
	 * Distributor read from the intent; its id becomes distributor_id when the order is sent.
	 */
	private Distributor distri;
	private String unit;
	/**
	 * Quantity as text from the intent; it is replaced by "0" when empty and then parsed as an
	 * integer.
	 */
	private String quantity;
	private String date;
	private String time;
	private String price;
	private App app;
	private User user;

	ArrayList<Product> items = new ArrayList<>();
	/**
	 * Set by displayInfoOrder from the intent; while it is null the order button does nothing.
	 */
	private Product product;
	private FusedLocationProviderClient mFusedLocationClient;
	/**
	 * Stays null until a last known location arrives; while null, no latitude or longitude is sent
	 * with the order.
	 */
	private LatLng mCurrentLocation;

	@Override
	protected void initializeDagger() {
		app = (App) getApplicationContext();
		app.getMainComponent().inject(this);
	}

	@Override
	protected void initializePresenter() {
		// Gives BaseActivity's presenter field the same injected instance, so base class and
		// subclass share one presenter.
		super.presenter = this.presenter;
		this.presenter.setView(this);
		// Must follow setView, because getExtra calls back getView().displayInfoOrder straight
		// away.
		this.presenter.getExtra(this);

		// Starting value only; displayInfoOfUserOrder overwrites it with whatever the latest-order
		// lookup yields.
		user = App.getInstance().getUser_2();

		CommonUtils.hideKeyboard(this);

		// getGPSPosition uses this client, so it has to be set before any location request.
		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Without permission nothing is fetched here; grantedPermission starts the fetch once the
		// user grants it.
		if (checkGPSPermission()) {
			getGPSPosition();
		}
	}

	void getGPSPosition() {
		// Asynchronous; binding the listener to this activity means the callback is dropped once
		// the activity stops.
		mFusedLocationClient.getLastLocation().addOnSuccessListener(this, this::onSuccess);
	}

	@Override
	public void onSuccess(Location location) {
		// Got last known location. In some rare situations this can be null.
		if (location == null) {
			return;
		}
		mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
	}

	@Override
	protected void grantedPermission(String[] permissions) {
		super.grantedPermission(permissions);
		// Granting both fine and coarse location calls getGPSPosition twice, which only overwrites
		// mCurrentLocation.
		for (String permission: permissions) {
			if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
				getGPSPosition();
			}
		}
	}

	@OnClick({R.id.btnBack, R.id.btnOrder, R.id.imgBack})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnOrder:
				// A null product means displayInfoOrder found no product extra, so there is
				// nothing to order.
				if (ObjectUtil.isNull(product)) {
					return;
				}
				String userName = etOrderName.getText().toString().trim();
				String phone = etPhone.getText().toString().trim();
				String address = etAddress.getText().toString().trim();
				// Uses the displayed text, which displayInfoOrder built from the date and time
				// extras joined by a space.
				String time = tvDate.getText().toString().trim();
				String distributor_id = distri.getcId();
				// Name, phone and address are required and checked after trimming, so input of
				// only spaces counts as empty.
				if (ObjectUtil.isEmptyStr(userName) || ObjectUtil.isEmptyStr(phone) || ObjectUtil.isEmptyStr(address)) {
					showErrToast(R.string.err_empty_info);
					return;
				}
				Map<String, String> params = new HashMap<>();
				params.put("person_name", userName);
				params.put("phone", phone);
				params.put("address", address);
				params.put("order_time", time);
				params.put("distributor_id", distributor_id);
				// The note is optional and sent only when it has text after trimming.
				if (etNote != null && !ObjectUtil.isEmptyStr(etNote.getText().toString().trim()))
					params.put("note", etNote.getText().toString().trim());
				if (mCurrentLocation != null) {
					params.put("latitude", String.valueOf(mCurrentLocation.latitude));
					params.put("longitude", String.valueOf(mCurrentLocation.longitude));
				}
				// The presenter takes a list, so the single product is wrapped in a one-item list.
				List<Product> products = new ArrayList<>();
				products.add(product);
				presenter.orderProduct(params, products);
				break;
			case R.id.btnBack:
			case R.id.imgBack:
				onBackPressed();
				break;
		}
	}

	@Override
	public void showErrToast(int msg_id) {
		CommonUtils.showAppToast(this, msg_id);
	}

	@Override
	public void navigateToWaitingServices() {
		Intent intent = new Intent(this, OrdersActivity.class);
		intent.putExtra("EXTRA_IS_WAITING_SERVICE", true);
		startActivity(intent);
		finish();
	}

	@Override
	public void displayInfoOrder(Intent intent) {
		// The product extra is required; without it nothing is shown and the latest order is not
		// fetched.
		product = (Product) intent.getSerializableExtra("PARAM_EXTRA_PRODUCT");
		if (ObjectUtil.isNull(product)) {
			return;
		}
		productId = intent.getStringExtra("PARAM_EXTRA_PRODUCT_ID");
		productName = intent.getStringExtra("PARAM_EXTRA_PRODUCT_NAME");
		distri = (Distributor) intent.getSerializableExtra("PARAM_EXTRA_DISTRIBUTOR");
		unit = intent.getStringExtra("PARAM_EXTRA_UNIT");
		quantity = intent.getStringExtra("PARAM_EXTRA_QUANTITY");
		date = intent.getStringExtra("PARAM_EXTRA_DATE");
		time = intent.getStringExtra("PARAM_EXTRA_TIME");
		price = intent.getStringExtra("PARAM_EXTRA_PRICE");
		tvDate.setText(date + " " + time);
		tvProductName.setText(productName);
		if (distri != null) {
			tvDistributor.setText(distri.getName());
		}

		// An empty quantity defaults to "0"; the value must be an integer string, because this
		// parse sits outside the try below.
		if (ObjectUtil.isEmptyStr(quantity)) {
			quantity = "0";
		}
		// The product carries quantity, id and distributor into the order request.
		product.setQuantity(Integer.parseInt(quantity));
		product.setcId(productId);
		product.setDistributor(distri);

		if (ObjectUtil.isEmptyStr(price))
			price = "0";

		tvQuantity.setText(quantity + " " + unit);
		try {
			tvPrice.setText(CommonUtils.formatMoneyDong(Double.parseDouble(price), App.getContext()));
			// Total is price times quantity; for example price "25000" and quantity "3" give
			// 75000, formatted as money.
			double total = Double.parseDouble(price) * Integer.parseInt(quantity);
			tvTotal.setText(CommonUtils.formatMoneyDong(total, App.getContext()));
		} catch (Exception e) {
			// If price can't be parsed, the price field shows the deal text and the total is left
			// unchanged.
			tvPrice.setText(getString(R.string.deal));
		}

		// Get latest order
		presenter.getLastestOrder();
	}

	@Override
	public void displayInfoOfUserOrder(User user) {
		// Stored before the null checks, so a null user still replaces the earlier one.
		this.user = user;
		// The input fields are optional bindings, so prefilling is skipped when any of them is
		// absent.
		if (ObjectUtil.isNull(user) || ObjectUtil.isNull(etOrderName) || ObjectUtil.isNull(etAddress) || ObjectUtil.isNull(etPhone))
			return;
		etOrderName.setText(user.getName());
		etAddress.setText(user.getAddress());
		etPhone.setText(user.getPhone());
	}

	@Override
	protected void initializeToolbar() {
		super.initializeToolbar();
		showBackIcon(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public int getLayoutId() {
		return R.layout.confirm_order_layout;
	}
}
