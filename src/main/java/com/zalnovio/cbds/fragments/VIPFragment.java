/*
 * Shows a membership screen: each time the fragment becomes visible it fetches the user's profile,
 * stores it in CBDSApplication, fills the header, and picks which benefit panels and buy button to
 * show from group_id "1", "2" or "3". Once a profile arrives it fetches the fee tiers, keeps those
 * whose numeric id is at least the user's group, and passes them to the banner, with FeeItemHolder
 * drawing each page. Swiping the banner picks the panels again for groups "1" and "2", reading the
 * group from the shared user info, so the profile request must succeed before the fee request
 * runs. Clicks toggle the rule text or open the share and recharge screens.
 */
package com.zalnovio.cbds.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.a.a.a.e_2;

import com.bumptech.glide.g_2;
import com.c.a.a.p;
import com.c.a.a.t;
import com.zalnovio.cbds.CBDSApplication;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.NetworkUtils;
import com.zalnovio.cbds.utils.PreferenceUtils;
import com.zalnovio.cbds.base.BaseLazyFragment;
import com.zalnovio.cbds.bean.FeeBean;
import com.zalnovio.cbds.bean.Response;
import com.zalnovio.cbds.bean.UserBean;
import com.zalnovio.cbds.bean.UserInfoBean;
import com.zalnovio.cbds.http.HttpUtils;
import com.zalnovio.cbds.http.JsonResponseHandler;
import com.zalnovio.cbds.my.MyShareUrlActivity;
import com.zalnovio.cbds.my.RechargeActivity;
import com.zalnovio.cbds.widget.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.a.a_2;
import com.zhouwei.mzbanner.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPFragment extends BaseLazyFragment {

    private View rootView;
    /**
     * Fields marked BindView are filled by VIPFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are null before that call.
     */
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.mz_banner)
    MZBannerView mzBanner;
    @BindView(R.id.txt_rule)
    TextView txtRule;
    @BindView(R.id.txt_open)
    TextView txtOpen;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    /**
     * The tiers shown by the banner; each fee response clears and refills this list, so it holds
     * only the latest filtered result.
     */
    private List<FeeBean.FeesBean> fees = new ArrayList<>();
    /**
     * True once the page listener is on the current banner; loadFees runs on every show, and
     * without this flag each run would stack one more listener.
     */
    private boolean pageListenerAdded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vip, container, false);
        ButterKnife.bind(this, rootView);
        // Tag "0" means the rule text is collapsed; onViewClicked flips it between "0" and "1" and
        // calls toString on it, so it must be set before any click.
        txtOpen.setTag("0");
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Work runs only when the fragment becomes shown, so every show fetches the profile again
        // and, after it, the fees.
        if (!hidden) {
            // With no connection a toast is shown and nothing is requested; the views keep what
            // they showed before.
            if (!NetworkUtils.isConnected()) {
                showToast(getResources().getString(R.string.error_network));
                return;
            }
            HttpUtils.request("http://www.api.example//app.php?c=User&a=getUserMsg", new p(), new t() {

                @Override
                public void a() {
                    super.a();
                }

                @Override
                public void a(int statusCode, e_2[] headers, String responseString) {
                    try {
                        // The body is JSON with code, msg and data; code 0 leads to the UI update,
                        // any other code only shows msg as a toast.
                        JSONObject object = new JSONObject(responseString);
                        int code = object.optInt("code");
                        String msg = object.optString("msg");
                        String data = object.optString("data");
                        if (code == 0) {
                            UserInfoBean infoBean = null;
                            // Empty data leaves infoBean null, which skips every UI update and
                            // loadFees and leaves the stored user info unchanged.
                            if (!TextUtils.isEmpty(data)) {
                                infoBean = new Gson().fromJson(data.trim(), UserInfoBean.class);
                                CBDSApplication.setUserInfo(infoBean);
                            }
                            if (null != infoBean) {
                                // The token is not in this response, so it is read from
                                // preferences, with "" when none is saved.
                                UserBean user = new UserBean(infoBean.user_detail.user_id, infoBean.user_msg.group_id, PreferenceUtils.getString(VIPFragment.this.context, "token", ""), infoBean.user_detail.avatar,
                                        infoBean.user_detail.nickname, infoBean.user_msg.is_forever);
                                CBDSApplication.setUser(user);
                                if (CBDSApplication.getUser() != null) {
                                    tvUsername.setText(CBDSApplication.getUser().getName());
                                    g_2.b(VIPFragment.this.context).a(CBDSApplication.getUser().getAvatar()).a(R.mipmap.icon_defult_boy).b(R.mipmap.icon_defult_boy).d().a(civHead);
                                }
                                // Group "3" shows llOne with no buy button; group "2" hides both
                                // panels and the button; any other group, such as "1", shows
                                // llTwo.
                                if ("3".equals(infoBean.user_msg.group_id)) {
                                    txtTip.setText("您当前享有权益");
                                    llOne.setVisibility(View.VISIBLE);
                                    btnBuy.setVisibility(View.GONE);
                                    llTwo.setVisibility(View.GONE);
                                } else if ("2".equals(infoBean.user_msg.group_id)) {
                                    txtTip.setText("您当前享有权益");
                                    llOne.setVisibility(View.GONE);
                                    btnBuy.setVisibility(View.VISIBLE);
                                    llTwo.setVisibility(View.GONE);
                                    btnBuy.setVisibility(View.GONE);
                                } else {
                                    llOne.setVisibility(View.GONE);
                                    txtTip.setText("升级大侠权益");
                                    btnBuy.setVisibility(View.GONE);
                                    llTwo.setVisibility(View.VISIBLE);
                                }
                                // Fees load only after setUserInfo has run, because the filter,
                                // the page listener and FeeItemHolder all read group_id from
                                // CBDSApplication.getUserInfo().
                                loadFees();
                            }
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void a(int statusCode, e_2[] headers, String responseString,
                              Throwable throwable) {
                }

                @Override
                public void b() {
                    super.b();
                }
            });
        }
    }

    /**
     * Requests the fee tiers, parsed through the TypeToken into Response<FeeBean>; only a
     * successful response changes the banner.
     */
    private void loadFees() {
        HttpUtils.request("http://www.api.example//app.php?c=UserGroup&a=getFee", new p(), new JsonResponseHandler<FeeBean>(new TypeToken<Response<FeeBean>>() {
        }) {
            @Override
            public void a(int statusCode, e_2[] headers, String responseString,
                          Throwable throwable) {
            }

            @Override
            public void onResult(int code, Response<FeeBean> response) {
                if (response.isSuccess()) {
                    final List<FeeBean.FeesBean> list = response.getData().list;
                    // Clearing first keeps repeated shows from adding the same tiers again.
                    fees.clear();
                    String group_id = CBDSApplication.getUserInfo().user_msg.group_id;
                    // keep only the tiers at or above the user's current group
                    for (int i = 0; i < list.size(); i++) {
                        // The ids are compared as integers. For example, with group_id "2" and
                        // tier ids "1", "2", "3", the tiers "2" and "3" are kept, and "10" would
                        // pass too, which a string comparison would not allow.
                        if (Integer.valueOf(list.get(i).id) >= Integer.valueOf(group_id)) {
                            fees.add(list.get(i));
                        }
                    }
                    // The b() override returns a new FeeItemHolder each time it is called.
                    mzBanner.a(fees, new a_2() {
                        @Override
                        public b_2 b() {
                            return createHolder();
                        }

                        public FeeItemHolder createHolder() {
                            return new FeeItemHolder();
                        }
                    });

                    // The flag is set before the listener is added, so later fee loads on the same
                    // view skip this block.
                    if (!pageListenerAdded) {
                        pageListenerAdded = true;
                    mzBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                            // The group is read when a page is selected, so the latest stored
                            // profile decides the layout; for group "3" or any other value a swipe
                            // changes nothing.
                            if ("1".equals(CBDSApplication.getUserInfo().user_msg.group_id)) {
                                if (position == 0) { // 大侠
                                    llOne.setVisibility(View.GONE);
                                    txtTip.setText("升级大侠权益");
                                    btnBuy.setVisibility(View.GONE);
                                    llTwo.setVisibility(View.VISIBLE);
                                } else {//合伙人
                                    txtTip.setText("升级合伙人权益");
                                    llOne.setVisibility(View.VISIBLE);
                                    btnBuy.setVisibility(View.VISIBLE);
                                    llTwo.setVisibility(View.GONE);
                                }

                            } else if ("2".equals(CBDSApplication.getUserInfo().user_msg.group_id)) {
                                // For group "2", llTwo stays hidden on every page; only the first
                                // page and the rest differ.
                                llTwo.setVisibility(View.GONE);
                                if (position == 0) { // 大侠
                                    llOne.setVisibility(View.GONE);
                                    txtTip.setText("您当前享有权益");
                                    btnBuy.setVisibility(View.GONE);
                                } else {//合伙人
                                    txtTip.setText("升级合伙人权益");
                                    llOne.setVisibility(View.VISIBLE);
                                    btnBuy.setVisibility(View.VISIBLE);
                                }
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    }
                }
            }
        });
    }

    /**
     * Left empty; loading is driven by onHiddenChanged.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that, after the view is recreated, the new banner gets its page listener on the
        // next fee load.
        pageListenerAdded = false;
    }

    /**
     * a(Context) inflates one page and caches its child views, and a(Context, int, FeesBean) fills
     * those cached views, so it relies on the first having run on the same holder.
     */
    public static class FeeItemHolder implements b_2<FeeBean.FeesBean> {
        TextView nameView;
        TextView moneyView;
        TextView statusView;
        LinearLayout bgLayout;

        @Override
        public View a(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.fee_item, null);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            moneyView = (TextView) view.findViewById(R.id.txt_money);
            statusView = (TextView) view.findViewById(R.id.txt_status);
            bgLayout = (LinearLayout) view.findViewById(R.id.ll_bg);
            return view;
        }

        @Override
        public void a(Context context, int position, FeeBean.FeesBean data) {
            // The title is shown without that prefix, and the fee gets a currency suffix, so a fee
            // of 99 reads "99元".
            nameView.setText(data.title.replace("升级为", ""));
            moneyView.setText(data.fee + "元");
            // Tier "2" hides its price and uses bg_1; every other tier id uses bg_2.
            if ("2".equals(data.id)) {
                moneyView.setVisibility(View.GONE);
                bgLayout.setBackgroundResource(R.mipmap.bg_1);
            } else {
                bgLayout.setBackgroundResource(R.mipmap.bg_2);
            }
            // The status depends on the user's group, not on the tier shown, so every page shows
            // the same status; a group other than "1" to "3" leaves the text unchanged.
            if ("1".equals(CBDSApplication.getUserInfo().user_msg.group_id)) {
                statusView.setText("您当前是【草民】");
            } else if ("2".equals(CBDSApplication.getUserInfo().user_msg.group_id)) {
                statusView.setText("恭喜您，您当前是【大侠】");
            } else if ("3".equals(CBDSApplication.getUserInfo().user_msg.group_id)) {
                statusView.setText("恭喜您，您当前是【合伙人】");
            }

        }
    }

    @OnClick({R.id.txt_open, R.id.txt_go_xf, R.id.txt_go_yq, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_open:
                // Tag "0" switches to the expanded rule text and the collapse label; tag "1"
                // switches back.
                if (txtOpen.getTag().toString().equals("0")) {
                    txtOpen.setTag("1");
                    txtOpen.setText("收起↑");
                    txtRule.setText(getString(R.string.str_temp6));
                } else {
                    txtOpen.setTag("0");
                    txtOpen.setText("展开全部↓");
                    txtRule.setText(getString(R.string.str_temp7));
                }
                break;
            case R.id.txt_go_yq:
                openActivity(MyShareUrlActivity.class);
                break;
            case R.id.btn_buy:
                // A group "3" user gets a toast and stays here; null user info or any other group
                // opens RechargeActivity.
                if (CBDSApplication.getUserInfo() != null) {
                    if ("3".equals(CBDSApplication.getUserInfo().user_msg.group_id)) {
                        showToast("您当前已是合伙人啦");
                        return;
                    }
                }
                openActivity(RechargeActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
