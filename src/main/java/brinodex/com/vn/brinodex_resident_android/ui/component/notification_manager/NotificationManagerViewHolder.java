/*
 * RecyclerView row for one notification: the constructor caches the three text views once, and
 * bind refills them for each item as rows are recycled.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

/**
 * One notification row: title (bold while unread), text and date. A tap reports the row position.
 */
public class NotificationManagerViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvDate;

    public NotificationManagerViewHolder(View itemView, RecyclerItemListener onItemClickListener) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvContent = itemView.findViewById(R.id.tvContent);
        tvDate = itemView.findViewById(R.id.tvDate);
    }

    public void bind(int position, Notification item, RecyclerItemListener onItemClickListener) {
        tvTitle.setText(item.getTitle());
        // Both styles are set explicitly, so a recycled row that last showed an unread item does
        // not stay bold.
        tvTitle.setTypeface(null, item.isIs_read() ? Typeface.NORMAL : Typeface.BOLD);
        tvContent.setText(item.getDesc());
        // Server timestamps in the yyyy-MM-dd'T'HH:mm:ss pattern are shown as day-month-year with
        // minutes, and a missing timestamp blanks the field instead of keeping a recycled row's
        // date.
        tvDate.setText(item.getCreated_at() == null ? "" : TimeUtils.convertDateTime(item.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm"));
        // The listener is replaced on every bind and reports the position passed to that bind.
        itemView.setOnClickListener(view -> onItemClickListener.onItemSelected(position));
    }
}
