package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import android.view.View;

/**
 * Header row of a cart group: the same row as the confirm screen's.
 */
public class TitleViewHolder extends brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen.TitleViewHolder {
    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
