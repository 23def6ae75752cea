/*
 * Item events a list raises: a plain position selection, and select, remove, accept or finish
 * actions on product or history entries.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base.listeners;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;

public interface RecyclerItemListener {
    void onItemSelected(int pos);

    void onItemProductChildSelected(Product product);

    void onItemProductChildRemove(Product product);

    void onItemHistoryChildSelected(History history);

    void onItemHistoryChildRemoved(History history);

    void onItemAccept(History history);

    void onItemRemove(History history);

    void onItemFinish(History history);
}
