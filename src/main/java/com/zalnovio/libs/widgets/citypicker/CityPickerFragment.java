/*
 * Builds a searchable city list in code and shows it in a three-column grid. The setters store the
 * located, history, hot and full city lists. onCreateView builds the search bar and RecyclerView,
 * then calls refreshRows, which turns the stored state and the search text into a flat list of Row
 * entries that RowAdapter renders. Edits to the search box, locationChanged and a retry click all
 * rebuild the rows. A click on a row with a city goes to OnPickListener.onPick, and a click on the
 * failed located button asks onLocate again.
 */
package com.zalnovio.libs.widgets.citypicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.libs.widgets.citypicker.adapter.OnPickListener;
import com.zalnovio.libs.widgets.citypicker.model.City;
import com.zalnovio.libs.widgets.citypicker.model.HotCity;
import com.zalnovio.libs.widgets.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * City picker over the cities the caller hands it: a search box, then the located city, the
 * history and hot cities as buttons, then every city under its pinyin letter. Typing filters the
 * full list through OnPickListener.searchResult. Set the lists before the fragment is shown.
 */
public class CityPickerFragment extends Fragment {

    /**
     * Locate states given to locationChanged.
     */
    private static final int LOCATING = 123;
    private static final int SUCCESS = 132;
    private static final int FAILURE = 321;

    private static final String ARG_ENABLE_ANIM = "enable_anim";
    /**
     * Grid columns: three buttons share one grid row, while headers and city lines take all three.
     */
    private static final int SPAN = 3;

    private OnPickListener onPickListener;
    private LocatedCity locatedCity;
    /**
     * Starts as LOCATING, so without setLocatedCity the first onCreateView calls onLocate.
     */
    private int locateState = LOCATING;
    /**
     * Never null: the setters turn null into an empty list, and refreshRows iterates these lists
     * directly.
     */
    private List<HotCity> historyCities = new ArrayList<>();
    private List<HotCity> hotCities = new ArrayList<>();
    private List<City> allCities = new ArrayList<>();

    /**
     * The flat list RowAdapter shows; refreshRows rebuilds it whole, and it is indexed by adapter
     * position.
     */
    private final List<Row> rows = new ArrayList<>();
    /**
     * Non-null only between onCreateView and onDestroyView; refreshRows and locationChanged use it
     * to tell whether a view exists.
     */
    private RowAdapter adapter;
    private EditText searchBox;

