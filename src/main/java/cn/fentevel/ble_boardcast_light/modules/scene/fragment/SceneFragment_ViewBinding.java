/*
 * Binds six scene TextViews of a SceneFragment for Butterknife and sends a click on any of them to
 * the fragment's selectTab, passing the clicked view so one handler can tell the tabs apart. The
 * constructor looks up each required view in the source hierarchy, stores it in the fragment's
 * field, and keeps its own reference so unbind can detach the listener later. unbind may be called
 * once after construction; it nulls the fragment fields, then clears the listeners.
 */
package cn.fentevel.ble_boardcast_light.modules.scene.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fentevel.ble_boardcast_light.R;

public class SceneFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a second unbind call detects that.
   */
  private SceneFragment target;

  /**
   * These views are kept apart from the fragment fields so their click listeners can still be
   * cleared after the fragment fields are nulled.
   */
  private View tvScene1View;
  private View tvScene2View;
  private View tvScene3View;
  private View tvScene4View;
  private View tvScene5View;
  private View tvScene6View;

  public SceneFragment_ViewBinding(final SceneFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description in the message if tv_scene1 is absent from source, so a missing
    // view is reported at bind time rather than showing up as a null field.
    view = Utils.findRequiredView(source, R.id.tv_scene1, "field 'tvScene1' and method 'selectTab'");
    target.tvScene1 = Utils.castView(view, R.id.tv_scene1, "field 'tvScene1'", TextView.class);
    tvScene1View = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so quick repeated taps do not each reach selectTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene2, "field 'tvScene2' and method 'selectTab'");
    target.tvScene2 = Utils.castView(view, R.id.tv_scene2, "field 'tvScene2'", TextView.class);
    tvScene2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene3, "field 'tvScene3' and method 'selectTab'");
    target.tvScene3 = Utils.castView(view, R.id.tv_scene3, "field 'tvScene3'", TextView.class);
    tvScene3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene4, "field 'tvScene4' and method 'selectTab'");
    target.tvScene4 = Utils.castView(view, R.id.tv_scene4, "field 'tvScene4'", TextView.class);
    tvScene4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene5, "field 'tvScene5' and method 'selectTab'");
    target.tvScene5 = Utils.castView(view, R.id.tv_scene5, "field 'tvScene5'", TextView.class);
    tvScene5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene6, "field 'tvScene6' and method 'selectTab'");
    target.tvScene6 = Utils.castView(view, R.id.tv_scene6, "field 'tvScene6'", TextView.class);
    tvScene6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SceneFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScene1 = null;
    target.tvScene2 = null;
    target.tvScene3 = null;
    target.tvScene4 = null;
    target.tvScene5 = null;
    target.tvScene6 = null;

    // Removing each listener releases the anonymous DebouncingOnClickListener, which holds the
    // fragment as its target.
    tvScene1View.setOnClickListener(null);
    tvScene1View = null;
    tvScene2View.setOnClickListener(null);
    tvScene2View = null;
    tvScene3View.setOnClickListener(null);
    tvScene3View = null;
    tvScene4View.setOnClickListener(null);
    tvScene4View = null;
    tvScene5View.setOnClickListener(null);
    tvScene5View = null;
    tvScene6View.setOnClickListener(null);
    tvScene6View = null;
  }
}
