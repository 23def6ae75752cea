/*
 * Pairs the add-question presenter and screen: the presenter takes form fields or image files
 * keyed by name, and the screen receives the refreshed question list, a finish request or
 * image-upload success.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.add_question;

import java.io.File;
import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface AddQuestionContract {
    interface Presenter {
        void addNewQuestion(Map<String, String> items);

        void addNewImageQuestion(Map<String, File> imgs);
    }

    interface View extends BaseView{
        void displayQuestionList(List<Question> items);

        void navigateToQuestionDetail(String questionId);

        void finishView();

        void addNewImageQuestionSuccessful();
    }
}
