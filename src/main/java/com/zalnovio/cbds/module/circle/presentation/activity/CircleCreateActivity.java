/*
 * Screen for creating a circle. The user picks one cover image, which is compressed, uploaded
 * through CircleCreatePresenter and previewed; types a name and intro; sees the cached city; and
 * must tick the agreement before create is sent. The city is reread from CircleCacheUtil on every
 * resume, so a change made elsewhere shows up on return. Clicks from the bound views all go
 * through onViewClicked, except on the contract text, whose listener is replaced in onCreate.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleCreateContract;
import com.zalnovio.cbds.module.circle.mvp.CircleCreatePresenter;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.common.util.cache.CircleCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

import top.zibin.luban.Luban;

@Route(path = "/circle/create")
public class CircleCreateActivity extends CBBaseTitleBackActivity implements CircleCreateContract.View {

    @BindView(R.id.circle_create_iv)
    RatioImageView circleCreateIv;
    @BindView(R.id.circle_create_tv_add_pic)
    TextView circleCreateTvAddPic;
    @BindView(R.id.circle_create_et_name)
    EditText circleCreateEtName;
    @BindView(R.id.circle_create_city_choose)
    TextView circleCreateCityChoose;
    @BindView(R.id.circle_create_et_intro)
    EditText circleCreateEtIntro;
    @BindView(R.id.circle_create_iv_checker)
    ImageView circleCreateIvChecker;
    @BindView(R.id.circle_create_tv_contract)
    TextView circleCreateTvContract;
    /**
     * The agreement row. Clicking it toggles isCheck and the checker image.
     */
    @BindView(R.id.circle_create_layout)
    LinearLayout circleCreateRg;

    /**
     * The city read from the cache in the latest onResume. It is passed unchanged to create.
     */
    private City city;
    /**
     * Gates the create button. Only the agreement toggle changes it.
     */
    private boolean isCheck = false;
    private RxPermissions mRxPermission;
    CircleCreatePresenter circleCreatePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_activity_create);
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt(R.string.create_circle);
        circleCreateTvContract.setText(Html.fromHtml(getString(R.string.circle_create_contract)));
        // This listener replaces the one ButterKnife set during bind, so tapping the contract text
        // opens the protocol page and does not reach the toggle case in onViewClicked.
        circleCreateTvContract.setOnClickListener(view -> {
            Navigation.navigateToWeb("http://m.circleapp.example/static/UserProtocol.html", "详情");
        });
        setDarkStatusBar();
        // Built from the activity here so the add-picture case can request permissions.
        mRxPermission = new RxPermissions(this);
        // Created after bind, so the presenter's callbacks find the views already set.
        circleCreatePresenter = new CircleCreatePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the cached city each time the screen becomes visible. The code assumes getCity
        // returns a non-null City with a name.
        city = CircleCacheUtil.getCity();
        circleCreateCityChoose.setText(city.getName());
    }

    /**
     * Holds the toggle state from before each click. It flips together with isCheck on every
     * agreement click.
     */
    boolean isChanged = false;
    @OnClick({R.id.circle_create_fl_add_pic, R.id.circle_create_tv_create, R.id.circle_create_city_choose, R.id.circle_create_tv_contract, R.id.circle_create_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circle_create_fl_add_pic:
                // RxPermissions emits true only when both permissions are granted. If either one
                // is refused, nothing happens.
                mRxPermission.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE").subscribe(aBoolean -> {
                    if (aBoolean) {
                        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                .setMaxCount(1)//设置选择的最大数
                                .setColumnCount(4)//设置列数
                                .mimeTypes(MimeType.ofImage())//设置要加载的类型
                                .filterMimeTypes(MimeType.GIF)//设置要过滤的文件类型
                                .showCamera(true)
                                .setPreview(true)
                                .pick(CircleCreateActivity.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // An empty or null pick does nothing. Otherwise each item
                                        // is reduced to its URI string so Luban can load the whole
                                        // list.
                                        if (items != null && items.size() > 0) {
                                            List<String> urlList = new ArrayList<>();
                                            for (ImageItem item : items) {
                                                urlList.add(item.getVideoImageUri());
                                            }
                                            // compress on the io thread, then upload and preview on the main thread
                                            Flowable.just(urlList)
                                                    .observeOn(Schedulers.io())
                                                    .map(list -> Luban.with(CircleCreateActivity.this).load(list).get())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(files -> {
                                                        // With a max count of one, the loop normally runs
                                                        // once. Each compressed file is wrapped in a new
                                                        // ImageItem only to get its URI, which is used for
                                                        // both the upload and the preview. Compression
                                                        // errors are only printed.
                                                        if (files != null && files.size() > 0) {
                                                            for (int i = 0; i < files.size(); i++) {
                                                                ImageItem itemPress = new ImageItem();
                                                                itemPress.setPath(files.get(i).getAbsolutePath());
                                                                circleCreatePresenter.upload(itemPress.getVideoImageUri());
                                                                Glide.with(CircleCreateActivity.this).load(itemPress.getVideoImageUri()).into(circleCreateIv);
                                                            }
                                                        }
                                                    }, Throwable::printStackTrace);
                                        }
                                    }
                                });
                    }
                });

                break;
            case R.id.circle_create_tv_create:
                // Create is refused with a toast until the agreement has been ticked. This method
                // checks nothing else, so the name and intro are sent exactly as typed, empty or
                // not.
                if (!isCheck){
                    showToast("请同意协议");
                    return;
                }
                // city here is the value read in the most recent onResume.
                circleCreatePresenter.create(circleCreateEtName.getText().toString(),city,circleCreateEtIntro.getText().toString());
                break;
            case R.id.circle_create_tv_contract:
            // The contract text and the row share one toggle. isCheck takes the opposite of the state
            // held before the click, and isChanged flips afterwards.
            case R.id.circle_create_layout:
                // Trace from the start, with isChanged false: the first click shows check, sets
                // isCheck true and makes isChanged true; the second click shows uncheck, sets
                // isCheck false and makes isChanged false again.
                if (!isChanged) {
                    circleCreateIvChecker.setImageResource(R.mipmap.check);
                    isCheck=true;
                } else {
                    circleCreateIvChecker.setImageResource(R.mipmap.uncheck);
                    isCheck=false;
                }
                isChanged = !isChanged;
                break;
            case R.id.circle_create_city_choose:
                // No result is read here. The city shown is reread from the cache in onResume
                // after returning.
                Navigation.navigateToLocationSelect();
                break;
            default:
        }
    }


}
