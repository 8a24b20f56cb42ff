/*
 * Bottom-anchored, full-width dialog that hosts an AddressSelector for picking a province, city
 * and county from caller-supplied lists. The constructor inflates the layout, builds the selector
 * and wires its selection callback, so setDataList can be called any time after construction. When
 * the selector reports a choice, the three names are cached in fields and passed, with a combined
 * display string, to the optional OnClickListeners.
 */
package com.lp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lp.base.R;
import com.lp.base.bean.AreaBean;
import com.lp.base.view.AddressSelector;
import com.lp.base.view.OnAddressSelectedListener;

import java.util.List;
import java.util.Objects;

public class CityDialog extends Dialog {
  private Context mContext;
  private AddressSelector selector;
  private OnClickListeners mOnClickListeners;
  private String provinceName;
  private String cityName;
  private String countyName;

  public void setOnClickListeners(OnClickListeners mOnClickListeners) {
    this.mOnClickListeners = mOnClickListeners;
  }

  public CityDialog(@NonNull Context context) {
    super(context, R.style.DialogTheme);
    // Background dimming is turned off entirely, and requireNonNull fails fast if the dialog has
    // no window.
    Objects.requireNonNull(getWindow()).setDimAmount(0);
    mContext = context;
    initView(mContext);
  }

  private void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);
    setContentView(view);
    init(view);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.BOTTOM);
  }

  private void init(View view) {
    RelativeLayout relative_dialog = view.findViewById(R.id.relative_dialog);
    LinearLayout content = view.findViewById(R.id.content);
    selector = new AddressSelector(mContext);
    selector.setTextSize(15);
    selector.setTextSelectedColor(R.color.color_333333);
    selector.setTextUnSelectedColor(R.color.red);
    selector.setTextNoUnSelectedColor(R.color.color_666666);
    // Tapping the outer layout closes the dialog.
    relative_dialog.setOnClickListener(v -> dismiss());
    selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
      @Override
      public void onAddressSelected(AreaBean province, AreaBean city, AreaBean district) {
        // A null level becomes an empty string, so the listener never receives null names.
        provinceName = province == null ? "" : province.getArea_name();
        cityName = city == null ? "" : city.getArea_name();
        countyName = district == null ? "" : district.getArea_name();
        // Each present name is followed by two spaces. For example, province A, city B and no
        // district give "A  B  ", and the trailing spaces are kept.
        String cityMessage = (province == null ? "" : province.getArea_name() + "  ") +
                (city == null ? "" : city.getArea_name() + "  ") +
                (district == null ? "" : district.getArea_name() + "  ");
        // Without a registered listener, the names are only kept in the fields.
        if (mOnClickListeners != null) {
          mOnClickListeners.getCityIntent(provinceName, cityName,countyName, cityMessage);
        }
      }
    });
    content.addView(selector.getView());
  }

  /**
   * Hands the three levels to the selector in order; this class passes the lists through without
   * changing them.
   */
  public void setDataList(List<AreaBean> provinces, List<AreaBean> cities, List<AreaBean> counties) {
    selector.setData(provinces);
    selector.setCityData(cities);
    selector.setCountData(counties);
  }

  public interface OnClickListeners {
    void getCityIntent(String provinceName, String city,String district, String cityMessage);
  }
}
