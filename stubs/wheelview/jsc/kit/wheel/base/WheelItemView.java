/*
 * Stand-in for the wheel picker's WheelItemView (jsc.kit.wheel), which no registry serves: a
 * scrolling column of items, the one in the middle selected.
 */
package jsc.kit.wheel.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelItemView extends NumberPicker {

    public WheelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(WheelItem[] items) {
        String[] texts = new String[Math.max(items.length, 1)];
        texts[0] = "";
        for (int i = 0; i < items.length; i++) {
            texts[i] = items[i].getShowText();
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    public int getSelectedIndex() {
        return getValue();
    }
}