    /**
     * enableAnim lets the list animate row changes.
     */
    public static CityPickerFragment newInstance(boolean enableAnim) {
        CityPickerFragment fragment = new CityPickerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ENABLE_ANIM, enableAnim);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    /**
     * The location known before the fragment is shown; without one it asks onLocate when shown.
     */
    public void setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        // Any non-null city counts as located, so onCreateView then skips onLocate.
        this.locateState = locatedCity == null ? LOCATING : SUCCESS;
    }

    public void setHistoryCities(List<HotCity> historyCities) {
        this.historyCities = historyCities == null ? new ArrayList<>() : historyCities;
    }

    public void setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities == null ? new ArrayList<>() : hotCities;
    }

    /**
     * Shown sorted by pinyin; the caller's list is not changed.
     */
    public void setAllCities(List<City> allCities) {
        // Copies before sorting so the caller's list keeps its order; null gives an empty list.
        List<City> sorted = allCities == null ? new ArrayList<>() : new ArrayList<>(allCities);
        Collections.sort(sorted, (a, b) -> sortKey(a).compareTo(sortKey(b)));
        this.allCities = sorted;
    }

    /**
     * The key is the section followed by the lower-cased pinyin, so pinyin "beijing" gives
     * "Bbeijing". A "#" section becomes "~", which compares above 'Z', so those cities go last.
     * Within a letter, cities order by their full pinyin.
     */
    private static String sortKey(City city) {
        // "#" sorts after the letters.
        String section = city.getSection();
        String pinyin = city.getPinyin() == null ? "" : city.getPinyin().toLowerCase(Locale.ROOT);
        return ("#".equals(section) ? "~" : section) + pinyin;
    }

    /**
     * Answer to onLocate: state 132 is success, 321 failure.
     */
    public void locationChanged(LocatedCity location, int state) {
        // Stored even when there is no view, and the next onCreateView renders it; rows are
        // rebuilt now only while the view exists.
        locatedCity = location;
        locateState = state;
        if (adapter != null) {
            refreshRows();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout searchBar = new LinearLayout(context);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        searchBar.setPadding(dp(12), dp(8), dp(12), dp(8));
        searchBox = new EditText(context);
        searchBox.setSingleLine(true);
        searchBox.setHint("输入城市名或拼音");
        searchBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchBar.addView(searchBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(dp(12), dp(8), 0, dp(8));
        cancel.setOnClickListener(v -> {
            searchBox.setText("");
            searchBox.clearFocus();
            // Clearing the text fires the watcher and brings back the full list; the keyboard is
            // hidden before the listener is told.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
            }
            if (onPickListener != null) {
                onPickListener.onCancel();
            }
        });
        searchBar.addView(cancel);
        root.addView(searchBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView list = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, SPAN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Button rows take one column, so up to three sit side by side; header and line
                // rows fill a whole grid row.
                return rows.get(position).type == Row.BUTTON ? 1 : SPAN;
            }
        });
        list.setLayoutManager(layoutManager);
        Bundle args = getArguments();
        // The item animator is removed when there are no arguments or the flag is false; arguments
        // without the key keep it.
        if (args == null || !args.getBoolean(ARG_ENABLE_ANIM, true)) {
            list.setItemAnimator(null);
        }
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the rows from scratch.
                refreshRows();
            }
        });
        // Runs after adapter and searchBox are set, so the adapter is notified and the key is read
        // from the still-empty box.
        refreshRows();
        // Location is requested only when none was set; the answer comes back through
        // locationChanged.
        if (locateState == LOCATING && onPickListener != null) {
            onPickListener.onLocate();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After these are cleared, locationChanged only stores state, and refreshRows no longer
        // reads the old EditText.
        adapter = null;
        searchBox = null;
    }

    private void refreshRows() {
        rows.clear();
        // Without a view the key is empty, which gives the full listing; trim means spaces alone
        // don't start a search.
        String key = searchBox == null ? "" : searchBox.getText().toString().trim();
        if (!key.isEmpty()) {
            // Search mode lists only matching city lines, in sorted order, with no section headers
            // or button groups.
            for (City city : allCities) {
                if (matches(key, city)) {
                    rows.add(new Row(Row.LINE, city, city.getName()));
                }
            }
            if (rows.isEmpty()) {
                // A single header row when nothing matches; it has no city and no click listener.
                rows.add(new Row(Row.HEADER, null, "抱歉，暂未找到相关城市"));
            }
        } else {
            rows.add(new Row(Row.HEADER, null, "当前定位"));
            // The located button carries its city only on SUCCESS; otherwise its city is null, and
            // onRowClick treats it as the retry button.
            rows.add(new Row(Row.BUTTON, locateState == SUCCESS ? locatedCity : null, locatedText()));
            addGroup("历史访问", historyCities);
            addGroup("热门城市", hotCities);
            // Starts null so the first city always opens a header. Because sortKey keeps each
            // letter's cities together, each section header appears only once.
            String section = null;
            for (City city : allCities) {
                if (!city.getSection().equals(section)) {
                    section = city.getSection();
                    rows.add(new Row(Row.HEADER, null, section));
                }
                rows.add(new Row(Row.LINE, city, city.getName()));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void addGroup(String title, List<HotCity> cities) {
        // An empty group shows neither a header nor buttons.
        if (cities.isEmpty()) {
            return;
        }
        rows.add(new Row(Row.HEADER, null, title));
        for (HotCity city : cities) {
            rows.add(new Row(Row.BUTTON, city, city.getName()));
        }
    }

    private String locatedText() {
        if (locateState == SUCCESS && locatedCity != null) {
            return locatedCity.getName();
        }
        // Every state other than SUCCESS and FAILURE shows the in-progress text, and so does
        // SUCCESS with a null city.
        return locateState == FAILURE ? "定位失败，点击重试" : "正在定位…";
    }

    private boolean matches(String key, City city) {
        // A listener, when set, fully replaces the built-in match.
        if (onPickListener != null) {
            return onPickListener.searchResult(key, city);
        }
        // By default the name must contain the key exactly as typed, while pinyin is compared
        // case-insensitively: key "BEI" matches pinyin "beijing".
        String lower = key.toLowerCase(Locale.ROOT);
        return (city.getName() != null && city.getName().contains(key))
                || (city.getPinyin() != null && city.getPinyin().toLowerCase(Locale.ROOT).contains(lower));
    }

    private void onRowClick(int position) {
        Row row = rows.get(position);
        if (row.city != null) {
            if (onPickListener != null) {
                // position is the row index in rows, with headers and buttons counted, not an
                // index into allCities.
                onPickListener.onPick(position, row.city);
            }
        } else if (row.type == Row.BUTTON && locateState == FAILURE) {
            // The located button without a city: retry after a failure, wait while locating.
            locateState = LOCATING;
            // The rows are rebuilt first so the button shows the in-progress text before onLocate
            // runs, even if the listener answers at once through locationChanged.
            refreshRows();
            if (onPickListener != null) {
                onPickListener.onLocate();
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * One list entry: type picks the layout and span, city is what a click delivers (null for
     * headers and an unlocated button), and text is what is shown.
     */
    private static class Row {
        static final int HEADER = 0;
        static final int BUTTON = 1;
        static final int LINE = 2;

        final int type;
        final City city;
        final String text;

        Row(int type, City city, String text) {
            this.type = type;
            this.city = city;
            this.text = text;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The row type doubles as the view type, so holders are only reused between rows of
            // the same style.
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row is a single-line TextView; the row type only changes its styling, margins
            // and clickability.
            TextView view = new TextView(parent.getContext());
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (viewType == Row.HEADER) {
                view.setBackgroundColor(0xFFF4F4F4);
                view.setTextColor(0xFF999999);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                view.setPadding(dp(16), dp(6), dp(16), dp(6));
            } else if (viewType == Row.BUTTON) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(0xFFF4F4F4);
                background.setCornerRadius(dp(4));
                view.setBackground(background);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(0xFF333333);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.setPadding(dp(4), dp(10), dp(4), dp(10));
                // The margins narrow each button inside its grid column so neighbouring buttons
                // don't touch.
                lp.setMargins(dp(12), dp(6), dp(12), dp(6));
            } else {
                view.setTextColor(0xFF333333);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                view.setPadding(dp(16), dp(12), dp(16), dp(12));
            }
            view.setLayoutParams(lp);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            // Headers get no listener, so they can't be clicked.
            if (viewType != Row.HEADER) {
                view.setOnClickListener(v -> {
                    // The position is read at click time because rows may have been rebuilt since
                    // binding; NO_POSITION during pending updates is skipped.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onRowClick(position);
                    }
                });
            }
            return holder;
        }

        /**
         * Binding only sets the text; all styling was fixed when the holder was created for its
         * type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position).text);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
