/*
 * Shows distributor rows from a list it holds by reference and never copies. The owning activity
 * changes that list and then calls notifyDataSetChanged. Each row inflates distributor_item and
 * receives the click listener, along with its position when bound.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Distributor;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class DistributorAdapter extends RecyclerView.Adapter<DistributorViewHolder> {

    /**
     * The same object as the activity's distributorList. getItemCount reads its current size, so
     * it changes without a new adapter.
     */
    private final List<Distributor> distributorList;

    private RecyclerItemListener onItemClickListener;

    public DistributorAdapter(RecyclerItemListener onItemClickListener, List<Distributor> distributorList) {
        this.onItemClickListener = onItemClickListener;
        this.distributorList = distributorList;

    }

    @NonNull
    @Override
    public DistributorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View serviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.distributor_item, parent, false);

        return new DistributorViewHolder(serviceView, onItemClickListener);

    }

    @Override
    public void onBindViewHolder(@NonNull DistributorViewHolder holder, int position) {
        Distributor distributor = distributorList.get(position);
        // The listener is passed again at bind time, together with the row position.
        holder.bind(position, distributor, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return this.distributorList.size();
    }
}
