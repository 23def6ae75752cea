/*
 * Adapts cart groups for an expandable RecyclerView: group rows inflate cart_title_item into a
 * TitleViewHolder, and product rows inflate cart_item into a CartViewHolder. The listener given at
 * construction goes to every child holder, both when it is created and on each bind, so remove and
 * detail clicks reach the same callbacks. The header holder bound at flat position 0 is
 * remembered, so displayFirstGroup can later toggle the first group by clicking its row.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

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

public class CartConfirmAdapter extends ExpandableRecyclerViewAdapter<TitleViewHolder, CartViewHolder> {
    private TitleViewHolder titleViewHolder;
    private RecyclerItemListener onItemClickListener;

    public CartConfirmAdapter(List<? extends ExpandableGroup> groups, RecyclerItemListener onItemClickListener) {
        super(groups);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public TitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_title_item, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public CartViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_item, parent, false);
        return new CartViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindChildViewHolder(CartViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The group must be a CartGroup, and childIndex indexes into its items list.
        final Product product = ((CartGroup) group).getItems().get(childIndex);
        holder.setProductName(product.getName());
        // bind also sets the name, but only when it is non-empty, together with the price,
        // quantity, distributor, image and both click handlers.
        holder.bind(product, flatPosition, onItemClickListener);
    }

    @Override
    public void onBindGroupViewHolder(TitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Only the header at flat position 0 is kept; a recycled holder that is rebound there
        // replaces the stored one.
        if (flatPosition == 0) {
            this.titleViewHolder = holder;
        }
        holder.setGroupTitle(group);
    }

    public void displayFirstGroup(){
        // Does nothing until a header has been bound at position 0 at least once.
        if(ObjectUtil.isNull(titleViewHolder)) return;
        titleViewHolder.showAllProduct();
    }
}
