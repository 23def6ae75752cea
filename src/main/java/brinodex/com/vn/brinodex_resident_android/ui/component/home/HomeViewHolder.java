/*
 * Holds one category row. The constructor binds the row's views with ButterKnife, and bind fills
 * them for each position. bind sets the name, alternates the background color by position, loads
 * the category image at a fixed size, and routes row clicks to the listener with the position.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.engma.Utils.EUtils;
import com.squareup.picasso.Picasso;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class HomeViewHolder extends RecyclerView.ViewHolder {

    private RecyclerItemListener onItemClickListener;

    @BindView(R.id.tvItemName)
    TextView tvItemName;

    @BindView(R.id.imgAvatarCategory)
    ImageView imgAvatarCategory;

    @BindView(R.id.rlHomeItem)
    RelativeLayout rlHomeItem;

    @BindView(R.id.llBgCategory)
    RelativeLayout llBgCategory;

    public HomeViewHolder(View viewItem, RecyclerItemListener onItemClickListener) {
        super(viewItem);
        this.onItemClickListener = onItemClickListener;
        ButterKnife.bind(this, viewItem);
    }


    public void bind(int position, Category category, RecyclerItemListener onItemClickListener) {
        // An empty name clears whatever text the recycled view last showed.
        if (!TextUtils.isEmpty(category.getName())) {
            tvItemName.setText(category.getName());
        } else {
            tvItemName.setText("");
        }
        // Even positions get the orange color resource and odd ones the blue, so rows 0, 2 and 4
        // alternate with rows 1, 3 and 5.
        if (position % 2 == 0){
            llBgCategory.setBackgroundColor(llBgCategory.getContext().getResources().getColor(R.color.colorOrangeBrinodex));
        }else {
            llBgCategory.setBackgroundColor(llBgCategory.getContext().getResources().getColor(R.color.colorBlueBrinodex));
        }
        // Converts 50 dp to pixels and rounds the result, so the image is resized to a 50 dp
        // square whatever the screen density.
        int dp50 = Math.round(EUtils.convertDpToPixel(50, App.getContext()));
        // The category's image path is appended to a fixed base address, and the gray placeholder
        // shows until the load completes.
        Picasso.get().load("https://images.example/"+category.getImg_src())
                .resize(dp50, dp50)
                .placeholder(R.drawable.placeholder_gray)
                .into(imgAvatarCategory);
        // The lambda captures the position passed to bind, so a click reports the position the row
        // had when it was last bound.
        rlHomeItem.setOnClickListener(v -> onItemClickListener.onItemSelected(position));
    }

}
