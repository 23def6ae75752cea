/*
 * Renders a cart group's header row, showing its title and an arrow that rotates when the
 * expandable list expands or collapses the group. showAllProduct clicks the row, which lets the
 * library's own group click handling toggle the group, so calling it on an expanded group
 * collapses it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CartGroup;

public class TitleViewHolder extends GroupViewHolder {
    private TextView groupName;
    private ImageView arrow;
    private View view;
    public TitleViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
        groupName = itemView.findViewById(R.id.list_item_genre_name);
        arrow = itemView.findViewById(R.id.list_item_genre_arrow);
    }

    public void setGroupTitle(ExpandableGroup group) {
        // A group that is not a CartGroup leaves the title unchanged.
        if (group instanceof CartGroup) {
            groupName.setText(group.getTitle());
        }
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    private void animateExpand() {
        // Rotates from 360 to 180 degrees about the arrow's center, a half turn over 300 ms, and
        // fillAfter keeps the arrow at 180 afterwards.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    public void showAllProduct(){
        // performClick fires the row's click listener as if the user had tapped the header.
        view.performClick();
    }
}
