/*
 * Holds one order row for a RecyclerView. The constructor saves the listener and the option flag,
 * then has ButterKnife fill the view fields from the row layout. bind wires the four action
 * buttons for the given position. Each button first writes a status string to the App singleton,
 * then reports only the row position through the listener. The receiver therefore has to read the
 * status back from App, so that write must stay ahead of the callback.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.annotations.Nullable;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public class OrdersViewHolder extends RecyclerView.ViewHolder {

   /**
    * Every view field is marked optional. The binding leaves a field null when the row layout has
    * no view with that id, so code that touches these fields must allow for null.
    */
   @BindView(R.id.llExecutor)
   @Nullable
   LinearLayout llExecutor;
   @BindView(R.id.llNote)
   @Nullable
   LinearLayout llNote;
   @BindView(R.id.tvDate)
   @Nullable
   TextView tvDate;
   @BindView(R.id.tvServiceName)
   @Nullable
   TextView tvServiceName;
   @BindView(R.id.tvQuantity)
   @Nullable
   TextView tvQuantity;
   @BindView(R.id.tvExecultor) @Nullable
   TextView tvExecultor;
   @BindView(R.id.tvNote)
   @Nullable
   TextView tvNote;
   @BindView(R.id.tvPrice)
   @Nullable
   TextView tvPrice;
   @BindView(R.id.tvTradingCode)
   @Nullable
   TextView tvTradingCode;
   @BindView(R.id.tvStatus)
   @Nullable
   TextView tvStatus;
   @BindView(R.id.llStatus) @Nullable
   LinearLayout llStatus;
   @BindView(R.id.tvCreatedAt)
   @Nullable
   TextView tvCreatedAt;
   @BindView(R.id.llButton)
   @Nullable
   LinearLayout llButton;
   @BindView(R.id.btnFinish)
   @Nullable
   Button btnFinish;
   @BindView(R.id.btnCancel)
   @Nullable
   Button btnCancel;
   @BindView(R.id.btnReject)
   @Nullable
   Button btnReject;
   @BindView(R.id.btnApprove) @Nullable
   Button btnApprove;
   @BindView(R.id.llButtonAccept)
   @Nullable
   LinearLayout llButtonAccept;
   @BindView(R.id.llCustomer)
   @Nullable
   LinearLayout llCustomer;
   @BindView(R.id.llAddress) @Nullable
   LinearLayout llAddress;
   @BindView(R.id.llPhone) @Nullable
   LinearLayout llPhone;
   @BindView(R.id.tvCustomer) @Nullable
   TextView tvCustomer;
   @BindView(R.id.tvAddress)
   @Nullable
   TextView tvAddress;
   @BindView(R.id.tvPhone)
   @Nullable
   TextView tvPhone;
   private RecyclerItemListener onItemClickListener;
   boolean isVisibleLinearOption = false;

   /**
    * Binding runs last, after the listener and flag are stored; it assigns only the view fields.
    */
   public OrdersViewHolder(View itemView, RecyclerItemListener listener, boolean isVisibleLinearOption) {
      super(itemView);
      onItemClickListener = listener;
      this.isVisibleLinearOption = isVisibleLinearOption;
      ButterKnife.bind(this, itemView);
   }

   /**
    * bind calls setOnClickListener on all four buttons without checks, so the row layout must
    * contain them. The position is captured when bind runs. For example, tapping btnApprove on the
    * third row sets "approve" and then calls onItemSelected(2).
    */
   public void bind(final int position, final History history, final RecyclerItemListener recyclerItemListener) {
     btnFinish.setOnClickListener(new View.OnClickListener() {
       @Override public void onClick(View v) {
         App.getInstance().setOrderStatus("Done");
         recyclerItemListener.onItemSelected(position);
       }
     });
      btnCancel.setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View v) {
            App.getInstance().setOrderStatus("Cancel");
            recyclerItemListener.onItemSelected(position);
         }
      });
      btnReject.setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View v) {
            App.getInstance().setOrderStatus("reject");
            recyclerItemListener.onItemSelected(position);
         }
      });
      btnApprove.setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View v) {
            App.getInstance().setOrderStatus("approve");
            recyclerItemListener.onItemSelected(position);
         }
      });
   }
}
