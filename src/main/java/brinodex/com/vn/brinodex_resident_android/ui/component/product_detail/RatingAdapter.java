/*
 * Shows a list of ratings in a RecyclerView. It inflates evaluate_item for each row and binds the
 * rating at that position through RatingViewHolder, passing the same item listener to every row.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProduct;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class RatingAdapter extends RecyclerView.Adapter<RatingViewHolder> {
    private RecyclerItemListener onItemClickListener;
    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is told
     * to refresh.
     */
    private final List<RatingProduct> ratingProducts;

    public RatingAdapter(RecyclerItemListener onItemClickListener, List<RatingProduct> ratingProducts) {
        this.onItemClickListener = onItemClickListener;
        this.ratingProducts = ratingProducts;
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        return new RatingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_item, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        holder.bind(position, ratingProducts.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list would throw here.
        return ratingProducts.size();
    }
}
