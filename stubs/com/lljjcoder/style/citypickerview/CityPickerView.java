/* Stand-in for CityPickerView (com.lljjcoder, not served). Without city data there is nothing to
 * pick: showCityPicker() shows nothing and the listener is never called. */
package com.lljjcoder.style.citypickerview;

import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {

    public void init(Context context) {
    }

    public void setConfig(CityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
    }

    public void showCityPicker() {
    }
}
