/*
 * Shows History items grouped under title rows in an expandable list. It uses the group and child
 * callbacks of the expandable adapter. The groups must be HistoryGroup instances, because children
 * are read through that type. The holder that is bound at flat position zero is remembered, so
 * that displayFirstGroup can later expand the first group.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.HistoryGroup;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class HistoryGroupAdapter extends ExpandableRecyclerViewAdapter<TitleViewHolder, HistoryViewHolder> {
    private RecyclerItemListener onItemClickListener;
    private Context context;
    /**
     * Set only when something is bound at flat position zero. It stays null until the first group
     * row has been bound.
     */
    private TitleViewHolder titleViewHolder;
    /**
     * Handed to each child holder when it is created. Unlike the adapter in HistoryAdapter, there
     * is no setter, so the value is fixed for the adapter's whole life.
     */
    private boolean isVisible = false;

    public HistoryGroupAdapter(List<? extends ExpandableGroup> groups,
                               RecyclerItemListener onItemClickListener,
                               Context context,boolean isVisible) {
        super(groups);
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        this.isVisible = isVisible;
    }

    @Override
    public TitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_title_item, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public HistoryViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_content_item, parent, false);
        return new HistoryViewHolder(view, onItemClickListener, context,isVisible);
    }

    @Override
    public void onBindChildViewHolder(HistoryViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Fails with ClassCastException if a group is not a HistoryGroup. childIndex is the item's
        // index inside its group, not the flat list position that is passed to bind.
        final History history = ((HistoryGroup) group).getItems().get(childIndex);
        holder.bind(history, flatPosition, onItemClickListener);
    }

    @Override
    public void onBindGroupViewHolder(TitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Remember the first group's holder so it can be expanded later
        if (flatPosition == 0) {
            // Position zero in the flat list is always the first group's title row, since the list
            // starts with a group row.
            titleViewHolder = holder;
        }
        holder.setGroupTitle(group);
    }

    /**
     * Calling this before the first bind does nothing. It has to be called after the list has laid
     * out its first row, or the request is silently lost.
     */
    public void displayFirstGroup() {
        if (ObjectUtil.isNull(titleViewHolder))
            return;
        // The stored holder may by now be showing another group if it was recycled after
        // scrolling. It is replaced only when position zero is bound again.
        titleViewHolder.showHistoryDetail();
    }
}
