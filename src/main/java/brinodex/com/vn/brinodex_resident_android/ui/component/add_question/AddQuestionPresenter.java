/*
 * Loads and shows questions for the question screens, and sends new text and image questions
 * through the use case. Each fetch replaces questionItems with the server's list and passes it to
 * the attached view. The recycler listener maps a tapped position back into that same list to open
 * a question's detail, so the shown list and questionItems have to stay in step. Adding a text
 * question appends the returned question and finishes the view; adding images sends the files with
 * the current user's building id. Every callback reports through getView().
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.add_question;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.QuestionModel;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class AddQuestionPresenter extends Presenter<AddQuestionContract.View> implements AddQuestionContract.Presenter {

    private BrinodexUseCase useCase;
    /**
     * Last list handed to the view. Each fetch replaces it, addNewQuestion appends to it, and item
     * taps index into it by position.
     */
    private List<Question> questionItems = new ArrayList<>();

    @Inject
    public AddQuestionPresenter(BrinodexUseCase useCase) {
        super(useCase);
        // Kept in a field as well as handed to the base class, so the methods below can call it
        // directly.
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);

    }

    @Override
    public void getExtra(Activity activity) {

    }

    public void getPublicQuestion() {
        // Cleared before the request; the success callback replaces it with the server's list.
        questionItems = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        // Asks for the first page only: offset 0 with at most 20 questions.
        params.put("limit", "20");
        params.put("offset", "0");

        useCase.get_public_question(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // The response is cast to QuestionModel and its list is displayed before the
                // status is checked, so the list is shown even when an error toast follows.
                questionItems = ((QuestionModel) respond).getQuestionList();
                getView().displayQuestionList(questionItems);
                // The toast needs both a status other than 200 and a message other than "OK"; for
                // example, status 500 with message "OK" shows no toast.
                if (respond.getStatus() != 200 && !respond.getMessage().equals("OK")) {
                    getView().showErrToast(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showErrToast(e.getMessage());
            }
        });
    }

    public void getMyQuestion() {
        questionItems = new ArrayList<>();

        // Sent with no parameters, unlike the public query, which pages by 20.
        HashMap<String, String> params = new HashMap<>();

        useCase.get_my_questions(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                questionItems = ((QuestionModel) respond).getQuestionList();
                getView().displayQuestionList(questionItems);
            }

            @Override
            public void onFail(Throwable e) {
                // A failure here shows a fixed server error string rather than the exception
                // message that the public fetch shows.
                getView().showErrToast(R.string.err_server);
            }
        });
    }


    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    /**
     * Only item selection is handled on this screen; the history and product callbacks of the
     * shared listener interface do nothing here.
     */
    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
        @Override
        public void onItemSelected(int position) {
            // position indexes questionItems directly, so this relies on the adapter showing that
            // same list in the same order.
            getView().navigateToQuestionDetail(questionItems.get(position).getcId());
        }

        @Override
        public void onItemRemove(History history) {

        }

        @Override
        public void onItemAccept(History history) {

        }

        @Override
        public void onItemFinish(History history) {

        }

        @Override
        public void onItemHistoryChildSelected(History history) {

        }

        @Override
        public void onItemHistoryChildRemoved(History history) {

        }

        @Override
        public void onItemProductChildSelected(Product product) {

        }

        @Override
        public void onItemProductChildRemove(Product product) {

        }
    };

    @Override
    public void addNewQuestion(Map<String, String> data) {
        // The dialog opened here is closed on failure or on a null response; on success the view
        // is finished instead.
        getView().showDialog();
        useCase.add_new_question(data, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // A null response means there is nothing to add: the dialog closes and the list is
                // left as it is.
                if (ObjectUtil.isNull(respond)) {
                    getView().dismissDialog();
                    return;
                }

                // The response is cast to Question.QuestionRespond and its payload is appended.
                // The list is then redisplayed before finishView closes the screen.
                Question question = ((Question.QuestionRespond) respond).getData();
                questionItems.add(question);
                getView().displayQuestionList(questionItems);
                getView().finishView();

            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showErrToast(R.string.err_server);
            }
        });
    }

    @Override
    public void addNewImageQuestion(Map<String, File> data) {
        // The building id comes from the app-wide current user and is sent along with the map of
        // image files.
        String idBuilding = App.getInstance().getUser_2().getBuilding_id();

        useCase.addImageQuestion(data, idBuilding, new BaseCallback() {
            @Override
            public void onSuccess(ERespond baseResponse) {
                // Only status 200 counts as success. Any other status shows the server's message,
                // and the dialog is dismissed in both cases.
                if (baseResponse.getStatus() == 200) {
                    getView().addNewImageQuestionSuccessful();
                } else {
                    getView().showErrToast(baseResponse.getMessage());
                }
                getView().dismissDialog();


            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showErrToast(e.getMessage());
            }
        });

    }
}
