/*
 * Pairs the question-list screen with its presenter: the view shows a list and opens one item,
 * while the presenter picks and runs one of three fetches.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface QuestionManagerContract {
  interface View extends BaseView {
    void displayQuestionList(List<Question> items);
    void navigateToQuestionDetail(Question item);
  }

  interface Presenter {
    void handleGetQuestion();
    void getMyQuestion();
    void getPMQuestion();
    void getPublicQuestion();
  }
}
