/*
 * The view and presenter contract for the question detail screen. The presenter loads, pages, adds
 * and publishes answers. It reports back to the view through displayAnswerList or
 * displayQuestionList, and asks the view to open the playback or image-preview screens.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import java.io.File;
import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Answer;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface  QuestionDetailContract {

    interface View extends BaseView {

        void displayAnswerList(List<Answer> answerList, boolean isPublicAll);

        void displayQuestionList(List<Question> questionList);

        void navigateToPlayback(String reviewImageUrl);

        void navigateToPreviewImage(String imageUrl);
    }
    interface Presenter {
        void displayAnswerList();

        /**
         * numberItems is the count of answers already loaded.
         */
        void loadMoreAnswerList(String questionId, int numberItems);

        void displayAnswerList(String questionId);

        void addNewAnswer(String newAnswer);

        /**
         * The activity passes the image under the "file" key, with answerSize as its current
         * answer count.
         */
        void addNewImageAnswer(Map<String,File> paramsUploadImage, int answerSize);

        void publicAnswer(String answerId, List<Integer> answerIdList);

        /**
         * The activity uses the first answer's cId as questionId and sends the full answer list
         * with it.
         */
        void publicQuestion(String questionId, List<Answer> answerList);

        void sendRequestGetQuestionDetail(String questionId);
    }
}
