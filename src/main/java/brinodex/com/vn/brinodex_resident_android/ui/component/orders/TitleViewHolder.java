/*
 * Binds one group header row of an expandable list: setGroupTitle copies a HistoryGroup's title
 * and total price into the row's two text views, and showHistoryDetail fires the row's click from
 * code.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.view.View;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.HistoryGroup;

public class TitleViewHolder extends GroupViewHolder {
    private TextView tvHistoryCode;
    private TextView tvTotalPrice;

    private View view;
    public TitleViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        tvHistoryCode = itemView.findViewById(R.id.tvHistoryCode);
        tvTotalPrice = itemView.findViewById(R.id.tvTotal);
    }

    public void setGroupTitle(ExpandableGroup group) {
       // A group of any other type leaves both text views showing whatever they held before.
       if (group instanceof HistoryGroup) {
            tvHistoryCode.setText(((HistoryGroup) group).getTitle());
            tvTotalPrice.setText(((HistoryGroup) group).getTotal_price());
        }
    }

    @Override
    public void expand() {
    }

    @Override
    public void collapse() {
    }

    /**
     * Calls performClick on the stored itemView, so whatever click listener that view holds runs
     * as if the row were tapped.
     */
    public void showHistoryDetail(){
        view.performClick();
    }
}
