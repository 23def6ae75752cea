/*
 * Renders one order-history entry as a child row of an expandable list. The constructor lets
 * ButterKnife fill the view fields. Each bind call then rebuilds the product rows, formats the
 * dates and totals, and sends button taps to the listener passed to bind. It finally shows or
 * hides the customer details, the action buttons and the status label. That choice depends on
 * whether the logged-in user's type is Distributor and on the order's status string.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.ArrayList;
import java.util.List;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

public class HistoryViewHolder extends ChildViewHolder {

    @BindView(R.id.card_view)
    CardView card_view;

    @BindView(R.id.tvDistributorName)
    TextView tvDistributorName;
    @BindView(R.id.llProductList)
    LinearLayout llProductList;
    @BindView(R.id.tvCreatedAt)
    TextView tvCreatedAt;
    @BindView(R.id.tvDateOrderAt)
    TextView tvDateOrderAt;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.btnCancelService)
    TextView btnCancelService;
    @BindView(R.id.imgMap)
    ImageView imgMap;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;
    @BindView(R.id.btnFinish)
    TextView btnFinish;
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llDistributorAction)
    LinearLayout llDistributorAction;
    @BindView(R.id.llInfoCustomer)
    LinearLayout llInfoCustomer;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.llClientAction)
    LinearLayout llClientAction;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    private RecyclerItemListener onItemClickListener;
    private Context context;
    /**
     * Fixed for the holder's lifetime; each bind shows the status block only when this is true.
     */
    private boolean isVisible;

    public HistoryViewHolder(View view, RecyclerItemListener onItemClickListener, Context context, boolean isVisible) {
        super(view);
        // Views are looked up once per holder, so every later bind works on the same widgets and
        // must reset their text and visibility.
        ButterKnife.bind(this, view);

        this.onItemClickListener = onItemClickListener;
        this.context = context;
        this.isVisible = isVisible;
    }

    /**
     * All button actions are reported through the listener. Empty text fields are cleared, so a
     * recycled row shows nothing of the order it held before.
     */
    public void bind(History history, int position,  RecyclerItemListener listener) {
        if (!TextUtils.isEmpty(history.getDistributor().getName())) {
            tvDistributorName.setText(history.getDistributor().getName());
        }

        if (isVisible) {
            llStatus.setVisibility(View.VISIBLE);
        } else {
            llStatus.setVisibility(View.GONE);
        }

        // Clearing first stops product rows from a previously bound order from piling up when the
        // holder is recycled.
        llProductList.removeAllViews();
        if (!ObjectUtil.isEmptyList(history.getProduct())) {
            List<Product> list = new ArrayList<>();
            list.addAll(history.getProduct());
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < list.size(); i++) {
                Product product = list.get(i);
                // Inflated without a parent, so the item root's layout params are not applied;
                // addView at index i then appends rows in list order.
                View view = inflater.inflate(R.layout.product_item_base, null);
                TextView tvIndex = view.findViewById(R.id.tvIndex);
                TextView tvProductName = view.findViewById(R.id.tvProductName);
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                // Numbering is one-based, so the first product shows "1.".
                tvIndex.setText((i + 1) + ".");
                if (!ObjectUtil.isEmptyStr(product.getName())) {
                    // Name and quantity are joined without a space, so a name "Milk" with quantity
                    // 2 shows "Milk(x2)".
                    tvProductName.setText(product.getName() + "(x" + product.getQuantity() + ")");
                }
                // The price goes through the same decimal formatting as the order total, followed
                // by the currency-unit string.
                String price = CommonUtils.formatDecimal(Double.valueOf(product.getPrice()));
                tvPrice.setText(price + context.getString(R.string.currency_unit));

                llProductList.addView(view, i);
            }

        }

        if (!TextUtils.isEmpty(history.getCreate_time())) {
            try {
                // Expects an ISO-style timestamp with a literal T and reformats it to
                // day-month-year with 24-hour time; if conversion throws, the raw string is shown
                // as received.
                String newDateStr = TimeUtils.convertDateTime(history.getCreate_time(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm");
                tvCreatedAt.setText(newDateStr);
            } catch (Exception e) {
                tvCreatedAt.setText(history.getCreate_time());
            }
        } else {
            tvCreatedAt.setText("");
        }

        if (!TextUtils.isEmpty(history.getDelivery_time())) {
            try {
                // Delivery time uses a different input pattern, month first with a 12-hour clock
                // and an AM/PM marker, but the same output pattern and the same fallback to the
                // raw text.
                String newDateStr = TimeUtils.convertDateTime(history.getDelivery_time(), "MM/dd/yyyy hh:mm:ss a", "dd-MM-yyyy HH:mm");
                tvDateOrderAt.setText(newDateStr);
            } catch (Exception e) {
                tvDateOrderAt.setText(history.getDelivery_time());
            }
        } else {
            tvDateOrderAt.setText("");
        }

        if (!TextUtils.isEmpty(history.getNote())) {
            tvNote.setText(history.getNote());
        } else {
            tvNote.setText("");
        }

        if (!TextUtils.isEmpty(history.getPerson_name())) {
            tvCustomer.setText(history.getPerson_name());
        } else {
            tvCustomer.setText("");
        }

        if (!TextUtils.isEmpty(history.getAddress())) {
            tvAddress.setText(history.getAddress());
        } else {
            tvAddress.setText("");
        }

        if (!TextUtils.isEmpty(history.getPhone())) {
            tvPhone.setText(history.getPhone());
        } else {
            tvPhone.setText("");
        }

        // An empty total clears the field; otherwise the value is parsed to a double and formatted
        // like the product prices.
        if (!TextUtils.isEmpty(history.getTotal_amount())) {
            String total = CommonUtils.formatDecimal(Double.valueOf(history.getTotal_amount()));
            tvTotal.setText(total + context.getString(R.string.currency_unit));

        } else {
            tvTotal.setText("");
        }


        // Reject and client cancel both report onItemRemove, while the distributor's
        // cancel-service button reports onItemHistoryChildRemoved.
        btnCancelService.setOnClickListener(view -> listener.onItemHistoryChildRemoved(history));
        btnAccept.setOnClickListener(view -> listener.onItemAccept(history));
        btnReject.setOnClickListener(view -> listener.onItemRemove(history));
        btnCancel.setOnClickListener(view -> listener.onItemRemove(history));

        btnFinish.setOnClickListener(view -> listener.onItemFinish(history));

        // The row position is stored on the map icon's tag and read back when it is tapped.
        imgMap.setTag(position);
        imgMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Builds a Street View URI from the order's latitude and longitude, for example
                // cbll=10.5,106.7, and pins the intent to the Google Maps package.
                String uri = "google.streetview:cbll=" + history.getLatitude() + "," + history.getLongitude();
                Uri gmmIntentUri = Uri.parse(uri);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
            }
        });


        // The user type comes from the App singleton, and both sides are lowercased before
        // comparing, so "DISTRIBUTOR" and "distributor" both count as Distributor.
        String userType = App.getInstance().getUser_2().getTypeUser().getName();
        // Both views are reset to hidden on every bind, so only the checks below can show them for
        // this order.
        btnCancelService.setVisibility(View.GONE);
        imgMap.setVisibility(View.GONE);
        if ("Distributor".toLowerCase().equals(userType.toLowerCase())) {
            llInfoCustomer.setVisibility(View.VISIBLE);
            llDistributorAction.setVisibility(View.GONE);
            llClientAction.setVisibility(View.GONE);
            // The map icon appears only for distributors, and only when both coordinates are
            // greater than zero.
            if (history.getLatitude() > 0 && history.getLongitude() > 0) {
                imgMap.setVisibility(View.VISIBLE);
            }
        } else {
            llInfoCustomer.setVisibility(View.GONE);
            llDistributorAction.setVisibility(View.GONE);
            llClientAction.setVisibility(View.GONE);
        }

        // Status matching is case-sensitive, using "Cancel", "Done", "reject", "Waiting" and
        // "approve". Any other value leaves both action blocks hidden as set above. For example, a
        // distributor viewing "Waiting" gets accept and reject, while a client viewing "approve"
        // gets finish and cancel.
        if (!ObjectUtil.isEmptyStr(history.getStatus())) {
            if (history.getStatus().equals("Cancel")
                    || history.getStatus().equals("Done")
                    || history.getStatus().equals("reject")) {
                llDistributorAction.setVisibility(View.GONE);
                llClientAction.setVisibility(View.GONE);
            } else if (history.getStatus().equals("Waiting")) {
                if ("Distributor".toLowerCase().equals(userType.toLowerCase())) {
                    llDistributorAction.setVisibility(View.VISIBLE);
                    btnAccept.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                } else {
                    llClientAction.setVisibility(View.VISIBLE);
                    btnFinish.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                }
            } else if (history.getStatus().equals("approve")) {
                if ("Distributor".toLowerCase().equals(userType.toLowerCase())) {
                    llDistributorAction.setVisibility(View.GONE);
                    // An approved order shows distributors only the cancel-service button, which
                    // sits outside the distributor action block.
                    btnCancelService.setVisibility(View.VISIBLE);
                } else {
                    llClientAction.setVisibility(View.VISIBLE);
                    btnFinish.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                }
            }
        }

        // For distributors an empty or unrecognised status leaves the label as it was. The client
        // branch below falls back to the waiting label instead.
        if ("Distributor".toLowerCase().equals(userType.toLowerCase())) {
            if (!ObjectUtil.isEmptyStr(history.getStatus()) && (history.getStatus().equals("Cancel") || history.getStatus().equals("Done") || history.getStatus().equals("reject"))) {
                if (history.getStatus().equals("Done")) {
                    tvStatus.setText(context.getString(R.string.done));
                } else {
                    // "Cancel" and "reject" share the canceled label; only "Done" gets its own.
                    tvStatus.setText(context.getString(R.string.canceled));
                }
            } else if (!ObjectUtil.isEmptyStr(history.getStatus()) && (history.getStatus().equals("Waiting"))) {
                tvStatus.setText(context.getString(R.string.waiting));
            } else if (!ObjectUtil.isEmptyStr(history.getStatus()) && (history.getStatus().equals("approve"))) {
                tvStatus.setText(context.getString(R.string.approved));
            }
        } else {

            if (!ObjectUtil.isEmptyStr(history.getStatus()) && (history.getStatus().equals("Cancel") || history.getStatus().equals("Done") || history.getStatus().equals("reject"))) {
                if (history.getStatus().equals("Done")) {
                    tvStatus.setText(context.getString(R.string.done));
                } else {
                    tvStatus.setText(context.getString(R.string.canceled));
                }
            } else if (!ObjectUtil.isEmptyStr(history.getStatus()) && (history.getStatus().equals("approve"))) {
                tvStatus.setText(context.getString(R.string.approved));
            } else {
                tvStatus.setText(context.getString(R.string.waiting));
            }

        }


    }
}
