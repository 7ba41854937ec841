/*
 * Binds AnswerResultActivity's views into its fields and sends clicks on btn_lingqu and tv_again
 * to its onclick handler. unbind nulls those fields and detaches both listeners, using this
 * object's own references to the two clicked views.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  private AnswerResultActivity target;

  private View btnLingquClickView;

  private View tvAgainClickView;

  /**
   * Searches from the window decor view, so it works only after the content view is set.
   */
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    target.free_answer_result_iv_head = Utils.findRequiredViewAsType(source, R.id.free_answer_result_iv_head, "field 'free_answer_result_iv_head'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    // btn_lingqu is both a field and a click source, so it is looked up once, cast for the field
    // and kept for unbind. A missing or mistyped view throws an exception naming the quoted entry.
    view = Utils.findRequiredView(source, R.id.btn_lingqu, "field 'btn_lingqu' and method 'onclick'");
    target.btn_lingqu = Utils.castView(view, R.id.btn_lingqu, "field 'btn_lingqu'", TextView.class);
    btnLingquClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onclick'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    tvAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.mClResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'mClResult'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AnswerResultActivity target = this.target;
    // Clearing target first makes a second call throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.free_answer_result_iv_head = null;
    target.tv_title = null;
    target.tv_point = null;
    target.btn_lingqu = null;
    target.tv_again = null;
    target.mFlAd = null;
    target.mClResult = null;

    // Removing the listeners stops clicks from reaching the released activity through the captured
    // target.
    btnLingquClickView.setOnClickListener(null);
    btnLingquClickView = null;
    tvAgainClickView.setOnClickListener(null);
    tvAgainClickView = null;
  }
}
