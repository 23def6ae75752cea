/*
 * Shows a list of Question items in a RecyclerView, one question_item row per entry. Each row is a
 * QuestionViewHolder that gets the click listener and the add-question flag when it is created,
 * and the item with its position each time it is bound.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> {
  private RecyclerItemListener onItemClickListener;
  /**
   * Held by reference, not copied, so the row count and the bound items follow whatever this list
   * holds.
   */
  private final List<Question> questionItems;
  private boolean isAddQuestion = false;
  public QuestionAdapter(RecyclerItemListener onItemClickListener,@NonNull List<Question> questionItems, boolean isAddQuestion) {
    this.onItemClickListener = onItemClickListener;
    this.questionItems = questionItems;
    this.isAddQuestion = isAddQuestion;
  }

  @Override
  @NonNull
  public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item, parent,
        false);
    return new QuestionViewHolder(view, onItemClickListener, isAddQuestion);
  }

  @Override public void onBindViewHolder(@NonNull QuestionViewHolder holder,
      int position) {
    holder.bind(position, questionItems.get(position), onItemClickListener);
  }

  @Override
  public int getItemCount() {
    return questionItems.size();
  }
}
