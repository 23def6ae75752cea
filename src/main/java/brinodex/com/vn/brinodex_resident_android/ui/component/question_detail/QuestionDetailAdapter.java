/*
 * RecyclerView adapter that shows one answer per row. Each row uses the question_item layout and a
 * QuestionDetailViewHolder. The same checked-item listener goes to every holder both when it is
 * created and when it is bound. Each bind also passes the row's position and the shared checkbox
 * flag. The adapter keeps the list passed to its constructor as is and counts its rows from that
 * list.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Answer;

public class QuestionDetailAdapter extends RecyclerView.Adapter<QuestionDetailViewHolder> {

    /**
     * Shared by every row; receives item and checkbox events.
     */
    private CheckedRecyclerItemListener onItemClickListener;
    /**
     * The list given by the caller, not a copy, so changes to it show up on the next bind.
     */
    private final List<Answer> answerList;
    /**
     * Read on every bind, so changing it affects all rows once they are redrawn.
     */
    private boolean isShowCheckBox = false;

   public QuestionDetailAdapter(CheckedRecyclerItemListener onItemClickListener, List<Answer> answerList){
        this.onItemClickListener = onItemClickListener;
        this.answerList = answerList;
    }

    @Override
    public QuestionDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item, parent, false);
        return new QuestionDetailViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(QuestionDetailViewHolder holder, int position) {
        // Each bind hands the holder its position, its answer, the listener and the current
        // checkbox mode.
        holder.bind(position, answerList.get(position), onItemClickListener, isShowCheckBox);
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    public boolean isShowCheckBox() {
        return isShowCheckBox;
    }

    /**
     * Only stores the flag; the caller has to call notifyDataSetChanged, as displayCheckBox does.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }
}
