/*
 * Extends the recycler item listener with a callback that reports a row's position and its new
 * checked state.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public interface CheckedRecyclerItemListener extends RecyclerItemListener {
    void onCheckedItem(int position, boolean ischecked);
}
