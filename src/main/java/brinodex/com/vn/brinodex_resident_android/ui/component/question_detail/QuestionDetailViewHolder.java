/*
 * Renders one row of the question detail list: the author name, date and avatar, either the text
 * content or an image, and an optional publish checkbox. Views are bound in the constructor, where
 * the image size is also fixed once per holder. Every bind call resets what a recycled row may
 * still show, then rewires the checkbox and image taps. Those taps report the row position to the
 * listener passed to bind.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.engma.Utils.EUtils;
import com.squareup.picasso.Picasso;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Answer;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.utils.L;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

public class QuestionDetailViewHolder extends RecyclerView.ViewHolder {
    private RecyclerItemListener onItemClickListener;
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
    @BindView(R.id.cbPublish)
    CheckBox cbPublish;
    @BindView(R.id.imgAnswer)
    ImageView imgAnswer;
    /**
     * Placeholder values that the constructor replaces with the screen size.
     */
    int imageWidth = 1600;
    int imageHeight = 900;
    public QuestionDetailViewHolder(View itemView, RecyclerItemListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        ButterKnife.bind(this, itemView);
        // Image answers are shown full screen width in a 16:9 frame
        imageWidth = EUtils.getScreenWidth(itemView.getContext());
        // Integer division truncates the height; for example, a 1080-pixel-wide screen gives 1080
        // * 9 / 16 = 607.
        imageHeight = imageWidth * 9 /16;
    }

    /**
     * A null answer leaves the row as it was. A missing name or date is cleared, so a recycled row
     * keeps none of the last answer's.
     */
    public void bind(final int position, Answer answer, final CheckedRecyclerItemListener recyclerItemListener, boolean showPublish) {
        if(answer == null) {
            return;
        }

        if(!ObjectUtil.isNull(answer.getCreated_by()) && !TextUtils.isEmpty(answer.getCreated_by().getName())) {
            tvUserName.setText(answer.getCreated_by().getName());
        } else {
            tvUserName.setText("");
        }
        // Non-empty content makes a text row, and anything else is treated as an image row. Each
        // branch hides the other view so that a recycled row never shows both.
        if(!ObjectUtil.isNull(answer.getContent()) && !TextUtils.isEmpty(answer.getContent())) {
            imgAnswer.setVisibility(View.GONE);
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(answer.getContent());
        } else {
            tvQuestion.setVisibility(View.GONE);
            imgAnswer.setVisibility(View.VISIBLE);

            L.eLog("Answer", answer.getImg_src());

            // Fixing the decoded size to the 16:9 frame with centerCrop fills the slot regardless
            // of the source image's proportions.
            Glide.with(imgAnswer.getContext())
                    .load(answer.getImg_src())
                    .centerCrop()
                    .override(imageWidth, imageHeight)
                    .placeholder(R.drawable.placeholder_gray)
                    .into(imgAnswer);
        }
        if(!ObjectUtil.isNull(answer.getCreated_at()) && !TextUtils.isEmpty(answer.getCreated_at())) {
            // Reformats the server timestamp from the first pattern into the day-first display
            // pattern.
            String time = TimeUtils.convertDateTime(answer.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm");
            tvDate.setText(time);
        } else {
            tvDate.setText("");
        }
        // Both are hidden first because a recycled row may have shown the checkbox for a different
        // position.
        tvDetailMore.setVisibility(View.GONE);
        cbPublish.setVisibility(View.GONE);
        // The question itself (position 0) never gets a publish checkbox
        if(showPublish) {
            if(position != 0) {
                cbPublish.setVisibility(View.VISIBLE);
            }
        }
        // Without an author or avatar URL, the placeholder is loaded explicitly so the previous
        // row's avatar does not remain.
        if(answer.getCreated_by() == null || TextUtils.isEmpty(answer.getCreated_by().getAvatar())) {
            Picasso.get().load(R.drawable.placeholder_gray).into(imgAvatar);
        } else {
            Picasso.get().load(answer.getCreated_by().getAvatar()).placeholder(R.drawable.placeholder_gray).into(imgAvatar);
        }

        // The listener is set again on every bind so the captured position matches the row's
        // current position. The click fires after the checkbox toggles, so isChecked reads the new
        // state.
        cbPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v instanceof CheckBox) {
                    CheckBox cb = (CheckBox) v;
                    boolean isChecked = cb.isChecked();
                    recyclerItemListener.onCheckedItem(position, isChecked);
                }
            }
        });

        imgAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter maps this position through its filtered list of shown answers
                // before opening playback.
                recyclerItemListener.onItemSelected(position);
            }
        });
    }
}
