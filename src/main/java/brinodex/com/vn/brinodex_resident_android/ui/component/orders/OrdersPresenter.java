/*
 * Drives the orders screen. It fetches order histories from the use case, filtered by a "type"
 * value, and hands each result to the view. It also turns row actions into confirmation dialogs
 * and status-change requests. getExtra must run first: it stores the activity that the
 * status-change paths clear lists on, and it chooses the first load from the intent extras. Every
 * successful load empties serviceList and refills it from the newest response. On a null response
 * or a failed call, the progress dialog is dismissed.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.HistoryModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class OrdersPresenter extends Presenter<OrdersContract.View>
      implements OrdersContract.Presenter {

  /**
   * Kept here as well as in the base class, so the callbacks below can reach the order endpoints
   * directly.
   */
  private BrinodexUseCase useCase;
  /**
   * Holds the list from whichever fetch succeeded last; each fetch clears it and refills it from
   * the response.
   */
  private List<History> serviceList = new ArrayList<>();
  private boolean isPush = false;
  /**
   * Set by getExtra from the intent. It is overwritten with the notification's order id in the
   * push case, so getOrderDetail() can reload that order later.
   */
  private String orderId;
  /**
   * Assigned only in getExtra. sendRequestChangeStatusOrder and handleOnclick both dereference it,
   * so they need getExtra to have run.
   */
  OrdersActivity ordersActivity;

  @Inject public OrdersPresenter(BrinodexUseCase useCase) {
    super(useCase);
    this.useCase = useCase;
  }
  @Override public void initialize(Bundle savedInstanceState) {
    super.initialize(savedInstanceState);
  }


  @Override
  public RecyclerItemListener getRecyclerItemListener() {
    // The single listener instance defined at the end of the class, handed out so list rows report
    // their actions to this presenter.
    return recyclerItemListener;
  }
  @Override
  public void ratingOrder(Map<String, String> param) {
     // Sends the rating. The dialog is dismissed when the response is null or the call fails.
     useCase.rating_product(param, new BaseCallback() {
       @Override
       public void onSuccess(ERespond rspModel) {
         if (ObjectUtil.isNull(rspModel)) {
           getView().dismissDialog();
           return;
         }
       }

       @Override
       public void onFail(Throwable error) {
         getView().dismissDialog();
       }
     });
  }

  @Override public void sendRequestChangeStatusOrder(Map<String, String> param) {
    // Read before the call so the callback can branch on it. For example, handleOnclick puts
    // "approve" here, so a successful reply reloads the waiting list.
    String status = param.get("status");
    useCase.accept_order(param, new BaseCallback() {
      @Override public void onSuccess(ERespond rspModel) {
        // With a 200 reply, both history lists on the activity are emptied before the new display.
        // The status switch below runs whatever the code was.
        if (rspModel.getStatus() == 200) {
          ordersActivity.historyGroupList.clear();
          ordersActivity.historyList.clear();
        }
        // "Done" switches the view to completed orders, "approve" refetches the waiting list, and
        // "Cancel" and "reject" both switch it to cancelled orders. Any other status changes
        // nothing.
        switch (status) {
          case "Done":
            getView().handleDisplayCompleteService();
            break;
          case "approve":
            getWaitingService();
            break;
          case "Cancel":
            getView().handleDisplayCancelService();
            break;
          case "reject":
            getView().handleDisplayCancelService();
            break;
          default:
            break;
        }
      }

      @Override public void onFail(Throwable e) {
        getView().showErrToast(R.string.err_try_again);
      }
    });
  }

  @Override public void getWaitingService() {
    getView().showDialog();
    // A fresh list per call, so the view is handed an object separate from serviceList.
    final List<History> waitingServiceList = new ArrayList<>();
    final Map<String, String> param = new HashMap<>();
    // Distributors see the approved orders, everyone else the waiting ones
    if (App.getInstance().getUser_2().getTypeUser().getName().equals("Distributor")) {
      param.put("type", "approve");
    } else {
      param.put("type", "Waiting");
    }
    useCase.history_orders_multi_product(param, new BaseCallback() {
      @Override public void onSuccess(ERespond rspModel) {

        if (ObjectUtil.isNull(rspModel)) {
          getView().dismissDialog();
          return;
        }
        // The cast relies on the use case answering this request with a HistoryModel.
        List<History> list = ((HistoryModel)rspModel).getHistoryList();
        serviceList.clear();
        serviceList.addAll(list);

        waitingServiceList.addAll(list);
        // The option area is hidden for waiting orders and shown for completed and cancelled ones.
        // The view receives false here, as with completed orders, and true for cancelled orders
        // and single-order detail.
        getView().setVisibilityOption(false);
        getView().showHistoryServices(waitingServiceList, false);
      }

      @Override public void onFail(Throwable e) {
        getView().dismissDialog();
      }
    });
  }

  /**
   * Same flow as getWaitingService, but with the fixed type "Done" and no role check.
   */
  @Override public void getCompletedService() {
    getView().showDialog();
    final List<History> completeServiceList = new ArrayList<>();
    final Map<String, String> param = new HashMap<>();
    param.put("type", "Done");
    useCase.history_orders_multi_product(param, new BaseCallback() {
      @Override public void onSuccess(ERespond rspModel) {
        if (ObjectUtil.isNull(rspModel)) {
          getView().dismissDialog();
          return;
        }
        List<History> list = ((HistoryModel)rspModel).getHistoryList();
        serviceList.clear();
        serviceList.addAll(list);

        completeServiceList.addAll(list);
        getView().setVisibilityOption(true);
        getView().showHistoryServices(completeServiceList, false);
      }

      @Override public void onFail(Throwable e) {
        getView().dismissDialog();
      }
    });
  }

  /**
   * Same flow again with type "Cancel". It is the list-loading path that passes true to
   * showHistoryServices.
   */
  @Override public void getCanceledService() {
    getView().showDialog();
    final List<History> cancelServiceList = new ArrayList<>();
    final Map<String, String> param = new HashMap<>();
    param.put("type", "Cancel");
    useCase.history_orders_multi_product(param, new BaseCallback() {
      @Override public void onSuccess(ERespond rspModel) {
        if (ObjectUtil.isNull(rspModel)) {
          getView().dismissDialog();
          return;
        }
        List<History> list = ((HistoryModel)rspModel).getHistoryList();
        serviceList.clear();
        serviceList.addAll(list);

        cancelServiceList.addAll(list);
        getView().setVisibilityOption(true);
        getView().showHistoryServices(cancelServiceList, true);
      }

      @Override public void onFail(Throwable e) {
        getView().dismissDialog();
      }
    });
  }
  @Override
  public void getOrderDetail() {
    // Does nothing when no id has been stored, so no request goes out with an empty order_id.
    if (TextUtils.isEmpty(orderId)) return;
    getOrderDetail(orderId);
  }
  @Override
  public void getOrderDetail(String id) {
    // The option area is hidden before loading one order. userId is added only when a user is
    // logged in.
    getView().showDialog();
    getView().setVisibilityOption(false);
    Map<String, String> param = new HashMap<>();
    param.put("order_id", id);
    if (!ObjectUtil.isNull(App.getInstance().getUser_2())) {
      param.put("userId", App.getInstance().getUser_2().getcId());
    }
    useCase.getOrderDetail(param, new BaseCallback() {
      @Override
      public void onSuccess(ERespond rspModel) {
        if (ObjectUtil.isNull(rspModel)) {
          getView().dismissDialog();
          return;
        }
        // The single order is wrapped in a one-element list, so it reuses the same
        // showHistoryServices display path as the list loads.
        History history = ((History.HistoryRespond)rspModel).getData();
        List<History> list = new ArrayList<>();
        list.add(history);
        serviceList.clear();
        serviceList.addAll(list);
        getView().showHistoryServices(list, true);
      }

      @Override
      public void onFail(Throwable error) {
        getView().dismissDialog();
      }
    });
  }

  @Override
  public void handleOnclick(Map<String, String> param, String status, History history) {
    // The activity's list is cleared first for every status, even one that matches no case below.
    ordersActivity.getHistoryList().clear();
    switch (status) {
      case "Done":
        // The request is sent, and then, without waiting for its reply, a User or PM is shown the
        // rating dialog while other roles reload the completed list.
        param.put("status", "Done");
        sendRequestChangeStatusOrder(param);
        if (App.getInstance().getUser_2() != null && (App.getInstance().getUser_2().getTypeUser().getName().equals("User") || App.getInstance().getUser_2().getTypeUser().getName().equals("PM"))) {
          getView().showRateDialog(history);
        } else {
          getCompletedService();
        }
        break;
      case "Cancel":
        param.put("status", "Cancel");
        // "Cancel" is not sent from here; the prepared map goes back to the view's
        // handleCancelOrder instead.
        getView().handleCancelOrder(param);
        break;
      case "approve":
        param.put("status", "approve");
        sendRequestChangeStatusOrder(param);
        break;
      case "reject":
        param.put("status", "reject");
        sendRequestChangeStatusOrder(param);
        break;
    }
  }

  @Override
  public void getExtra(Activity activity) {
    // The cast requires the caller to be an OrdersActivity.
    ordersActivity = (OrdersActivity) activity;
    boolean isWaitingService = activity.getIntent()
        .getBooleanExtra("EXTRA_IS_WAITING_SERVICE", false);
    boolean isCancelService = activity.getIntent()
        .getBooleanExtra("EXTRA_IS_CANCEL_SERVICE", false);
    activity.getIntent()
        .getBooleanExtra("EXTRA_IS_COMPLETE_SERVICE", false);
    boolean isPush = activity.getIntent()
        .getBooleanExtra("EXTRA_IS_NOTIFICATION", false);
    orderId = activity.getIntent().getStringExtra("PARAM_EXTRA_NID");
    // The first content is chosen in priority order: an explicit order id, then the notification
    // flag, the waiting flag and the cancel flag, and otherwise completed orders. For example,
    // EXTRA_IS_NOTIFICATION set to true with no PARAM_EXTRA_NID loads the detail for the id found
    // in EXTRA_ORDER_MODEL.
    if (!ObjectUtil.isEmptyStr(orderId)) {
      getOrderDetail(orderId);
    } else if (isPush) {
      orderId = activity.getIntent().getStringExtra("EXTRA_ORDER_MODEL");
      getOrderDetail(orderId);
    } else if (isWaitingService) {
      getWaitingService();
    } else if (isCancelService) {
      getView().handleDisplayCancelService();
    } else {
      getView().handleDisplayCompleteService();
    }
  }

  /**
   * Each row action builds a map holding only order_id, taken from the row's history id. It then
   * asks the view to confirm, with the status string to apply later. Role names are compared
   * without regard to case, and no action is taken when no user is logged in.
   */
  private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {

    @Override
    public void onItemRemove(History history) {
      if (ObjectUtil.isNull(App.getInstance().getUser_2())) {
        return;
      }
      // A Distributor's remove means "reject" and a User's means "Cancel"; other roles get no
      // dialog.
      if (App.getInstance().getUser_2().getTypeUser().getName().toUpperCase().equals("Distributor".toUpperCase())) {
        String orderId = history.getcId();
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        getView().showDialogConfirm(param, "reject", R.string.title_warning, history);
      } else if (App.getInstance().getUser_2().getTypeUser().getName().toUpperCase().equals("User".toUpperCase())) {
        String orderId = history.getcId();
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        getView().showDialogConfirm(param, "Cancel", R.string.title_warning, history);
      }
    }

    @Override public void onItemSelected(int position) {
    }

    @Override public void onItemAccept(History history) {
      if (ObjectUtil.isNull(App.getInstance().getUser_2())) {
        return;
      }
      // Only a Distributor can accept, and accepting maps to "approve".
      if (App.getInstance().getUser_2().getTypeUser().getName().toUpperCase().equals("Distributor".toUpperCase())) {
        String orderId = history.getcId();
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        getView().showDialogConfirm(param, "approve", R.string.title_warning, history);
      }
    }

    @Override
    public void onItemFinish(History history) {
      if (ObjectUtil.isNull(App.getInstance().getUser_2())) {
        return;
      }
      // Only a User can finish, and finishing maps to "Done".
      if (App.getInstance().getUser_2().getTypeUser().getName().toUpperCase().equals("User".toUpperCase())) {
        String orderId = history.getcId();
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        getView().showDialogConfirm(param, "Done", R.string.title_warning, history);
      }
    }

    @Override
    public void onItemHistoryChildSelected(History history) {

    }

    @Override public void onItemHistoryChildRemoved(History history) {
      // Unlike onItemRemove, this path has no login or role check and always proposes "Cancel".
      String orderId = history.getcId();
      Map<String, String> param = new HashMap<>();
      param.put("order_id", orderId);
      getView().showDialogConfirm(param, "Cancel", R.string.title_warning, history);
    }

    @Override
    public void onItemProductChildSelected(Product product) {

    }

    @Override
    public void onItemProductChildRemove(Product product) {

    }
  };
}
