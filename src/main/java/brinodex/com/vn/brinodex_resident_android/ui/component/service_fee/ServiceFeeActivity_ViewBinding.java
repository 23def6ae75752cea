/*
 * Wires the service fee screen's layout to its activity fields and click handling, and tears that
 * wiring down again. The constructor looks up each view under a root and assigns it to a field of
 * the target. It also routes fourteen clickable views to the target's single onClick. unbind
 * reverses this once: it nulls every field, detaches listeners through the saved view references,
 * and then lets the base binding clear its own views. Binding must happen on the UI thread, and
 * the base constructor runs before any lookup here.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.service_fee;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class ServiceFeeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private ServiceFeeActivity target;

  /**
   * Each of these keeps the clickable view apart from the activity's field, so its listener can
   * still be removed in unbind after that field has been nulled.
   */
  private View imgBlockNextView;
  private View imgBlockBackView;
  private View imgFloorNextView;
  private View imgFloorBackView;
  private View imgApartmentNextView;
  private View imgApartmentBackView;
  private View imgCalendarView;
  private View imgParameterView;
  private View imgErrorView;
  private View imgTickView;
  private View tvTitleView;
  private View tvBlockView;
  private View tvFloorView;
  private View tvApartmentView;

  @UiThread
  public ServiceFeeActivity_ViewBinding(ServiceFeeActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceFeeActivity_ViewBinding(final ServiceFeeActivity target, View source) {
    // The base binding sets up its own views first; this class only adds the service fee ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every view with a click
    // handler must exist; the description string names the binding in that error.
    view = Utils.findRequiredView(source, R.id.imgBlockNext, "method 'onClick'");
    // castView checks that the found view is an ImageView and fails with the field name otherwise.
    target.imgBlockNext = Utils.castView(view, R.id.imgBlockNext, "field 'imgBlockNext'", ImageView.class);
    imgBlockNextView = view;
    // The debouncing listener filters rapid repeated clicks; every clickable view forwards to the
    // same target.onClick, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same find, cast, save and attach-listener steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.imgBlockBack, "method 'onClick'");
    target.imgBlockBack = Utils.castView(view, R.id.imgBlockBack, "field 'imgBlockBack'", ImageView.class);
    imgBlockBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFloorNext, "method 'onClick'");
    target.imgFloorNext = Utils.castView(view, R.id.imgFloorNext, "field 'imgFloorNext'", ImageView.class);
    imgFloorNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFloorBack, "method 'onClick'");
    target.imgFloorBack = Utils.castView(view, R.id.imgFloorBack, "field 'imgFloorBack'", ImageView.class);
    imgFloorBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgApartmentNext, "method 'onClick'");
    target.imgApartmentNext = Utils.castView(view, R.id.imgApartmentNext, "field 'imgApartmentNext'", ImageView.class);
    imgApartmentNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgApartmentBack, "method 'onClick'");
    target.imgApartmentBack = Utils.castView(view, R.id.imgApartmentBack, "field 'imgApartmentBack'", ImageView.class);
    imgApartmentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Optional lookup: if the layout has no imgLock, the field is set to null instead of throwing,
    // so code using it must handle null.
    target.imgLock = Utils.findOptionalViewAsType(source, R.id.imgLock, "field 'imgLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgCalendar, "method 'onClick'");
    target.imgCalendar = Utils.castView(view, R.id.imgCalendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgParameter, "method 'onClick'");
    target.imgParameter = Utils.castView(view, R.id.imgParameter, "field 'imgParameter'", ImageView.class);
    imgParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgError, "method 'onClick'");
    target.imgError = Utils.castView(view, R.id.imgError, "field 'imgError'", ImageView.class);
    imgErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTick, "method 'onClick'");
    target.imgTick = Utils.castView(view, R.id.imgTick, "field 'imgTick'", ImageView.class);
    imgTickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text views also get the shared click handler, so tapping the title or a block, floor or
    // apartment label reaches onClick the same way the arrow images do.
    view = Utils.findRequiredView(source, R.id.tvTitle, "method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlock, "method 'onClick'");
    target.tvBlock = Utils.castView(view, R.id.tvBlock, "field 'tvBlock'", TextView.class);
    tvBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFloor, "method 'onClick'");
    target.tvFloor = Utils.castView(view, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    tvFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApartment, "method 'onClick'");
    target.tvApartment = Utils.castView(view, R.id.tvApartment, "field 'tvApartment'", TextView.class);
    tvApartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here every field is optional; a layout without these ids leaves the fields null.
    target.tvToolName = Utils.findOptionalViewAsType(source, R.id.tvToolName, "field 'tvToolName'", TextView.class);
    target.etGasParameterNew = Utils.findOptionalViewAsType(source, R.id.etGasParameterNew, "field 'etGasParameterNew'", EditText.class);
    target.etGasParameterOld = Utils.findOptionalViewAsType(source, R.id.etGasParameterOld, "field 'etGasParameterOld'", EditText.class);
    target.etElectricParameterNew = Utils.findOptionalViewAsType(source, R.id.etElectricParameterNew, "field 'etElectricParameterNew'", EditText.class);
    target.etElectricParameterOld = Utils.findOptionalViewAsType(source, R.id.etElectricParameterOld, "field 'etElectricParameterOld'", EditText.class);
    target.etWaterParameterNew = Utils.findOptionalViewAsType(source, R.id.etWaterParameterNew, "field 'etWaterParameterNew'", EditText.class);
    target.etWaterParameterOld = Utils.findOptionalViewAsType(source, R.id.etWaterParameterOld, "field 'etWaterParameterOld'", EditText.class);
    target.llParameter = Utils.findOptionalViewAsType(source, R.id.llParameter, "field 'llParameter'", LinearLayout.class);
    target.rlElectricParameter = Utils.findOptionalViewAsType(source, R.id.rlElectricParameter, "field 'rlElectricParameter'", RelativeLayout.class);
    target.rlWaterParameter = Utils.findOptionalViewAsType(source, R.id.rlWaterParameter, "field 'rlWaterParameter'", RelativeLayout.class);
    target.rlGasParameter = Utils.findOptionalViewAsType(source, R.id.rlGasParameter, "field 'rlGasParameter'", RelativeLayout.class);
    // Plain findViewById with no type check and no required check, so these also become null when
    // the id is absent.
    target.parameter_line1 = source.findViewById(R.id.parameter_line1);
    target.parameter_line2 = source.findViewById(R.id.parameter_line2);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared while the old target is still used below.
    ServiceFeeActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the views.
    target.imgBlockNext = null;
    target.imgBlockBack = null;
    target.imgFloorNext = null;
    target.imgFloorBack = null;
    target.imgApartmentNext = null;
    target.imgApartmentBack = null;
    target.imgLock = null;
    target.imgCalendar = null;
    target.imgParameter = null;
    target.imgError = null;
    target.imgTick = null;
    target.tvTitle = null;
    target.tvBlock = null;
    target.tvFloor = null;
    target.tvApartment = null;
    target.tvToolName = null;
    target.etGasParameterNew = null;
    target.etGasParameterOld = null;
    target.etElectricParameterNew = null;
    target.etElectricParameterOld = null;
    target.etWaterParameterNew = null;
    target.etWaterParameterOld = null;
    target.llParameter = null;
    target.rlElectricParameter = null;
    target.rlWaterParameter = null;
    target.rlGasParameter = null;
    target.parameter_line1 = null;
    target.parameter_line2 = null;

    // Listeners are removed through the saved views, because the activity's own fields are already
    // null at this point.
    imgBlockNextView.setOnClickListener(null);
    imgBlockNextView = null;
    imgBlockBackView.setOnClickListener(null);
    imgBlockBackView = null;
    imgFloorNextView.setOnClickListener(null);
    imgFloorNextView = null;
    imgFloorBackView.setOnClickListener(null);
    imgFloorBackView = null;
    imgApartmentNextView.setOnClickListener(null);
    imgApartmentNextView = null;
    imgApartmentBackView.setOnClickListener(null);
    imgApartmentBackView = null;
    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
    imgParameterView.setOnClickListener(null);
    imgParameterView = null;
    imgErrorView.setOnClickListener(null);
    imgErrorView = null;
    imgTickView.setOnClickListener(null);
    imgTickView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvBlockView.setOnClickListener(null);
    tvBlockView = null;
    tvFloorView.setOnClickListener(null);
    tvFloorView = null;
    tvApartmentView.setOnClickListener(null);
    tvApartmentView = null;

    // Base views are cleared last, after this class's own cleanup.
    super.unbind();
  }
}
