package com.zalnovio.libs.widgets.citypicker.adapter;

import com.zalnovio.libs.widgets.citypicker.model.City;

/**
 * Callbacks of CityPickerFragment.
 */
public interface OnPickListener {
    /**
     * A city was chosen; position is its row in the list.
     */
    void onPick(int position, City data);

    /**
     * The picker needs the current location; answer with CityPickerFragment.locationChanged.
     */
    void onLocate();

    /**
     * Whether city matches the search text key.
     */
    boolean searchResult(String key, City city);

    /**
     * The user left the search.
     */
    void onCancel();
}
