/*
 * Holds one product row of the cart list and fills it from a Product. ButterKnife binds the
 * annotated views in the constructor, so bind works only on a constructed holder. bind sets the
 * name, the price formatted in dong and the quantity, shows the distributor name or blanks it,
 * loads the product image with Picasso behind a gray placeholder, and attaches close and detail
 * handlers that pass the product to the given listener.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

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
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvQuantity)
    TextView tvQuantity;
    @BindView(R.id.tvDistributor)
    TextView tvDistributor;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rlProductItem)
    RelativeLayout rlProductItem;
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.imgAvatarProduct)
    ImageView imgAvatarProduct;
    @BindView(R.id.btnDetail)
    Button btnDetail;

    /**
     * Stored at construction, but the handlers in bind use the listener passed to bind.
     */
    private RecyclerItemListener onItemClickListener;

    public CartViewHolder(View itemView, RecyclerItemListener onItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
    }

    public void bind(Product product, int flatPosition, RecyclerItemListener onItemClickListener) {
        // When the name is empty, the row keeps whatever text it showed for its previous product.
        if (!TextUtils.isEmpty(product.getName())) {
            tvName.setText(product.getName());
        }

        if (!TextUtils.isEmpty(String.valueOf(product.getPrice()))) {
            tvPrice.setText(CommonUtils.formatMoneyDong(product.getPrice(), App.getContext()));
        }

        if (!TextUtils.isEmpty(String.valueOf(product.getQuantity()))) {
            tvQuantity.setText(String.valueOf(product.getQuantity()));
        }

        // The distributor text is cleared when there is no distributor, so a recycled row never
        // shows the previous product's distributor.
        if (!ObjectUtil.isNull(product.getDistributor()) && !ObjectUtil.isEmptyStr(product.getDistributor().getName())) {
            tvDistributor.setText(product.getDistributor().getName());
        } else {
            tvDistributor.setText("");
        }

        // Handlers are set again on each bind and replace those of the row's previous product, so
        // a click always reports the product currently shown.
        imgClose.setOnClickListener(v -> onItemClickListener.onItemProductChildRemove(product));

        // The image path is appended to a fixed base address, and the placeholder is shown while
        // loading.
        Picasso.get().load("https://images.example/" + product.getImg_src()).placeholder(R.drawable.placeholder_gray)
                .into(imgAvatarProduct);

        btnDetail.setOnClickListener(v -> {
            onItemClickListener.onItemProductChildSelected(product);
        });
    }

    public void setProductName(String name) {
        tvName.setText(name);
    }
}
