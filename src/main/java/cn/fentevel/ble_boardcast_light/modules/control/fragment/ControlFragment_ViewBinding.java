/*
 * Binds the views of a control screen layout onto the fields of a ControlFragment and sends clicks
 * on most of its tab and command buttons to one handler, selectTab. The constructor looks up every
 * id under the given root, casts it to the field's declared type and stores it in the fragment.
 * For each clickable view it also keeps a private reference of its own, so that unbind can still
 * reach that view after the fragment field has been nulled. unbind undoes the work: it clears the
 * fragment fields, detaches every listener and drops its own references. It may run only once per
 * instance; a second call throws.
 */
package cn.fentevel.ble_boardcast_light.modules.control.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fentevel.ble_boardcast_light.R;

import com.skydoves.colorpickerview.ColorPickerView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every binding with a
 * single unbind call.
 */
public class ControlFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private ControlFragment target;

  /**
   * Each view field below keeps a clickable view apart from the fragment's field for the same
   * view, because unbind nulls the fragment fields before it detaches the listeners.
   */
  private View viewTvLight;

  private View viewTvColor;

  private View viewTvFan;

  private View viewTvCurtain;

  private View viewTvTimer;

  private View viewTvOpen;

  private View viewTvChange;

  private View viewTvNightLight;

  private View viewTvRgbOpen;

  private View viewTvFanOn;

  /**
   * The three fan-speed holders take their names from the layout ids (iv_low, iv_mid, iv_high),
   * while the fragment fields are ivFanLow, ivFanMedium and ivFanHigh.
   */
  private View viewIvLow;

  private View viewIvMid;

  private View viewIvHigh;

  private View viewTvCurtainOpen;

  private View viewTvCurtainPause;

  private View viewTvCurtainClose;

  private View viewIvTimer1;

  private View viewIvTimer2;

  private View viewIvTimer3;

  private View viewIvTimer4;

  private View viewTvTimerCancel;

  private View viewTvTimerTurnOn;

  private View viewTvTimerTurnOff;

  private View viewTvRgbGradient;

  private View viewTvRgbStop;

  /**
   * Every lookup is required, so an id that is missing under source, or a view of the wrong class,
   * throws during construction. The quoted description strings only go into that error message and
   * name the field, and the handler method where there is one.
   */
  public ControlFragment_ViewBinding(final ControlFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, holding it between lookup, cast and
    // listener setup.
    View view;
    // Lookup and cast in one step. These views get no listener here, so their changes are not
    // routed through this class.
    target.lightSeekbar = Utils.findRequiredViewAsType(source, R.id.light_seekbar, "field 'lightSeekbar'", SeekBar.class);
    target.tempSeekbar = Utils.findRequiredViewAsType(source, R.id.temp_seekbar, "field 'tempSeekbar'", SeekBar.class);
    target.rgbBrightSeekbar = Utils.findRequiredViewAsType(source, R.id.rgb_bright_seekbar, "field 'rgbBrightSeekbar'", SeekBar.class);
    // The layout id is spelled cutain_seekbar, unlike the field name. Renaming the id in the
    // layout means changing this line as well.
    target.curtainSeekbar = Utils.findRequiredViewAsType(source, R.id.cutain_seekbar, "field 'curtainSeekbar'", SeekBar.class);
    target.ivTemp = Utils.findRequiredViewAsType(source, R.id.iv_temp, "field 'ivTemp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'selectTab'");
    // The cast is done apart from the lookup so that the uncast View can be kept and given a click
    // listener in the lines that follow.
    target.tvLight = Utils.castView(view, R.id.tv_light, "field 'tvLight'", TextView.class);
    viewTvLight = view;
    // ButterKnife's debouncing listener turns off clicks for every debounced view until a
    // re-enable posted to the main thread has run. Two taps within that window reach selectTab
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this class calls the same method with itself as the argument.
        // The clicked view is the only thing that tells the buttons apart, so selectTab has to
        // branch on it, for example on its id.
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'selectTab'");
    target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", TextView.class);
    viewTvColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan, "field 'tvFan' and method 'selectTab'");
    target.tvFan = Utils.castView(view, R.id.tv_fan, "field 'tvFan'", TextView.class);
    viewTvFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_curtain, "field 'tvCurtain' and method 'selectTab'");
    target.tvCurtain = Utils.castView(view, R.id.tv_curtain, "field 'tvCurtain'", TextView.class);
    viewTvCurtain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'selectTab'");
    target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    viewTvTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // The five content panels are bound as plain View with no cast, so any container type in the
    // layout satisfies the lookup. They get no listeners.
    target.lightContentView = Utils.findRequiredView(source, R.id.rl_light, "field 'lightContentView'");
    target.colorContentView = Utils.findRequiredView(source, R.id.rl_color, "field 'colorContentView'");
    target.fanContentView = Utils.findRequiredView(source, R.id.rl_fan, "field 'fanContentView'");
    target.curtainContentView = Utils.findRequiredView(source, R.id.rl_curtain, "field 'curtainContentView'");
    target.timerContentView = Utils.findRequiredView(source, R.id.rl_timer, "field 'timerContentView'");
    // Text readouts for brightness and temperature. These are only looked up and have no click
    // binding.
    target.tvColorBright = Utils.findRequiredViewAsType(source, R.id.tv_color_bright, "field 'tvColorBright'", TextView.class);
    target.tvBright = Utils.findRequiredViewAsType(source, R.id.tv_bright, "field 'tvBright'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    // The on/off, change, night light and RGB power buttons go to selectTab just like the five
    // tabs above. Tab switching and device commands therefore share one handler.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'selectTab'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'selectTab'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_light, "field 'tvNightLight' and method 'selectTab'");
    target.tvNightLight = Utils.castView(view, R.id.tv_night_light, "field 'tvNightLight'", TextView.class);
    viewTvNightLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rgb_open, "field 'tvRgbOpen' and method 'selectTab'");
    target.tvRgbOpen = Utils.castView(view, R.id.tv_rgb_open, "field 'tvRgbOpen'", TextView.class);
    viewTvRgbOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // The color picker from the skydoves library is bound by type only. This class attaches
    // nothing to it, so color selection is not delivered through selectTab.
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fan_on, "field 'tvFanOn' and method 'selectTab'");
    target.tvFanOn = Utils.castView(view, R.id.tv_fan_on, "field 'tvFanOn'", TextView.class);
    viewTvFanOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // The fragment field ivFanLow is filled from id iv_low. The holder viewIvLow follows the id
    // rather than the field.
    view = Utils.findRequiredView(source, R.id.iv_low, "field 'ivFanLow' and method 'selectTab'");
    target.ivFanLow = Utils.castView(view, R.id.iv_low, "field 'ivFanLow'", ImageView.class);
    viewIvLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mid, "field 'ivFanMedium' and method 'selectTab'");
    target.ivFanMedium = Utils.castView(view, R.id.iv_mid, "field 'ivFanMedium'", ImageView.class);
    viewIvMid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_high, "field 'ivFanHigh' and method 'selectTab'");
    target.ivFanHigh = Utils.castView(view, R.id.iv_high, "field 'ivFanHigh'", ImageView.class);
    viewIvHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // The open, pause and close curtain commands are wired the same way, each as its own listener
    // calling selectTab.
    view = Utils.findRequiredView(source, R.id.tv_curtain_open, "field 'tvCurtainOpen' and method 'selectTab'");
    target.tvCurtainOpen = Utils.castView(view, R.id.tv_curtain_open, "field 'tvCurtainOpen'", TextView.class);
    viewTvCurtainOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_curtain_pause, "field 'tvCurtainPause' and method 'selectTab'");
    target.tvCurtainPause = Utils.castView(view, R.id.tv_curtain_pause, "field 'tvCurtainPause'", TextView.class);
    viewTvCurtainPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_curtain_close, "field 'tvCurtainClose' and method 'selectTab'");
    target.tvCurtainClose = Utils.castView(view, R.id.tv_curtain_close, "field 'tvCurtainClose'", TextView.class);
    viewTvCurtainClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // The four timer preset images are wired one by one. Adding a fifth preset needs a new holder
    // field, a block here and a matching pair in unbind.
    view = Utils.findRequiredView(source, R.id.iv_timer1, "field 'ivTimer1' and method 'selectTab'");
    target.ivTimer1 = Utils.castView(view, R.id.iv_timer1, "field 'ivTimer1'", ImageView.class);
    viewIvTimer1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timer2, "field 'ivTimer2' and method 'selectTab'");
    target.ivTimer2 = Utils.castView(view, R.id.iv_timer2, "field 'ivTimer2'", ImageView.class);
    viewIvTimer2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timer3, "field 'ivTimer3' and method 'selectTab'");
    target.ivTimer3 = Utils.castView(view, R.id.iv_timer3, "field 'ivTimer3'", ImageView.class);
    viewIvTimer3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timer4, "field 'ivTimer4' and method 'selectTab'");
    target.ivTimer4 = Utils.castView(view, R.id.iv_timer4, "field 'ivTimer4'", ImageView.class);
    viewIvTimer4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // The cancel, turn-on and turn-off timer actions also go through selectTab, so the handler
    // gets these together with the preset clicks.
    view = Utils.findRequiredView(source, R.id.tv_timer_cancel, "field 'tvTimerCancel' and method 'selectTab'");
    target.tvTimerCancel = Utils.castView(view, R.id.tv_timer_cancel, "field 'tvTimerCancel'", TextView.class);
    viewTvTimerCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer_turn_on, "field 'tvTimerTurnOn' and method 'selectTab'");
    target.tvTimerTurnOn = Utils.castView(view, R.id.tv_timer_turn_on, "field 'tvTimerTurnOn'", TextView.class);
    viewTvTimerTurnOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer_turn_off, "field 'tvTimerTurnOff' and method 'selectTab'");
    target.tvTimerTurnOff = Utils.castView(view, R.id.tv_timer_turn_off, "field 'tvTimerTurnOff'", TextView.class);
    viewTvTimerTurnOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rgb_gradient, "field 'tvRgbGradient' and method 'selectTab'");
    target.tvRgbGradient = Utils.castView(view, R.id.tv_rgb_gradient, "field 'tvRgbGradient'", TextView.class);
    viewTvRgbGradient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rgb_stop, "field 'tvRgbStop' and method 'selectTab'");
    target.tvRgbStop = Utils.castView(view, R.id.tv_rgb_stop, "field 'tvRgbStop'", TextView.class);
    viewTvRgbStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // If any lookup before this point throws, construction stops partway. Earlier fragment fields
    // stay set and earlier listeners stay attached, with no Unbinder returned to release them.
    target.ivCurtain = Utils.findRequiredViewAsType(source, R.id.iv_curtain, "field 'ivCurtain'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  /**
   * Releases everything the constructor set up. It must not run before the constructor has
   * finished, because it dereferences every holder field without a null check.
   */
  @Override
  public void unbind() {
    // The fragment is copied to a local first so that this.target can be cleared while the
    // fragment's fields are still reachable.
    ControlFragment target = this.target;
    // A second call finds target already null and fails here, before it can touch the holder
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later line fails, this instance counts as
    // already unbound.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment itself lives
    // on. After this, fragment code that reads these fields gets null.
    target.lightSeekbar = null;
    target.tempSeekbar = null;
    target.rgbBrightSeekbar = null;
    target.curtainSeekbar = null;
    target.ivTemp = null;
    target.tvLight = null;
    target.tvColor = null;
    target.tvFan = null;
    target.tvCurtain = null;
    target.tvTimer = null;
    target.lightContentView = null;
    target.colorContentView = null;
    target.fanContentView = null;
    target.curtainContentView = null;
    target.timerContentView = null;
    target.tvColorBright = null;
    target.tvBright = null;
    target.tvTemp = null;
    target.tvOpen = null;
    target.tvChange = null;
    target.tvNightLight = null;
    target.tvRgbOpen = null;
    target.colorPickerView = null;
    target.tvFanOn = null;
    target.ivFanLow = null;
    target.ivFanMedium = null;
    target.ivFanHigh = null;
    target.tvCurtainOpen = null;
    target.tvCurtainPause = null;
    target.tvCurtainClose = null;
    target.ivTimer1 = null;
    target.ivTimer2 = null;
    target.ivTimer3 = null;
    target.ivTimer4 = null;
    target.tvTimerCancel = null;
    target.tvTimerTurnOn = null;
    target.tvTimerTurnOff = null;
    target.tvRgbGradient = null;
    target.tvRgbStop = null;
    target.ivCurtain = null;
    target.tvTime = null;

    // Each listener is an anonymous class that captures target. Removing it stops the view from
    // keeping the fragment reachable and stops late clicks from reaching selectTab. The holder is
    // then nulled.
    viewTvLight.setOnClickListener(null);
    viewTvLight = null;
    viewTvColor.setOnClickListener(null);
    viewTvColor = null;
    viewTvFan.setOnClickListener(null);
    viewTvFan = null;
    viewTvCurtain.setOnClickListener(null);
    viewTvCurtain = null;
    viewTvTimer.setOnClickListener(null);
    viewTvTimer = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvNightLight.setOnClickListener(null);
    viewTvNightLight = null;
    viewTvRgbOpen.setOnClickListener(null);
    viewTvRgbOpen = null;
    viewTvFanOn.setOnClickListener(null);
    viewTvFanOn = null;
    // The fan-speed views are released through holders named after their ids, matching the
    // constructor.
    viewIvLow.setOnClickListener(null);
    viewIvLow = null;
    viewIvMid.setOnClickListener(null);
    viewIvMid = null;
    viewIvHigh.setOnClickListener(null);
    viewIvHigh = null;
    viewTvCurtainOpen.setOnClickListener(null);
    viewTvCurtainOpen = null;
    viewTvCurtainPause.setOnClickListener(null);
    viewTvCurtainPause = null;
    viewTvCurtainClose.setOnClickListener(null);
    viewTvCurtainClose = null;
    // The timer preset views are released in the same order they were wired.
    viewIvTimer1.setOnClickListener(null);
    viewIvTimer1 = null;
    viewIvTimer2.setOnClickListener(null);
    viewIvTimer2 = null;
    viewIvTimer3.setOnClickListener(null);
    viewIvTimer3 = null;
    viewIvTimer4.setOnClickListener(null);
    viewIvTimer4 = null;
    viewTvTimerCancel.setOnClickListener(null);
    viewTvTimerCancel = null;
    viewTvTimerTurnOn.setOnClickListener(null);
    viewTvTimerTurnOn = null;
    viewTvTimerTurnOff.setOnClickListener(null);
    viewTvTimerTurnOff = null;
    viewTvRgbGradient.setOnClickListener(null);
    viewTvRgbGradient = null;
    // This is the last listener pair. Every clickable binding added to the constructor needs a
    // matching detach-and-null pair here, or its listener keeps the fragment reachable.
    viewTvRgbStop.setOnClickListener(null);
    viewTvRgbStop = null;
  }
}
