/*
 * A ButterKnife binding that wires the activity's views. rvNotification and llOptionButton are
 * optional lookups and stay null if the layout lacks them. The three tab views are required, and
 * each gets a debouncing click listener that forwards to the activity's onClick. unbind reverses
 * all of this and then lets the base binding clean up its own part.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class NotificationManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationManagerActivity target;

  private View viewBuilder;

  private View viewService;

  private View viewCustomerCare;

  @UiThread
  public NotificationManagerActivity_ViewBinding(NotificationManagerActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationManagerActivity_ViewBinding(final NotificationManagerActivity target,
      View source) {
    // The base binding binds its own views first, from the same source view.
    super(target, source);

    this.target = target;

    target.rvNotification = Utils.findOptionalViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.llOptionButton = Utils.findOptionalViewAsType(source, R.id.llOptionButton, "field 'llOptionButton'", LinearLayout.class);
    View view;
    // findRequiredView throws if the view is missing; the description names the onClick method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.tvBuilder, "method 'onClick'");
    target.tvBuilder = Utils.castView(view, R.id.tvBuilder, "field 'tvBuilder'", TextView.class);
    viewBuilder = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // so a quick double tap starts a single tab load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tvService, "field 'tvService'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustomerCare, "method 'onClick'");
    target.tvCustomerCare = Utils.castView(view, R.id.tvCustomerCare, "field 'tvCustomerCare'", TextView.class);
    viewCustomerCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationManagerActivity target = this.target;
    // Calling unbind a second time fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotification = null;
    target.llOptionButton = null;
    target.tvBuilder = null;
    target.tvService = null;
    target.tvCustomerCare = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    viewBuilder.setOnClickListener(null);
    viewBuilder = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewCustomerCare.setOnClickListener(null);
    viewCustomerCare = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
