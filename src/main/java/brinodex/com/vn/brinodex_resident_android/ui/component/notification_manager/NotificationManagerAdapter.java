/*
 * A RecyclerView adapter over a notification list that it shares with its caller. It does not copy
 * the list, so changes show up only after the caller calls a notify method. Each row is inflated
 * from notification_item. The view holder gets the click listener when it is created, and again at
 * bind time along with the row position.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class NotificationManagerAdapter extends RecyclerView.Adapter<NotificationManagerViewHolder> {

    private final List<Notification> notificationItems;
    private RecyclerItemListener onItemClickListener;

    public NotificationManagerAdapter(RecyclerItemListener onItemClickListener, List<Notification> notificationItems) {
        this.onItemClickListener = onItemClickListener;
        this.notificationItems = notificationItems;
    }

    @Override
    public NotificationManagerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_item, viewGroup, false);
        return new NotificationManagerViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(NotificationManagerViewHolder viewHolder, int i) {
        // Row i maps to list index i, and that same index is handed to bind, which is the position
        // onItemSelected later uses.
        Notification notification = notificationItems.get(i);
        viewHolder.bind(i, notification, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on every call, so clearing it before notifying
        // gives an empty screen.
        return notificationItems.size();
    }
}
