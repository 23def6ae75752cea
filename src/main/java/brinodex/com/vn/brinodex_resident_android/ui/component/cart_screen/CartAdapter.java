/*
 * Adapts the cart groups to the expandable list library. Each CartGroup becomes a header row
 * inflated from cart_title_item, and each of its products becomes a child row inflated from
 * cart_item. The RecyclerItemListener given at construction is passed to every child holder, which
 * uses it for remove and detail clicks. The header holder bound at flat position 0 is remembered
 * so that the activity can expand the first group when it chooses.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CartGroup;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class CartAdapter extends ExpandableRecyclerViewAdapter<TitleViewHolder, CartViewHolder> {
    private RecyclerItemListener onItemClickListener;
    /**
     * Holds the holder most recently bound at flat position 0. It is null until the first header
     * is bound, and RecyclerView may later recycle it.
     */
    private TitleViewHolder titleViewHolder;

    public CartAdapter(List<? extends ExpandableGroup> groups, RecyclerItemListener onItemClickListener) {
        super(groups);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public TitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_title_item, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public CartViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item, parent, false);
        return new CartViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindChildViewHolder(CartViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex is the position inside the group, not in the flat list. flatPosition counts
        // header and child rows together, so the first product of an expanded first group sits at
        // flat position 1.
        final Product product = ((CartGroup) group).getItems().get(childIndex);
        // bind writes the name only when it is non-empty, so this call is what overwrites a reused
        // row's old name, even with an empty one.
        holder.setProductName(product.getName());
        holder.bind(product, flatPosition, onItemClickListener);
    }

    @Override
    public void onBindGroupViewHolder(TitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        if (flatPosition == 0)
            titleViewHolder = holder;

        holder.setGroupTitle(group);
    }

    public void displayFirstGroup() {
        // A call before any header has been bound does nothing.
        if (ObjectUtil.isNull(titleViewHolder)) return;
        titleViewHolder.showAllProduct();
    }
}
