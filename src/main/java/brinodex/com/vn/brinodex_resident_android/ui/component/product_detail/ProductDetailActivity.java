/*
 * Runs a product detail screen. The presenter pushes the product and its ratings into
 * displayProductDetail and displayRatingProduct, which fill the views, turn the gallery into
 * banners and feed an auto-advancing image pager. A Timer on its own thread posts a page-advance
 * runnable to a Handler every three seconds, and onDestroy cancels it. Date, time and quantity
 * fields are checked before ConfirmOrderActivity is opened with the order as extras, and
 * add-to-cart merges the product into the app-wide cart list, grouped by distributor id. The
 * pickers parse the fields' current text and tag, and their callbacks write into cal, so
 * displayCurrentDate and displayCurrentTime must run before either picker is opened.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.engma.Utils.EUtils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Banner;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CartGroup;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProduct;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.base.SlidingImageAdapter;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order.ConfirmOrderActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View {


    /**
     * Passed to the adapter when it is built; displayBanner appends to this same list and then
     * notifies the adapter, so the reference is never replaced.
     */
    private List<Banner> banners = new ArrayList<>();
    private SlidingImageAdapter slidingImageAdapter;
    private Handler handler;
    private Timer swipeTimer;
    private Runnable updateRunnable;
    /**
     * Null until displayProductDetail receives a product; addProductToCart returns early while it
     * is null.
     */
    private Product product;
    /**
     * Created by displayCurrentDate; the date and time picker callbacks then set fields on it.
     */
    private Calendar cal;
    private Date date;

    /**
     * Assigned by ProductDetailActivity_MembersInjector from its provider when
     * app.getMainComponent().inject(this) runs.
     */
    @Inject
    ProductDetailPresenter presenter;
    @BindView(R.id.btnOrder)
    @Nullable
    TextView btnOrder;

    @BindView(R.id.btnAddToCart)
    @Nullable
    TextView btnAddToCart;

    @BindView(R.id.tvUnit)
    @Nullable
    TextView tvUnit;

    @BindView(R.id.etQuantity)
    @Nullable
    EditText etQuantity;

    @BindView(R.id.etDate)
    @Nullable
    EditText etDate;

    @BindView(R.id.etTime)
    @Nullable
    EditText etTime;

    @BindView(R.id.llEvaluateContent)
    @Nullable
    LinearLayout llEvaluateContent;

    @BindView(R.id.tvPrice)
    @Nullable
    TextView tvPrice;

    @BindView(R.id.vfBanner)
    @Nullable
    ViewPager pager;

    @BindView(R.id.imgAvatarProduct)
    @Nullable
    ImageView imgAvatarProduct;

    @BindView(R.id.tvAveragePoint)
    @Nullable
    TextView tvAveragePoint;

    @BindView(R.id.imgBack)
    @Nullable
    ImageView imgBack;

    @BindView(R.id.imgCart)
    @Nullable
    ImageView imgCart;

    @BindView(R.id.tvName)
    @Nullable
    TextView tvName;

    @BindView(R.id.tvRecommend)
    @Nullable
    TextView tvRecommend;

    @BindView(R.id.tvEvaluate)
    @Nullable
    TextView tvEvaluate;

    @BindView(R.id.tvSummary)
    @Nullable
    TextView tvSummary;

    @BindView(R.id.tvRecommendContent)
    @Nullable
    TextView tvRecommendContent;

    @BindView(R.id.rvEvaluate)
    @Nullable
    RecyclerView rvEvaluate;

    @Override
    protected void initializeDagger() {
        App app = (App) getApplicationContext();
        app.getMainComponent().inject(this);
        // Puts the tab pair into its initial state, with the recommendation text shown and ratings
        // hidden.
        showRecommend();
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        // Kept hidden until displayProductDetail or displayBanner finds gallery images to show.
        pager.setVisibility(View.GONE);

        /* Slide image */
        slidingImageAdapter = new SlidingImageAdapter(this, banners);
        // Deferred with post so the sizes are read after the pager has been laid out; read
        // immediately, they could still be zero.
        pager.post(new Runnable() {
            @Override
            public void run() {
                slidingImageAdapter.setWidth(pager.getWidth());
                slidingImageAdapter.setHeight(pager.getHeight());
            }
        });
        pager.setAdapter(slidingImageAdapter);

        handler = new Handler();
        // Advances one page and wraps to the first. With 3 banners, on page 2 it computes 3, which
        // is at least the count of 3, so it goes to 0. With no banners, 1 is at least 0, so it
        // also asks for page 0.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                if (ObjectUtil.isNull(pager)) {
                    return;
                }
                int currentPage = pager.getCurrentItem() + 1;
                if (currentPage >= slidingImageAdapter.getCount()) {
                    currentPage = 0;
                }
                pager.setCurrentItem(currentPage, true);
            }
        };
        // TimerTask runs off the UI thread, so it only posts to the handler, which was created on
        // the thread running this method, and the pager is moved there.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(updateRunnable);
            }
        }, 1000, 3000);

    }

    @Override
    protected void onDestroy() {
        // The slideshow stops with the screen.
        swipeTimer.cancel();
        super.onDestroy();
    }

    @OnClick(value = {R.id.btnOrder, R.id.btnAddToCart, R.id.etDate,
            R.id.etTime, R.id.tvRecommend, R.id.tvEvaluate, R.id.imgBack, R.id.imgCart})
    @Override
    public void onClick(View view) {
        // Routes the eight bound views listed in @OnClick to their actions; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btnOrder:
                navigateToConfirmOrderScreen();
                break;

            case R.id.btnAddToCart:
                addProductToCart();
                break;

            case R.id.etDate:
                displayDatePicker();
                break;

            case R.id.etTime:
                displayTimePicker();
                break;

            case R.id.tvRecommend:
                showRecommend();
                break;

            case R.id.tvEvaluate:
                showEvaluate();
                break;

            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.imgCart:
                navigateToCartScreen();
                break;

            default:
                break;
        }
    }

    @Override
    public void showRecommend() {
        // The inactive tab gets blue text on a blue-bordered background, and the active tab gets
        // white text on solid blue.
        tvEvaluate.setTextColor(getResources().getColor(R.color.colorBlueBrinodex));
        tvEvaluate.setBackground(getResources().getDrawable(R.drawable.text_view_border_blue_brinodex));

        tvRecommend.setTextColor(getResources().getColor(android.R.color.white));
        tvRecommend.setBackgroundColor(getResources().getColor(R.color.colorBlueBrinodex));

        tvRecommendContent.setVisibility(View.VISIBLE);
        llEvaluateContent.setVisibility(View.GONE);
    }

    @Override
    public void showEvaluate() {
        // Mirror of showRecommend: ratings become the active tab and the recommendation text is
        // hidden.
        tvRecommend.setTextColor(getResources().getColor(R.color.colorBlueBrinodex));
        tvRecommend.setBackground(getResources().getDrawable(R.drawable.text_view_border_blue_brinodex));

        tvEvaluate.setTextColor(getResources().getColor(android.R.color.white));
        tvEvaluate.setBackgroundColor(getResources().getColor(R.color.colorBlueBrinodex));

        tvRecommendContent.setVisibility(View.GONE);
        llEvaluateContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToConfirmOrderScreen() {
        String date = etDate.getText().toString().trim();
        String time = etTime.getText().toString().trim();
        String dateTime = date + " " + time;
        String quantity = etQuantity.getText().toString().trim();
        // Checks run in this order, and the first failure shows its toast and stops: empty date,
        // empty time, empty quantity, date and time together not matching "dd/MM/yyyy HH:mm", then
        // a quantity of zero.
        if (ObjectUtil.isEmptyStr(date)) {
            CommonUtils.showAppToast(this, R.string.err_empty_date);
            return;
        }
        if (ObjectUtil.isEmptyStr(time)) {
            CommonUtils.showAppToast(this, R.string.err_empty_time);
            return;
        }
        if (ObjectUtil.isEmptyStr(quantity)) {
            CommonUtils.showAppToast(this, R.string.err_empty_quantity);
            return;
        }

        if(!CommonUtils.isValidDateTime(dateTime, "dd/MM/yyyy HH:mm")) {
            CommonUtils.showAppToast(this, R.string.err_invalid_datetime);
            return;
        }

        if (Integer.valueOf(quantity) == 0) {
            CommonUtils.showAppToast(this,R.string.err_invalid_quatity);
            return;
        }

        // Product id, name, distributor, price and unit are added only when present. Quantity,
        // date and time are always added, and the whole product is also passed as a Serializable.
        Intent intent = new Intent(ProductDetailActivity.this, ConfirmOrderActivity.class);
        if (!ObjectUtil.isEmptyStr(product.getcId())) {
            intent.putExtra("PARAM_EXTRA_PRODUCT_ID", product.getcId());
        }
        if (!ObjectUtil.isEmptyStr(product.getName())) {
            intent.putExtra("PARAM_EXTRA_PRODUCT_NAME", product.getName());
        }
        if (!ObjectUtil.isNull(product.getDistributor())) {
            intent.putExtra("PARAM_EXTRA_DISTRIBUTOR", product.getDistributor());
        }
        if (!ObjectUtil.isNull(product.getPrice())) {
            // The price is sent as text, so the receiving screen reads it as a String extra.
            intent.putExtra("PARAM_EXTRA_PRICE", String.valueOf(product.getPrice()));
        }
        if (!ObjectUtil.isNull(product.getUnit())) {
            intent.putExtra("PARAM_EXTRA_UNIT", product.getUnit());
        }
        intent.putExtra("PARAM_EXTRA_QUANTITY", quantity);
        intent.putExtra("PARAM_EXTRA_DATE", date);
        intent.putExtra("PARAM_EXTRA_TIME", time);

        intent.putExtra("PARAM_EXTRA_PRODUCT", (Serializable) product);
        startActivity(intent);
    }

    @Override
    public void displayCurrentTime() {
        // Shows the time one hour ahead of now. At 14:20 it shows 15:20, and at 23:30 it shows
        // 00:30, because only the time part is formatted.
        Calendar c = Calendar.getInstance();
        long t = c.getTimeInMillis();
        c.setTimeInMillis(t + 60 * 60 * 1000);
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        String strTime = df.format(c.getTime());
        etTime.setText(strTime);
        // The tag holds the same "HH:mm" text, which displayTimePicker splits on ':' to seed its
        // dialog.
        etTime.setTag(df.format(c.getTime()));
    }

    @Override
    public void displayCurrentDate() {
        // Replaces cal with today, which discards any date or time set earlier through the
        // pickers.
        cal = Calendar.getInstance();
        SimpleDateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String today = dfDate.format(cal.getTime());
        etDate.setText(today);
    }

    @Override
    public void displayDatePicker() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            // the callback received when the user "sets" the Date in the DatePickerDialog
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                // Zero-pads the parts: day 5 with month index 2 becomes "05/03/", followed by the
                // year. The month is shifted by 1 because the dialog reports months from 0.
                String strDay = String.valueOf(day);
                String strMonth = String.valueOf(month + 1);
                if (day < 10) {
                    strDay = "0" + day;
                }
                if (month + 1 == 13) {
                    strMonth = "01";
                }

                if (month + 1 < 10) {
                    strMonth = "0" + strMonth;
                }
                etDate.setText(strDay + "/" + strMonth + "/" + year);
                // Keeps cal in step with the field so a later time pick applies to the chosen day.
                cal.set(year, month, day);
                date = cal.getTime();
            }
        };

        // Parses the field's "dd/MM/yyyy" text back into numbers, so the dialog opens on the date
        // already shown. The month is reduced by 1 to match the dialog's 0-based months.
        String dateText = etDate.getText() + "";
        String[] date = dateText.split("/");
        int d = Integer.parseInt(date[0]);
        int m = Integer.parseInt(date[1]) - 1;
        int y = Integer.parseInt(date[2]);

        DatePickerDialog pic = new DatePickerDialog(this, listener, y, m, d);
        pic.setTitle(getString(R.string.title_date_picker));
        pic.show();
    }

    @Override
    public void displayTimePicker() {
        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
            // the callback received when the user "sets" the Time in the TimePickerDialog
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // The tag keeps the unpadded form, so 9:05 is stored as "9:5" while the field
                // shows "09:05"; parseInt reads either form.
                String tag = hour + ":" + minute;
                String strHour = String.valueOf(hour);
                String strMinute = String.valueOf(minute);

                if (hour < 10) {
                    strHour = "0" + hour;
                }
                if (minute < 10) {
                    strMinute = "0" + minute;
                }

                etTime.setText(strHour + ":" + strMinute);
                etTime.setTag(tag);

                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);

            }

        };

        // Seeds the dialog from the tag rather than the visible text. The tag must hold
        // "hour:minute", as set by displayCurrentTime or onTimeSet.
        String tag = etTime.getTag() + "";
        String[] time = tag.split(":");
        int h = Integer.parseInt(time[0]);
        int m = Integer.parseInt(time[1]);

        // The final true opens the dialog in 24-hour mode, matching the HH format used for the
        // field.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, listener, h, m, true);
        timePickerDialog.setTitle(getString(R.string.title_time_picker));
        timePickerDialog.show();
    }

    @Override
    public void displayProductDetail(Product product, String avatar) {
        // A null product leaves the screen and the stored product unchanged. Otherwise each view
        // is filled only if it is bound and its value is non-empty.
        if (product == null) {
            return;
        }
        this.product = product;
        if (tvName != null) {
            if (!ObjectUtil.isEmptyStr(product.getName())) {
                tvName.setText(product.getName());
            }
        }
        if (tvAveragePoint != null) {
            if (!ObjectUtil.isEmptyStr(String.valueOf(product.getAverage_point()))) {
                // One decimal place in the default locale, so 4.0 shows as "4.0" and the decimal
                // mark follows the device's language.
                String averagePoint = String.format("%.1f", product.getAverage_point());
                tvAveragePoint.setText(averagePoint);
            }
        }
        if (tvUnit != null) {
            if (!ObjectUtil.isEmptyStr(product.getUnit())) {
                tvUnit.setText(product.getUnit());
            }
        }
        if (tvPrice != null) {
            if (!ObjectUtil.isEmptyStr(String.valueOf(product.getPrice()))) {
                Double price = product.getPrice();
                String strPrice = CommonUtils.formatMoneyDong(product.getPrice(), App.getContext());
                // A price of zero shows the deal string instead of a formatted amount.
                if (price == 0) {
                    tvPrice.setText(R.string.deal);
                } else {
                    tvPrice.setText(strPrice);
                }
            }
        }

        if (tvSummary != null) {
            if (!ObjectUtil.isNull(product.getDistributor())) {
                if (!ObjectUtil.isEmptyStr(product.getDistributor().getName())) {
                    // The distributor's name is shown after a fixed prefix label.
                    tvSummary.setText("Thực hiện: " + product.getDistributor().getName());
                }
            }
        }
        if (tvRecommendContent != null) {
            if (!ObjectUtil.isEmptyStr(product.getDesc())) {
                tvRecommendContent.setText(product.getDesc());
            }
        }

        // The avatar is loaded as a square of 98 dp converted to pixels and rounded to a whole
        // pixel count.
        int dimenPixelSize = Math.round(EUtils.convertDpToPixel(98, App.getContext()));
        if (imgAvatarProduct != null) {
            if (!ObjectUtil.isEmptyStr(avatar)) {
                Picasso.get()
                        .load("https://media.example/" + avatar)
                        .resize(dimenPixelSize, dimenPixelSize)
                        .into(imgAvatarProduct);
            }
        }
        /* Banner */
        if (ObjectUtil.isEmptyList(product.getGallery())) {
            if (pager != null) {
                pager.setVisibility(View.GONE);
            }
        } else {
            if (pager != null) {
                pager.setVisibility(View.VISIBLE);
            }
            // Each gallery path is wrapped in a Banner with only its image source set, then passed
            // to displayBanner.
            List<Banner> banners = new ArrayList<>();
            for (String imgSrc : product.getGallery()) {
                Banner banner = new Banner();
                banner.setImg_src(imgSrc);
                banners.add(banner);
            }
            displayBanner(banners);
        }
    }

    @Override
    public void displayRatingProduct(List<RatingProduct> data) {
        // A fresh adapter and vertical LinearLayoutManager are built on each call, and the rating
        // list shown is replaced.
        RatingAdapter ratingAdapter = new RatingAdapter(presenter.getRecyclerItemListener(), data);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        if (rvEvaluate == null) {
            return;
        }
        rvEvaluate.setLayoutManager(layoutManager);
        rvEvaluate.setHasFixedSize(true);
        rvEvaluate.setAdapter(ratingAdapter);
    }

    @Override
    public void displayBanner(List<Banner> data) {
        // Shown first and hidden again for an empty or null list. New banners are appended to
        // those already present, not swapped in.
        pager.setVisibility(View.VISIBLE);
        if (ObjectUtil.isEmptyList(data)) {
            pager.setVisibility(View.GONE);
            return;
        }
        banners.addAll(data);
        slidingImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToCartScreen() {
        Intent intent = new Intent(this, CartActivity.class);
        startActivity(intent);
    }

    @Override
    public void addProductToCart() {
        // Nothing happens before a product has been displayed.
        if (ObjectUtil.isNull(product)) {
            return;
        }
        // An empty quantity field counts as 1, and an explicit 0 is rejected with a toast.
        int quantity = 1;
        if (!ObjectUtil.isEmptyStr(etQuantity.getText().toString())) {
            quantity = Integer.valueOf(etQuantity.getText().toString());
            if (quantity == 0) {
                CommonUtils.showAppToast(this,R.string.err_invalid_quatity);
                return;
            }
        }
        List<CartGroup> cartList = App.getInstance().cartList;
        // Products without a distributor are not added to the cart.
        if (!ObjectUtil.isNull(product.getDistributor())) {
            showDialog();
            for (int i = 0; i < cartList.size(); i++) {
                CartGroup cartGroup = cartList.get(i);
                String distributorId = product.getDistributor().getcId();
                // Cart groups are matched by distributor id. If this product's id is already in
                // the group, its quantity is increased, so 2 plus 3 gives 5. Otherwise this
                // product object gets the quantity and is appended to the group.
                if (cartGroup.getDistributorId().equals(distributorId)) {
                    if (!ObjectUtil.isEmptyList(cartGroup.getProductList())) {
                        dismissDialog();
                        showErrToast(R.string.add_to_cart_success);
                        for (int j = 0; j < cartGroup.getProductList().size(); j++) {
                            Product p = cartGroup.getProductList().get(j);
                            if (p.getcId().equals(product.getcId())) {
                                int q = p.getQuantity();
                                App.getInstance().cartList.get(i)
                                        .getProductList().get(j).setQuantity(q + quantity);
                                return;
                            }
                        }
                        product.setQuantity(quantity);
                        cartGroup.getProductList().add(product);
                    }
                    return;
                }
            }
            // If no group matches, a new group holding only this product is created from the
            // distributor's name and id, then added to the app-wide cart list.
            final List<Product> products = new ArrayList<>();
            product.setQuantity(quantity);
            products.add(product);

            CartGroup cartGroup = new CartGroup(product.getDistributor().getName(), products, product.getDistributor().getcId());
            App.getInstance().cartList.add(cartGroup);
            dismissDialog();
            showErrToast(R.string.add_to_cart_success);
        }
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        // Shows the toolbar back icon in addition to the imgBack view handled in onClick.
        showBackIcon(true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        // One layout file serves this screen, and the @BindView views are looked up in it.
        return R.layout.service_detail_layout;
    }
}
