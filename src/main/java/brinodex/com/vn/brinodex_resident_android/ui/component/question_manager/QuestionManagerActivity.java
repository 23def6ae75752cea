/*
 * Screen that lists questions and opens the detail screen for a tapped one. On every resume it
 * asks QuestionManagerPresenter for a list. The presenter chooses which list from the intent and
 * the user type, then hands the result back through displayQuestionList, which installs a fresh
 * adapter. A tap goes through the presenter's listener to navigateToQuestionDetail, which forwards
 * the EXTRA_IS_MY_QUESTION flag read during toolbar setup.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_detail.QuestionDetailActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;

public class QuestionManagerActivity extends BaseActivity implements QuestionManagerContract.View {

    @BindView(R.id.ic_toolbar_setting)
    @Nullable
    ImageView ic_toolbar_setting;
    @BindView(R.id.rvQuestion )
    @Nullable
    RecyclerView rvQuestion;

    @Inject
    QuestionManagerPresenter presenter;
    private boolean isMyQuestion = false;
    @Override
    public int getLayoutId() {
        return R.layout.question_manager_layout;
    }

    @Override
    protected void initializeDagger() {
        ((App)getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The injected presenter is also stored in the base class field, and getExtra hands the
        // presenter this activity so it can read the launching intent.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        presenter.getExtra(this);
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void showErrToast(int message) {
        CommonUtils.showAppToast(this, message);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        // Defaults to false when the extra is absent; in this class the value is used only when
        // opening the detail screen.
        isMyQuestion = getIntent().getBooleanExtra("EXTRA_IS_MY_QUESTION",false);
        showBackIcon(true);
        showAddQuestionIcon(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void displayQuestionList(List<Question> items) {
        // Closes the loading dialog opened by the presenter's fetch methods; on success this is
        // the call that dismisses it.
        dismissDialog();
        QuestionAdapter adapter = new QuestionAdapter(presenter.getRecyclerItemListener(), items, false);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        // rvQuestion is bound as optional and stays null if the layout lacks it, in which case the
        // list is not shown.
        if (rvQuestion == null) {
            return;
        }

        rvQuestion.setLayoutManager(manager);
        rvQuestion.setHasFixedSize(true);
        rvQuestion.setAdapter(adapter);

    }

    @Override
    public void navigateToQuestionDetail(Question item) {
        Intent questionDetail = new Intent(this, QuestionDetailActivity.class);
        // The id travels as its own extra and the whole item as a serializable under
        // PARAM_EXTRA_QUESTION; putExtras merges that bundle into the same intent.
        questionDetail.putExtra("question_id", item.getcId());
        questionDetail.putExtra("EXTRA_IS_MY_QUESTION", isMyQuestion);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_EXTRA_QUESTION", item);
        questionDetail.putExtras(bundle);
        startActivity(questionDetail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the detail screen fetches the list again.
        presenter.handleGetQuestion();
    }
}
