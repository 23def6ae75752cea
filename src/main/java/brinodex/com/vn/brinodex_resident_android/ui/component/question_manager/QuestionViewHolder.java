/*
 * Renders one question row: author name, creation time, avatar, and either the question text or
 * its image. A tap on the row is forwarded to the listener with the row's position. Views are
 * bound with ButterKnife in the constructor, where the image target size is also computed once
 * from the screen width.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.engma.Utils.EUtils;
import com.squareup.picasso.Picasso;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

public class QuestionViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tvUserName)
  TextView tvUserName;
  @BindView(R.id.tvDate)
  TextView tvDate;
  @BindView(R.id.tvDetailMore)
  TextView tvDetailMore;
  @BindView(R.id.tvQuestion)
  TextView tvQuestion;
  @BindView(R.id.imgAvatar)
  ImageView imgAvatar;
  @BindView(R.id.imgAnswer)
  ImageView imgAnswer;
  @BindView(R.id.rlQuestionItem)
  RelativeLayout rlQuestionItem;
  private RecyclerItemListener onItemClickListener;
  /**
   * Fixed for the life of the holder; when true, bind hides tvDetailMore.
   */
  private boolean isAddQuestion = false;
  /**
   * Starting values only; the constructor overwrites both before any bind.
   */
  int imageWidth = 1600;
  int imageHeight = 900;
  public QuestionViewHolder(View itemView, RecyclerItemListener onItemClickListener, boolean isAddQuestion) {
    super(itemView);
    this.onItemClickListener = onItemClickListener;
    this.isAddQuestion = isAddQuestion;
    ButterKnife.bind(this, itemView);
    // 16:9 image sized to the screen width
    imageWidth = EUtils.getScreenWidth(itemView.getContext());
    // Integer division rounds down; for example, a 1080 px wide screen gives 1080*9/16 = 607 px.
    imageHeight = (imageWidth*9)/16;
  }

  public void bind(int position, Question item, RecyclerItemListener onItemClickListener) {
    if (isAddQuestion){
      this.tvDetailMore.setVisibility(View.GONE);
    }
    // Name and date are set only when present. Otherwise the text view is cleared.
    if (!ObjectUtil.isNull(item.getCreated_by()) && !TextUtils.isEmpty(item.getCreated_by().getName())) {
      tvUserName.setText(item.getCreated_by().getName());
    } else {
      tvUserName.setText("");
    }
    if (!TextUtils.isEmpty(item.getCreated_at())) {
      // Converts between the two patterns given; when there is no date the field is cleared, so a
      // recycled row does not keep the previous one.
      String date = TimeUtils.convertDateTime(item.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm");
      tvDate.setText(date);
    } else {
      tvDate.setText("");
    }
    // Without an avatar URL the placeholder itself is loaded, which replaces any avatar left over
    // from a recycled row.
    if (item.getCreated_by() != null && !TextUtils.isEmpty(item.getCreated_by().getAvatar())){
      Picasso.get().load(item.getCreated_by().getAvatar()).placeholder(R.drawable.placeholder_gray).into(imgAvatar);
    }else{
      Picasso.get().load(R.drawable.placeholder_gray).into(imgAvatar);
    }
    // Text and image are exclusive. A question with content shows only its text, otherwise only
    // the image from getImgSrc, center-cropped and resized to the screen-width 16:9 size.
    if (!ObjectUtil.isNull(item.getContent()) && !TextUtils.isEmpty(item.getContent())) {
      imgAnswer.setVisibility(View.GONE);
      tvQuestion.setVisibility(View.VISIBLE);
      tvQuestion.setText(item.getContent());
    }
    else {
      tvQuestion.setVisibility(View.GONE);
      imgAnswer.setVisibility(View.VISIBLE);
      Glide.with(imgAnswer.getContext())
          .load(item.getImgSrc())
          .centerCrop()
          .override(imageWidth,imageHeight)
          .placeholder(R.drawable.placeholder_gray)
          .into(imgAnswer);
    }

    // Uses the listener passed to bind, not the one kept from the constructor, and the position
    // given at bind time.
    rlQuestionItem.setOnClickListener(view -> onItemClickListener.onItemSelected(position));
  }

}
