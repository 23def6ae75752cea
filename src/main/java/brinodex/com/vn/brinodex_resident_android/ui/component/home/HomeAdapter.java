/*
 * Adapts a list of categories to a RecyclerView. Each row inflates the category_item layout into a
 * HomeViewHolder, and the holder's bind fills it with its position and category. The list is kept
 * by reference, so the item count and rows follow whatever the caller's list holds at the time.
 * Clicks go to the listener passed at construction.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class HomeAdapter extends RecyclerView.Adapter<HomeViewHolder> {

    private RecyclerItemListener onItemClickListener;
    private final List<Category> categoryList;

    public HomeAdapter(RecyclerItemListener onItemClickListener, List<Category> categoryList) {
        this.onItemClickListener = onItemClickListener;
        this.categoryList = categoryList;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new HomeViewHolder(viewItem, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The position is passed on because the holder uses it both for the alternating background
        // and for the click callback.
        holder.bind(position, categoryList.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }


}
