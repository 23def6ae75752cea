/*
 * Fills one distributor row with the name, work time, average point and avatar image, and wires
 * the order button to report the row's position. The constructor binds the view fields with
 * ButterKnife.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Distributor;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class DistributorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvWorkTime)
    TextView tvWorkTime;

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


    public DistributorViewHolder(View itemView, RecyclerItemListener listener) {
        super(itemView);
        onItemClickListener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position, Distributor distributor, RecyclerItemListener listener) {

        // Text is set only when it is non-empty; otherwise the view keeps whatever text it already
        // had.
        if (!TextUtils.isEmpty(distributor.getName())) {
            tvName.setText(distributor.getName());
        }

        if (!TextUtils.isEmpty(String.valueOf(distributor.getPoint()))) {
            // Defaults to "0". A point that doesn't parse as a float lands in the empty catch and
            // keeps that default. A point of "4" shows with one decimal as 4.0, using the default
            // locale's decimal separator.
            String pointStr = "0";
            try {
                if (!ObjectUtil.isEmptyStr(distributor.getPoint()))
                    pointStr = String.format("%.1f", Float.valueOf(distributor.getPoint()));
            } catch (Exception e) {
            }
            tvAveragePoint.setText(pointStr);
        }
        if (!TextUtils.isEmpty(distributor.getWorking_time())) {
            tvWorkTime.setText(distributor.getWorking_time());
        }

        // The image path is appended to a fixed base address. The gray placeholder shows while
        // Picasso loads the image.
        Picasso.get().load("https://images.example/" + distributor.getImg_src())
                .placeholder(R.drawable.placeholder_gray)
                .into(imgAvatarProduct);

        // Uses the listener passed to bind and the position captured at bind time; the presenter
        // maps that position to a distributor id.
        btnOrder.setOnClickListener(view -> {
            listener.onItemSelected(position);
        });
    }
}
