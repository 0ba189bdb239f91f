/*
 * Stacks two fragments in one frame and toggles which one is visible from the search field's text.
 * On a restore, fragments re-created in the frame are removed first, so the new history and result
 * instances are the only ones present. Both are then added synchronously, with the result fragment
 * hidden. Each text change trims the input: empty text shows history, and any other text shows
 * results and calls search with the trimmed string.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.presentation.fragment.SearchHistoryFragment;
import com.zalnovio.cbds.module.merchant.presentation.fragment.SearchResultFragment;
import com.zalnovio.libs.common.activity.CBBaseActivity;

/**
 * Shop search. With an empty search field the frame shows the hot shops and the search history;
 * as soon as text is typed it shows the shops matching that text. Cancel closes the screen.
 */
@Route(path = "/shop/search")
public class SearchShopActivity extends CBBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.fl)
    FrameLayout fl;

    private final SearchHistoryFragment historyFragment = new SearchHistoryFragment();
    private final SearchResultFragment resultFragment = new SearchResultFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        ButterKnife.bind(this);
        setDarkStatusBar();

        // Without this removal the restored copies would stay under the new instances, and show
        // would toggle only the new ones.
        if (savedInstanceState != null) {
            FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.fl) {
                    removal.remove(restored);
                }
            }
            // commitNow finishes the removal before the new fragments are added below.
            removal.commitNow();
        }

        // commitNow attaches both fragments before any text change can call show or search on
        // them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl, historyFragment)
                .add(R.id.fl, resultFragment)
                .hide(resultFragment)
                .commitNow();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so it switches back to the history view.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    show(historyFragment, resultFragment);
                } else {
                    show(resultFragment, historyFragment);
                    // Runs on every change that leaves non-empty text, for example once per typed
                    // character.
                    resultFragment.search(text);
                }
            }
        });
    }

    private void show(Fragment visible, Fragment hidden) {
        // Committed asynchronously; successive toggles run in the order they were committed.
        getSupportFragmentManager().beginTransaction()
                .show(visible)
                .hide(hidden)
                .commit();
    }

    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked() {
        finish();
    }
}
