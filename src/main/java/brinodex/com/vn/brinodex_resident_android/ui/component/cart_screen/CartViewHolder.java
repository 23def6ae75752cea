/*
 * Shows one cart product row and forwards its clicks to the screen's listener. bind fills in the
 * name, price, quantity and distributor, loads the product image with Picasso, and sets click
 * handlers. The close icon reports a removal and the detail button reports a selection, each with
 * the product the row was bound to. Because holders are reused, bind sets both click listeners
 * again on every call, so a click reports the row's current product.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class CartViewHolder extends ChildViewHolder {
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDistributor)
    TextView tvDistributor;
    @BindView(R.id.tvQuantity)
    TextView tvQuantity;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.imgAvatarProduct)
    ImageView imgAvatarProduct;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.rlProductItem)
    RelativeLayout rlProductItem;
    @BindView(R.id.btnDetail)
    Button btnDetail;

    private RecyclerItemListener onItemClickListener;

    public CartViewHolder(View itemView, RecyclerItemListener onItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
    }

    public void bind(Product item, int flatPosition, RecyclerItemListener onItemClickListener) {
        // An empty name leaves the view's current text in place. The adapter calls setProductName
        // just before bind, so the text is already current.
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }

        if (!TextUtils.isEmpty(String.valueOf(item.getPrice()))) {
            tvPrice.setText(CommonUtils.formatMoneyDong(item.getPrice(), App.getContext()));
        }

        if (!TextUtils.isEmpty(String.valueOf(item.getQuantity()))) {
            tvQuantity.setText(String.valueOf(item.getQuantity()));
        }

        // A null distributor or an empty distributor name clears the view.
        if (!ObjectUtil.isNull(item.getDistributor()) && !ObjectUtil.isEmptyStr(item.getDistributor().getName())) {
            tvDistributor.setText(item.getDistributor().getName());
        } else {
            tvDistributor.setText("");
        }

        // The lambda captures item, so a removal names the product bound now rather than a row
        // position.
        imgClose.setOnClickListener(view -> {
            onItemClickListener.onItemProductChildRemove(item);
        });

        // The image address is a fixed base followed by img_src, and the gray placeholder shows
        // while loading. Picasso replaces any earlier request on this ImageView, so a recycled row
        // does not end up with the previous product's image.
        Picasso.get()
                .load("https://cdn.example/" + item.getImg_src())
                .placeholder(R.drawable.placeholder_gray)
                .into(imgAvatarProduct);

        btnDetail.setOnClickListener(view -> {
            onItemClickListener.onItemProductChildSelected(item);
        });
    }

    public void setProductName(String name) {
        tvName.setText(name);
    }
}
