/*
 * Fetches one of three question lists through BrinodexUseCase and pushes the result to the
 * question-list screen. handleGetQuestion chooses the fetch from the activity's intent extra and
 * the signed-in user's type name. Each fetch shows a loading dialog, stores the returned list in
 * questionItems and passes that same list to displayQuestionList. The row click listener later
 * indexes into questionItems, so the positions it receives line up with the list the adapter was
 * given. getExtra must run first, because handleGetQuestion reads the intent through the stored
 * activity.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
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

public class QuestionManagerPresenter extends Presenter<QuestionManagerContract.View>
    implements QuestionManagerContract.Presenter{
  private BrinodexUseCase useCase;
  /**
   * Set by getExtra and used only to read the launching intent.
   */
  private QuestionManagerActivity questionManagerActivity;
  /**
   * Replaced, not cleared, on each fetch; after a successful load it is the very list the adapter
   * shows.
   */
  private List<Question> questionItems = new ArrayList<>();
  @Inject
  public QuestionManagerPresenter(BrinodexUseCase useCase) {
    super(useCase);
    this.useCase = useCase;
  }

  @Override public void initialize(@Nullable Bundle bundle) {
    super.initialize(bundle);
  }

  @Override
  public void getExtra(Activity activity) {
    questionManagerActivity = (QuestionManagerActivity) activity;
  }

  @Override
  public void handleGetQuestion() {
    // Returns without fetching when getExtra has not stored an activity yet.
    if(ObjectUtil.isNull(questionManagerActivity)){
      return;
    }
    // Falls back to "User" when the signed-in user has no type
    String typeUser = "User";
    // User, type and name are each checked before use; a missing type or an empty name keeps the
    // value above.
    if(!ObjectUtil.isNull(App.getInstance().getUser_2()) && !ObjectUtil.isNull(App.getInstance().getUser_2().getTypeUser())){
      if(!ObjectUtil.isEmptyStr(App.getInstance().getUser_2().getTypeUser().getName())){
        typeUser = App.getInstance().getUser_2().getTypeUser().getName();
      }
    }
    // Example: extra true with type name "User" calls getMyQuestion, extra true with any other
    // name calls getPMQuestion, and extra false calls getPublicQuestion whatever the type. With no
    // extra, the type alone decides, as in the true case.
    if(questionManagerActivity.getIntent().hasExtra("EXTRA_IS_MY_QUESTION")){
      boolean isMyQuestion = questionManagerActivity.getIntent().getBooleanExtra("EXTRA_IS_MY_QUESTION",false);
      if(isMyQuestion){
        if (typeUser.equals("User")){
          getMyQuestion();
        } else {
          getPMQuestion();
        }
      }else{
        getPublicQuestion();
      }
    }else{
      if(typeUser.equals("User")){
        getMyQuestion();
      }else{
        getPMQuestion();
      }
    }
  }

  @Override
  public void getPublicQuestion() {
    getView().showDialog();
    questionItems = new ArrayList<>();
    Map<String, String> params = new HashMap<>();
    // Only the first page is requested, with limit 20 and offset 0 as request parameters.
    params.put("limit","20");
    params.put("offset", "0");
    useCase.get_public_question(params, new BaseCallback() {
      @Override public void onSuccess(ERespond object) {
        // On a null response the dialog is closed and questionItems stays the empty list set
        // above, while the screen keeps whatever adapter it already had.
        if(ObjectUtil.isNull(object)){
          getView().dismissDialog();
          return;
        }
        // Assumes the use case delivers a QuestionModel here. The dialog is closed by
        // displayQuestionList on the view, not in this callback.
        QuestionModel questionModel = (QuestionModel) object;
        questionItems = questionModel.getQuestionList();
        getView().displayQuestionList(questionItems);
      }

      @Override public void onFail(Throwable e) {
        // A failure only closes the dialog; no message is shown.
        getView().dismissDialog();
      }
    });
  }

  @Override
  public void getMyQuestion() {
    getView().showDialog();
    questionItems = new ArrayList<>();
    // Sent empty, so no paging or filter is given for this list.
    HashMap<String, String> body = new HashMap<>();
    useCase.get_my_questions(body, new BaseCallback() {
      @Override public void onSuccess(ERespond object) {
        if(ObjectUtil.isNull(object)){
          getView().dismissDialog();
          return;
        }
        QuestionModel questionModel = (QuestionModel) object;
        questionItems = questionModel.getQuestionList();
        getView().displayQuestionList(questionItems);
      }

      @Override public void onFail(Throwable e) {
        getView().dismissDialog();
      }
    });
  }

  @Override
  public void getPMQuestion() {
    getView().showDialog();
    questionItems = new ArrayList<>();
    HashMap<String, String> body = new HashMap<>();
    useCase.get_pm_questions(body, new BaseCallback() {
      @Override public void onSuccess(ERespond object) {
        if(ObjectUtil.isNull(object)){
          getView().dismissDialog();
          return;
        }
        QuestionModel questionModel = (QuestionModel) object;
        questionItems = questionModel.getQuestionList();
        getView().displayQuestionList(questionItems);
      }

      @Override public void onFail(Throwable e) {
        getView().dismissDialog();
      }
    });

  }

  /**
   * Only onItemSelected acts; the other callbacks are empty. The position it gets is the one
   * captured when the row was bound.
   */
  private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
    @Override public void onItemAccept(History item) {

    }

    @Override public void onItemSelected(int position) {
      getView().navigateToQuestionDetail(questionItems.get(position));
    }

    @Override public void onItemRemove(History item) {

    }

    @Override public void onItemFinish(History item) {

    }

    @Override public void onItemProductChildSelected(Product item) {

    }

    @Override public void onItemProductChildRemove(Product item) {

    }

    @Override public void onItemHistoryChildSelected(History item) {

    }

    @Override public void onItemHistoryChildRemoved(History item) {

    }
  };

  public RecyclerItemListener getRecyclerItemListener() {
    return recyclerItemListener;
  }
}
