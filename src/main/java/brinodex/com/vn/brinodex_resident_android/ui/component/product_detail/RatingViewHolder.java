/*
 * Fills one rating row with the user's name, the comment, the reformatted creation time, the
 * score, and the user's avatar loaded with Picasso. The constructor binds the view fields through
 * ButterKnife, and bind then writes one rating into them.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProduct;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

public class RatingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAveragePoint)
    TextView tvRateNum;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    private RecyclerItemListener onItemClickListener;

    public RatingViewHolder(View view, RecyclerItemListener recyclerItemListener) {
        super(view);
        onItemClickListener = recyclerItemListener;
        // ButterKnife fills the @BindView fields from the row view, which bind relies on.
        ButterKnife.bind(this, view);
    }

    public void bind(final int position, RatingProduct ratingProduct, RecyclerItemListener listener){
        // A text missing from the rating is cleared, so a recycled row keeps none of the last one.
        if(!ObjectUtil.isNull(ratingProduct.getUser()) && !TextUtils.isEmpty(ratingProduct.getUser().getName())){
            tvUserName.setText(ratingProduct.getUser().getName());
        } else {
            tvUserName.setText("");
        }

        if(!TextUtils.isEmpty(ratingProduct.getDesc())){
            tvComment.setText(ratingProduct.getDesc());
        } else {
            tvComment.setText("");
        }

        if(!TextUtils.isEmpty(ratingProduct.getCreated_at())){
            // The stored text is parsed as year-month-day, a literal T, then hour:minute:second.
            // It is written as day-month-year hour:minute, so the seconds are dropped.
            String strDate = TimeUtils.convertDateTime(ratingProduct.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm");
            tvDate.setText(strDate);
        } else {
            tvDate.setText("");
        }


        if(!TextUtils.isEmpty(String.valueOf(ratingProduct.getScore()))){
            // Unlike the other texts, the score view is only ever set here, never cleared.
            tvRateNum.setText(String.valueOf(ratingProduct.getScore()));
        }

        User user = ratingProduct.getUser();
        // With no user, the avatar view is not touched at all.
        if(!ObjectUtil.isNull(user)){
            if(ObjectUtil.isEmptyStr(ratingProduct.getUser().getImg_src())){
                // An empty image source shows the gray placeholder drawable instead of a network
                // image.
                Picasso.get().load(R.drawable.placeholder_gray).into(imgAvatar);
            }
            else{
                Picasso.get().load(user.getAvatar()).into(imgAvatar);
            }
        }
    }
}
