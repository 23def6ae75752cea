/*
 * Adapts the menu item list to list rows, reusing row views through a ViewHolder stored in each
 * view's tag. Each row gets the height the activity computed, raised to a minimum dimension. Rows
 * also get orange and blue backgrounds alternating by position, the item's title and its icon.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.building_service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MenuNaviItem;

public class BuildingServiceAdapter extends ArrayAdapter<MenuNaviItem> {
    private Context context;
    private List<MenuNaviItem> menuNaviItems;
    /**
     * Row height in pixels from the caller; values not above the minimum dimension fall back to
     * that minimum.
     */
    private int itemHeight = 0;

    public class ViewHolder {
        TextView tvName;
        ImageView imgService;
        LinearLayout llBgCategory,llContent;
    }

    public BuildingServiceAdapter(@NonNull Context context, List<MenuNaviItem> menuNaviItems,int itemHeight) {
        super(context, R.layout.item_buiding_service, menuNaviItems);
        // Keeps the caller's own list, so later changes to it show up when the adapter is
        // notified.
        this.menuNaviItems = menuNaviItems;
        this.context = context;
        this.itemHeight=itemHeight;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once; recycled rows get them
        // back from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buiding_service, parent, false);

            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tvItemName);
            holder.imgService = convertView.findViewById(R.id.imgAvatarCategory);
            holder.llBgCategory=convertView.findViewById(R.id.llBgCategory);
            holder.llContent=convertView.findViewById(R.id.llContent);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MenuNaviItem item = menuNaviItems.get(position);

        // Use the computed item height unless it is smaller than the minimum dimension
        if(itemHeight>Math.round(context.getResources().getDimension(R.dimen.size_height_building_item)) ) {
            // For example, with a minimum of 150 pixels, a computed 200 is used, while 120 or
            // exactly 150 gives 150. The height is set on every bind.
            ViewGroup.LayoutParams params = holder.llContent.getLayoutParams();
            params.height = itemHeight;
            holder.llContent.setLayoutParams(params);
        }else{
            ViewGroup.LayoutParams params = holder.llContent.getLayoutParams();
            params.height = Math.round(context.getResources().getDimension(R.dimen.size_height_building_item));
            holder.llContent.setLayoutParams(params);

        }

        // Even positions are orange and odd ones blue, so the first entry is orange. The color is
        // set on every bind because recycled rows keep their old color.
        if(position%2==0){
            holder.llBgCategory.setBackgroundColor(context.getResources().getColor(R.color.colorOrangeBrinodex));

        }else{
            holder.llBgCategory.setBackgroundColor(context.getResources().getColor(R.color.colorBlueBrinodex));
        }
        holder.tvName.setText(item.getTitle());
        // Only positive resource ids are applied; otherwise the image view is cleared.
        if (item.getResIcon() > 0)
            holder.imgService.setImageResource(item.getResIcon());
        else
            holder.imgService.setImageDrawable(null);

        return convertView;
    }
}
