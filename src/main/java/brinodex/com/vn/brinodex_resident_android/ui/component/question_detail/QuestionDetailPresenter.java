/*
 * Drives the question detail screen by keeping one answer list whose first entry is the question
 * itself, wrapped as an Answer, followed by answers fetched through the use case. getExtra starts
 * the flow: with a question in the intent it seeds the list and loads answers at once, and with
 * only an id it fetches the question detail first, which then loads the answers. Every callback
 * appends to the shared answerList and hands it to the view. isGetAllData stops load-more requests
 * once a page comes back short. Publishing runs in order: the question first, then the checked
 * answers.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Answer;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.AnswerModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.QuestionModel;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class QuestionDetailPresenter extends Presenter<QuestionDetailContract.View> implements QuestionDetailContract.Presenter {
    private final BrinodexUseCase useCase;
    /**
     * The question passed in the intent; it stays null when the screen was opened with only an id.
     */
    private Question question;
    /**
     * Index 0 holds the question and later entries hold answers. The same list object is passed to
     * the view, and the item listener indexes into it by adapter position.
     */
    private List<Answer> answerList;
    private List<Question> questionItems;
    /**
     * Empty until getExtra finds an id. The no-arg displayAnswerList, addNewAnswer and
     * addNewImageAnswer all read it.
     */
    private String questionId =  "";
    /**
     * Set true when a page returns fewer than 20 answers, and while it is true loadMoreAnswerList
     * returns at once. Only addNewImageAnswer resets it.
     */
    private boolean isGetAllData = false;
    /**
     * Defaults to true when the extra is absent, and decides which answers onItemSelected counts
     * toward a position.
     */
    private boolean isMyQuestion = true;
    @Inject
    public QuestionDetailPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
        answerList = new ArrayList<>();
        questionItems = new ArrayList<>();
    }

    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
    }

    @Override
    public void getExtra(Activity context) {
        Intent intent = context.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Yields null when the extra is missing, which sends control to the id branch below.
        question = (Question) bundle.getSerializable("PARAM_EXTRA_QUESTION");
        isMyQuestion = bundle.getBoolean("EXTRA_IS_MY_QUESTION", true);

        // A passed question seeds answerList, so the non-empty branch below loads answers
        // directly. Otherwise answerList is still the empty list from the constructor and the id
        // comes from a string extra.
        if(!ObjectUtil.isNull(question)) {
            initAnswer(question);
            questionId = question.getcId();
        }else {
            questionId = intent.getStringExtra("PARAM_EXTRA_NID");
        }

        if(!ObjectUtil.isEmptyStr(questionId)) {
            // An empty list means no question object was passed, so the detail request must add
            // the question at index 0 before the answers are loaded. When offline, nothing is
            // requested in either branch.
            if (ObjectUtil.isEmptyList(answerList)) {
                if(getView().isInternetConnected())
                    sendRequestGetQuestionDetail(questionId);

            } else {
                if(getView().isInternetConnected())
                    displayAnswerList(questionId);

            }
        }
    }

    /**
     * Copies the question into an Answer so it renders as the first row. It is marked public so
     * that onItemSelected still counts it when only public answers are shown. The list is
     * replaced, not appended to.
     */
    private void initAnswer(Question question) {
        Answer answer = new Answer();
        answer.setContent(question.getContent());
        answer.setCreated_at(question.getCreated_at());
        answer.setCreated_by(question.getCreated_by());
        answer.setcId(question.getcId());
        answer.setIs_public(true);
        answer.setImg_src(question.getImgSrc());
        answerList = new ArrayList<>();
        answerList.add(answer);
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * Fetches the current user's questions with an empty query map and replaces questionItems with
     * the returned list before passing it to the view.
     */
    public void getMyQuestion(){
        getView().showDialog();
        questionItems = new ArrayList<Question>();
        HashMap<String, String> queries =new HashMap<>();
        useCase.get_my_questions(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if(ObjectUtil.isNull(respond)) {
                    getView().dismissDialog();
                    return;
                }
                QuestionModel questionModel = (QuestionModel) respond;
                questionItems = questionModel.getQuestionList();
                getView().displayQuestionList(questionItems);


            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();
            }
        });
    }
    /**
     * Appends the question as an Answer and then, if online, loads the answers behind it. The
     * question reaches index 0 only because both callers (getExtra with an empty list, and
     * addNewImageAnswer after a reset) call this with answerList empty.
     */
    @Override
    public void sendRequestGetQuestionDetail(final String questionId) {
        getView().showDialog();
        Map<String, String> queries = new HashMap<>();

        queries.put("question_Id", questionId);
        useCase.get_question_details(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if(ObjectUtil.isNull(respond)) {
                    getView().dismissDialog();
                    return;
                }

                // Any other status skips the append and the answer load, but the dialog is still
                // dismissed below.
                if(respond.getStatus() == 200) {
                    Question.QuestionRespond questionRespond = (Question.QuestionRespond) respond;
                    Question q = questionRespond.getData();
                    if(!ObjectUtil.isNull(q)) {
                        Answer answer = new Answer();
                        answer.setContent(q.getContent());
                        answer.setCreated_at(q.getCreated_at());
                        answer.setCreated_by(q.getCreated_by());
                        answer.setcId(q.getcId());
                        answer.setImg_src(q.getImgSrc());
                        answer.setIs_public(true);

                        answerList.add(answer);
                        if(getView().isInternetConnected())
                            displayAnswerList(questionId);
                    }
                }
                getView().dismissDialog();
            }

            @Override
            public void onFail(Throwable t) {
                getView().displayAnswerList(answerList, true);


            }
        });
    }

    @Override
    public void displayAnswerList() {
        if(TextUtils.isEmpty(questionId)) {
            return;
        }
        displayAnswerList(questionId);
    }

    @Override
    public void displayAnswerList(String questionId) {
        getView().showDialog();
        Map<String, String> queries = new HashMap<>();
        queries.put("offset", "0");
        queries.put("limit", String.valueOf(50));
        queries.put("question_Id", questionId);
        useCase.get_anwser_list(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if(ObjectUtil.isNull(respond)) {
                    getView().dismissDialog();
                    return;
                }
                AnswerModel answerModel = (AnswerModel) respond;
                List<Answer> answers = answerModel.getAnswerList();
                answerList.addAll(answers);
                // The cutoff is the load-more page size of 20, not the 50 requested here. For
                // example, 35 answers returned is 20 or more, so load-more stays allowed, while 12
                // returned marks the thread complete.
                if(answers.size() < 20) {
                    isGetAllData = true;
                } else {
                    isGetAllData = false;
                }
                getView().displayAnswerList(answerList, true);
                getView().dismissProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                getView().displayAnswerList(answerList, true);

            }
        });
    }

    @Override
    public void loadMoreAnswerList(String questionId, int offset) {
        if(isGetAllData) {
            return;
        }
        int limit = 20;
        getView().showDialog();
        Map<String, String> queries = new HashMap<>();
        queries.put("offset", String.valueOf(offset));
        queries.put("limit", String.valueOf(limit));
        queries.put("question_Id", questionId);

        useCase.get_anwser_list(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if(ObjectUtil.isNull(respond)) {
                    getView().dismissDialog();
                    return;
                }
                AnswerModel answerModel = (AnswerModel) respond;
                List<Answer> answers = answerModel.getAnswerList();
                answerList.addAll(answers);
                if(answers.size() < 20) {
                    isGetAllData = true;
                } else {
                    isGetAllData = false;
                }
                // At offset 0 the view gets the whole list with the true flag. At any other offset
                // it gets only the new page with the false flag.
                if(offset == 0) {
                    getView().displayAnswerList(answerList, true);
                } else {
                    getView().displayAnswerList(answers, false);

                }

            }

            @Override
            public void onFail(Throwable t) {
                getView().displayAnswerList(answerList, false);

            }
        });
    }

    @Override
    public void addNewAnswer(String content) {
        getView().showDialog();
        Map<String, String> queries = new HashMap<>();
        queries.put("question_Id", questionId);
        queries.put("content", content);
        useCase.add_new_answer(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if(ObjectUtil.isNull(respond)) {
                    getView().dismissDialog();
                    return;
                }
                Answer.AnswerRespond answerRespond = (Answer.AnswerRespond) respond;
                Answer answer = answerRespond.getData();
                answerList.add(answer);
                getView().displayAnswerList(answerList, false);
                getView().dismissDialog();



            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();

            }
        });
    }

    @Override
    public void publicQuestion(final String questionId, final List<Answer> answerList) {
        getView().showDialog();
        Map<String, String> queries = new HashMap<>();
        queries.put("question_Id", questionId);
        queries.put("is_public", "true");
        useCase.public_question(queries, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if(ObjectUtil.isNull(respond)) {
                    getView().dismissDialog();
                    return;
                }
                // The first item is the question itself, so checked answers start at index 1
                List<Integer> answerIds = new ArrayList<>();
                // With fewer than two entries only the question exists, so an empty id list is
                // still sent to publicAnswer.
                if(answerList.size() >= 2) {
                    for(int i = 1; i < answerList.size(); i++) {
                        Answer answer = answerList.get(i);
                        if(answer.isChecked()) {
                            // Each checked answer's cId must be numeric text, because
                            // Integer.valueOf throws NumberFormatException otherwise.
                            answerIds.add(Integer.valueOf(answer.getcId()));
                        }

                    }
                }
                publicAnswer(questionId, answerIds);
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();

            }
        });
    }

    @Override
    public void publicAnswer(String questionId, List<Integer> answerIds) {
        Map<String, String> queries = new HashMap<>();
        queries.put("question_Id", questionId);
        queries.put("is_public", "true");
        useCase.public_answer_list(queries, answerIds, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if(ObjectUtil.isNull(respond)) {
                    getView().dismissDialog();
                    return;
                }

                getView().dismissDialog();
                CommonUtils.showAppToast(activity, R.string.mess_public_success);
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();

            }
        });
    }

    @Override
    public void addNewImageAnswer(Map<String, File> map, int answerSize) {
        useCase.addImageAnswer(map, questionId, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if(!ObjectUtil.isNull(respond) && respond.getStatus() == 200) {
                    isGetAllData = false;
                    // A fresh list lets the detail request put the question back at index 0 and
                    // reload every answer without duplicates. Clearing isGetAllData first
                    // re-enables load-more.
                    answerList = new ArrayList<>();
                    sendRequestGetQuestionDetail(questionId);
                } else {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();

            }
        });
    }


    /**
     * The listener that this presenter hands to the view, and through it to each row's view
     * holder.
     */
    public CheckedRecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    /**
     * Positions it receives are adapter positions, so they index answerList directly for check
     * changes.
     */
    private final CheckedRecyclerItemListener recyclerItemListener = new CheckedRecyclerItemListener() {
        @Override
        public void onCheckedItem(int position, boolean isChecked) {
            // A position past the end of the list, such as one from a stale row after a rebuild,
            // is ignored.
            if(position < answerList.size()) {
                Answer answer = answerList.get(position);
                answer.setChecked(isChecked);
            }
        }

        @Override
        public void onItemSelected(int position) {
            // A thread opened from the public list shows only its public answers; the position counts those.
            List<Answer> shownAnswers = new ArrayList<>();
            for (Answer answer : answerList) {
                if (isMyQuestion || answer.isIs_public()) {
                    shownAnswers.add(answer);
                }
            }
            if(position < shownAnswers.size()) {
                Answer answer = shownAnswers.get(position);

                // Only answers with a non-empty image path open playback, and the value passed is
                // the image source.
                if (!ObjectUtil.isEmptyStr(answer.getImg_path())) {
                    String path = answer.getImg_src();
                    getView().navigateToPlayback(path);
                }
            }

        }

        // The product and history callbacks below are required by the interface and do nothing on
        // this screen.
        @Override
        public void onItemProductChildSelected(Product product) {

        }

        @Override
        public void onItemProductChildRemove(Product product) {

        }

        @Override
        public void onItemHistoryChildSelected(History history) {

        }

        @Override
        public void onItemHistoryChildRemoved(History history) {

        }

        @Override
        public void onItemFinish(History history) {

        }

        @Override
        public void onItemAccept(History history) {

        }

        @Override
        public void onItemRemove(History history) {

        }
    };
}
