/*
 * Callback that receives the province, city and district picked in an address picker.
 */
package com.lp.base.view;

import com.lp.base.bean.AreaBean;

public interface OnAddressSelectedListener {
    /**
     * A level with nothing picked, or with no entries under the level above, is null.
     */
    void onAddressSelected(AreaBean province, AreaBean city, AreaBean district);
}
