/*
 * Fills one product row: the name, the price or a deal label, the average point, the distributor
 * name and a square image. The order button reports the row's position to the listener.
 * ButterKnife looks up the views once in the constructor, and bind is called again each time the
 * row is reused for another product.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.engma.Utils.EUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvDistributor)
    TextView tvDistributor;

    @BindView(R.id.tvAveragePoint)
    TextView tvAveragePoint;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.imgAvatarProduct)
    ImageView imgAvatarProduct;

    @BindView(R.id.rlProductItem)
    RelativeLayout rlProductItem;

    @BindView(R.id.btnOrder)
    Button btnOrder;

    private RecyclerItemListener onItemClickListener;

    public ProductViewHolder(View itemView, RecyclerItemListener listener) {
        super(itemView);
        this.onItemClickListener = listener;
        // Fills every @BindView field from itemView; bind relies on this having run.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final int position, Product item, RecyclerItemListener listener, boolean isDistributor) {
        // When the name is empty, the TextView keeps its existing text, which in a reused row is
        // the previous product's name.
        if (!TextUtils.isEmpty(item.getName()))
            tvName.setText(item.getName());

        if (!TextUtils.isEmpty(String.valueOf(item.getPrice()))) {
            // A price of 0 shows the deal string; any other value is formatted as dong by
            // CommonUtils.formatMoneyDong.
            if (item.getPrice() == 0)
                tvPrice.setText(R.string.deal);
            else
                tvPrice.setText(CommonUtils.formatMoneyDong(item.getPrice(), App.getContext()));
        }

        if (!TextUtils.isEmpty(String.valueOf(item.getAverage_point())))
            tvAveragePoint.setText(String.format("%.1f", Double.valueOf(item.getAverage_point())));

        // The else branch clears the text so a reused row does not show the previous product's
        // distributor.
        if (!ObjectUtil.isNull(item.getDistributor()) && !ObjectUtil.isEmptyStr(item.getDistributor().getName()))
            tvDistributor.setText(item.getDistributor().getName());
        else
            tvDistributor.setText("");

        btnOrder.setVisibility(View.VISIBLE);
        // 98 goes through EUtils.convertDpToPixel and is rounded to an int, and that one value is
        // used for both width and height of the resize.
        int productSize = Math.round(EUtils.convertDpToPixel(98.0F, App.getContext()));
        // With no thumbnail, the full image is loaded directly; otherwise the thumbnail is tried
        // first and onError falls back to the full image.
        if (ObjectUtil.isEmptyStr(item.getThumb_src())) {
            Picasso.get()
                    .load("https://media.example/" + item.getImg_src())
                    .resize(productSize, productSize)
                    .placeholder(R.drawable.placeholder_gray)
                    .into(imgAvatarProduct);
        } else {
            Picasso.get()
                    .load("https://media.example/" + item.getThumb_src())
                    .resize(productSize, productSize)
                    .placeholder(R.drawable.placeholder_gray)
                    .into(imgAvatarProduct, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // Thumbnail failed to load: fall back to the full image
                        @Override
                        public void onError(Exception e) {
                            Picasso.get()
                                    .load("https://media.example/" + item.getImg_src())
                                    .resize(productSize, productSize)
                                    .placeholder(R.drawable.placeholder_gray)
                                    .into(imgAvatarProduct);
                        }
                    });
        }
        // The lambda captures the position passed to this bind call, so clicks report the index
        // from the row's last bind.
        btnOrder.setOnClickListener(v -> {
            listener.onItemSelected(position);
        });
    }
}
