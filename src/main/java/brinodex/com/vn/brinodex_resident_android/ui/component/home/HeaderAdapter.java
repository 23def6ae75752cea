/*
 * RecyclerView adapter for a navigation menu that mixes header rows with clickable item rows.
 * getItemViewType picks the row type from each MenuNaviItem's isHeader flag, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills in the title and, for items, the icon.
 * Taps on item rows go to an optional listener with the item's id, the tapped view and the
 * position recorded when the row was bound. The constructor keeps the caller's list reference, so
 * later changes to that list must be followed by an adapter notify.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MenuNaviItem;

public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * There are two view types: headers use 0, and every other entry uses TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM   = 1;

    /**
     * The constructor argument replaces this empty list and must not be null, because getItemCount
     * and getItemViewType use it directly.
     */
    List<MenuNaviItem> menu = new ArrayList<>();

    /**
     * Optional: taps are ignored while this is null.
     */
    RecyclerItemClickListener listener;

    public interface RecyclerItemClickListener {
        /**
         * id comes from MenuNaviItem.getId(), and position is the adapter position saved when the
         * row was bound.
         */
        void onItemClick(int id, View view, int position);
    }

    public HeaderAdapter(List<MenuNaviItem> mMenu) {
        this.menu = mMenu;
    }

    public void setOnItemTouchListener(RecyclerItemClickListener mListener) {
        this.listener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView;
        // Any viewType other than TYPE_HEADER falls through to the item layout.
        if (viewType == TYPE_HEADER) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_header, parent, false);
            return new VHHeader(rootView);
        }

        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new VHItem(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuNaviItem item = getItem(position);

        // The holder class decides what gets bound: item rows get a title, icon and click handler,
        // while header rows get only a title.
        if (holder instanceof VHItem) {
            VHItem itemHolder = (VHItem) holder;
            itemHolder.title.setText(item.getTitle());
            // Only positive resource ids are applied; zero or negative clears the image view.
            if(item.getResIcon()>0){
                itemHolder.imgMenuIcon.setImageResource(item.getResIcon());
            } else {
                // Clearing matters because a recycled holder can still show the previous item's
                // icon.
                itemHolder.imgMenuIcon.setImageDrawable(null);
            }

            // The position is stored in the view's tag at bind time and read back on click; for
            // example, tapping the row bound at position 3 calls onItemClick(item.getId(), view,
            // 3).
            itemHolder.ll_header_menu_content.setTag(position);
            itemHolder.ll_header_menu_content.setOnClickListener(view -> {
                int pos = (int) view.getTag();
                // The listener is read when the tap happens, so a listener set after binding still
                // receives taps.
                if(listener != null)
                    listener.onItemClick(item.getId(), view, pos);
            });

        } else if (holder instanceof VHHeader) {
            VHHeader headerHolder = (VHHeader) holder;
            headerHolder.title.setText(item.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return menu.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [header "Account", item "Orders"] gives view types 0 and 1.
        if(menu.get(position).isHeader())
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private MenuNaviItem getItem(int position) {
        return menu.get(position);
    }

    /**
     * Holder for a header row; it holds only the title TextView.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        TextView title;

        public VHHeader(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tvContent);
        }
    }

    /**
     * Holder for an item row; the click listener is attached to ll_header_menu_content.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView  title;
        ImageView imgMenuIcon;
        LinearLayout  ll_header_menu_content;

        public VHItem(View itemView) {
            super(itemView);
            this.title      = itemView.findViewById(R.id.tvContent);
            this.imgMenuIcon = itemView.findViewById(R.id.imgMenuIcon);
            this.ll_header_menu_content = itemView.findViewById(R.id.ll_header_menu_content);
        }
    }
}
