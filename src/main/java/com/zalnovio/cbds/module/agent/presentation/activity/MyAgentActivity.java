/*
 * A menu screen with three rows; each tap routes to the matching agent page through Navigation,
 * and the screen holds no state and loads nothing.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

@Route(path = "/agent/main")
public class MyAgentActivity extends CBBaseTitleBackActivity {
    @BindView(R.id.agent_code)
    SuperTextView agentCode;
    @BindView(R.id.agent_activity)
    SuperTextView agentActivity;
    @BindView(R.id.agent_totalmoney)
    SuperTextView agentTotalmoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agent);
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        setTitleTxt(getResources().getString(R.string.agent));
    }

    /**
     * The generated binding attaches this to all three ids, so the switch covers every listener;
     * any other id does nothing.
     */
    @OnClick({R.id.agent_code, R.id.agent_activity, R.id.agent_totalmoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agent_code:
                Navigation.navigateToAgentCode();
                break;
            case R.id.agent_activity:
                Navigation.navigateToAgentActivity();
                break;
            case R.id.agent_totalmoney:
                Navigation.navigateToAgentMoney();
                break;
        }
    }
}
