/*
 * Adapts a caller-owned list of Product items to a RecyclerView. Each row is inflated from the
 * service_item layout into a ProductViewHolder that gets the click listener. Binding passes the
 * position, product, listener and distributor flag to the holder. The list is held by reference,
 * so the owner changes it and then calls notifyDataSetChanged.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    /**
     * Stored as given, not copied; getItemCount and onBindViewHolder read it live, so the caller's
     * additions and clears show after a notify call.
     */
    private final List<Product> productList;
    private RecyclerItemListener onItemClickListener;
    /**
     * Defaults to false; set after construction through setDistributor and forwarded to every
     * bind.
     */
    private boolean isDistributor = false;
    private Activity activity;

    public ProductAdapter(RecyclerItemListener onItemClickListener, List<Product> _productList) {
        this.onItemClickListener = onItemClickListener;
        this.productList = _productList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, parent, false);
        return new ProductViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bind(position, this.productList.get(position), this.onItemClickListener,isDistributor);
    }

    @Override
    public int getItemCount() {
        return this.productList.size();
    }

    public boolean isDistributor() {
        return isDistributor;
    }

    public void setDistributor(boolean distributor) {
        isDistributor = distributor;
    }
}
