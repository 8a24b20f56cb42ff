/*
 * Bottom-anchored dialog showing a wheel of industry names built from a list passed in at
 * construction. On confirm it reads the wheel's selected index and hands the matching entry's name
 * and id to the registered listener. Cancel dismisses the dialog, and outside taps do not close
 * it.
 */
package com.lp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lp.base.R;
import com.lp.base.bean.HyBean;

import java.util.List;

import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.base.WheelItemView;

public class SelectorSupplyDialog extends Dialog {
  private Context mContext;
  private OnClickListeners mOnClickListeners;
  private List<HyBean.DataEntity> data;

  public void setClickListenets(OnClickListeners onClickListeners) {
    this.mOnClickListeners = onClickListeners;
  }

  public SelectorSupplyDialog(@NonNull Context context, List<HyBean.DataEntity> data) {
    super(context);
    mContext = context;
    setCanceledOnTouchOutside(false);
    // The list must be set before initView, because init reads it to fill the wheel and the
    // confirm handler indexes into it later.
    this.data = data;
    initView(mContext);
  }

  private void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.supply_dialog, null);
    setContentView(view);
    init(view);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.BOTTOM);
  }

  private void init(View view) {
    TextView tv_sure = view.findViewById(R.id.tv_sure);
    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
    WheelItemView wheel_view = view.findViewById(R.id.wheel_view);
    loadData(wheel_view, data);
    tv_sure.setOnClickListener(v -> {
      if (mOnClickListeners != null) {
        // The wheel index doubles as a list index, which works because loadData builds the items
        // in the same order as data; for example, index 2 maps to data.get(2).
        int selectedIndex = wheel_view.getSelectedIndex();
        String supply = data.get(selectedIndex).getIndustry_name();
        String industry_id = data.get(selectedIndex).getId();
        // The dialog is left open here, so dismissing it after a choice is up to the listener.
        mOnClickListeners.getSelector(supply, industry_id);
      }
    });
    tv_cancel.setOnClickListener(v -> dismiss());
  }

  private void loadData(WheelItemView wheelItemView, List<HyBean.DataEntity> data) {
    // Builds one WheelItem per entry, each labelled with that entry's industry name.
    WheelItem[] items = new WheelItem[data.size()];
    for (int i = 0; i < data.size(); i++) {
      items[i] = new WheelItem(data.get(i).getIndustry_name());
    }
    wheelItemView.setItems(items);
  }

  public interface OnClickListeners {
    void getSelector(String hyName, String hyId);
  }
}
