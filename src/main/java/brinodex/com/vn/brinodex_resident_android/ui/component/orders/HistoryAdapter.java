/*
 * Shows a flat list of History items as rows built from the service_manager_item layout. Each
 * OrdersViewHolder draws its row and reports clicks to the shared RecyclerItemListener.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class HistoryAdapter extends RecyclerView.Adapter<OrdersViewHolder> {
    /**
     * The adapter holds the caller's list without copying it. The caller has to notify the adapter
     * after changing the list, or the row count and the data will no longer match.
     */
    private final List<History> historyList;
    private RecyclerItemListener onItemClickListener;
    private boolean isVisibleLinearStatus = false;


    public HistoryAdapter(RecyclerItemListener onItemClickListener, List<History> historyList, boolean isVisibleLinearStatus) {
        this.onItemClickListener = onItemClickListener;
        this.historyList = historyList;
        this.isVisibleLinearStatus = isVisibleLinearStatus;
    }

    /**
     * The flag is read only in onCreateViewHolder, so a change here affects new holders only.
     * Holders that already exist and are being recycled keep the value they were created with.
     */
    public void setVisibleLinearStatus(boolean visibleLinearStatus) {
        isVisibleLinearStatus = visibleLinearStatus;
    }

    @NonNull
    @Override
    public OrdersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_manager_item, viewGroup, false);
        return new OrdersViewHolder(view, onItemClickListener, isVisibleLinearStatus);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrdersViewHolder viewHolder, int i) {
        // Passes the adapter position as well as the item, so the holder can report which row was
        // clicked.
        viewHolder.bind(i, this.historyList.get(i), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return this.historyList.size();
    }
}
