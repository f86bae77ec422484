/*
 * Binds QuizBettingActivity's views into the activity's fields by resource id and sends clicks on
 * six of them (btBack, tvDate, tvType, tvStart, tvEnd, tvThis) to target.widgetClick through
 * debounced listeners. The constructor fills the fields. unbind reverses this by nulling every
 * field and detaching the six listeners. unbind may run only once, because a second call throws.
 * The one-argument constructor looks views up under the activity window's decor view, so the
 * content view must already be set or the required lookups fail.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;

import pulltorefresh.library.PullToRefreshListView;

public class QuizBettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private QuizBettingActivity target;

  /**
   * The click-bearing views are kept apart from the activity's fields so that unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View viewBtBack;
  private View viewTvDate;
  private View viewTvType;
  private View viewTvStart;
  private View viewTvEnd;
  private View viewTvThis;

  @UiThread
  public QuizBettingActivity_ViewBinding(QuizBettingActivity target) {
    // The decor view is the root of the whole window, so every id below is searched for in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizBettingActivity_ViewBinding(final QuizBettingActivity target, View source) {
    this.target = target;

    // Each clickable view is found once with findRequiredView, cast to its field's type and stored
    // in a view* field. Plain fields use findRequiredViewAsType. The quoted descriptions appear in
    // the exception thrown when an id is missing or a cast fails.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_quiz, "field 'btBack' and method 'widgetClick'");
    target.btBack = Utils.castView(view, R.id.btn_back_quiz, "field 'btBack'", ImageView.class);
    viewBtBack = view;
    // The listener is debounced so that a rapid double tap does not call widgetClick twice.
    // widgetClick receives the tapped view, so all six views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_quiz_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'widgetClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type_condition, "field 'tvType' and method 'widgetClick'");
    target.tvType = Utils.castView(view, R.id.tv_type_condition, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date_condition, "field 'tvStart' and method 'widgetClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start_date_condition, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date_condition, "field 'tvEnd' and method 'widgetClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end_date_condition, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.llThis = Utils.findRequiredViewAsType(source, R.id.ll_this, "field 'llThis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_this, "field 'tvThis' and method 'widgetClick'");
    target.tvThis = Utils.castView(view, R.id.tv_this, "field 'tvThis'", TextView.class);
    viewTvThis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    // rv_record is cast to PullToRefreshListView, so the layout must declare that type or binding
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'recyclerView'", PullToRefreshListView.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noContentView'", RelativeLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_not_data, "field 'tvNoData'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_quiz, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizBettingActivity target = this.target;
    // The field is copied to a local and nulled before the fields are cleared, so a second unbind
    // fails here instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; the activity must not touch these fields
    // after unbind.
    target.btBack = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.llCondition = null;
    target.tvType = null;
    target.llDate = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llThis = null;
    target.tvThis = null;
    target.tvBill = null;
    target.recyclerView = null;
    target.noContentView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llMain = null;

    // Listeners are removed through the saved references because target's fields are already null.
    // Once removed, the views no longer hold the anonymous listeners that capture target.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvThis.setOnClickListener(null);
    viewTvThis = null;
  }
}
