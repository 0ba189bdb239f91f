/*
 * Lists MainCircleBean groups, showing each one as a date heading above a nested RecyclerView of
 * its entries. Every bind of an outer row creates a fresh MainCircleItemAdapter and gives it the
 * group's list. For each entry, the inner adapter picks one of three layouts from its detail list:
 * no media, a merged picture view built from downloaded files, or a video screenshot. Tapping an
 * entry builds a Circle from it and navigates through Navigation.
 */
package com.zalnovio.cbds.module.map.presentation.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.map.MainCircleBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.util.PwUtil;
import com.zalnovio.libs.widgets.other.MergePictureView;

import java.io.File;
import java.util.List;

public class MainCircleListAdapter extends BaseQuickAdapter<MainCircleBean, BaseViewHolder> {

    public MainCircleListAdapter() {
        super(R.layout.item_main_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCircleBean item) {
        SpannableString spannableString=new SpannableString(DateUtil.getCircleMainDisplayDate(item.getTime()));
        // Doubles the size of the first two characters of the date text. The date text needs at
        // least two characters, because the span covers indices 0 to 2.
        spannableString.setSpan(new RelativeSizeSpan(2f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_main_circle_time,spannableString);
        RecyclerView recyclerView=helper.getView(R.id.item_main_circle_recycleview);
        // Each bind sets a new vertical LinearLayoutManager and a new adapter, so nothing from the
        // recycled row's previous group is reused.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MainCircleItemAdapter adapter=new MainCircleItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getList());
    }

    class MainCircleItemAdapter extends BaseQuickAdapter<MainCircleBean.ListBean, BaseViewHolder> {

        public MainCircleItemAdapter() {
            super(R.layout.item_main_circle_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainCircleBean.ListBean item) {
            MergePictureView mergePictureView=helper.getView(R.id.item_pictureView);
            FrameLayout videoView=helper.getView(R.id.item_viedeo);
            ImageView iv=helper.getView(R.id.item_image);
            if(item.getDetail()!=null&&item.getDetail().size()>0){
                ((TextView) helper.getView(R.id.item_title)).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                List<MainCircleBean.ListBean.DetailBean> detail=item.getDetail();
                // Only the first detail's type decides the mode. When that type is "img", every
                // detail is downloaded as a picture, whatever its own type.
                if(TextUtils.equals(detail.get(0).getType(), "img")){
                    // iv and videoView are shown and hidden together, and the check looks only at
                    // iv's visibility.
                    if(iv.getVisibility()!=View.GONE){
                        iv.setVisibility(View.GONE);
                        videoView.setVisibility(View.GONE);
                    }
                    if(mergePictureView.getVisibility()!=View.VISIBLE){
                        mergePictureView.setVisibility(View.VISIBLE);
                    }
                    // Downloads start only while the picture view holds no files or holds another
                    // item's files.
                    if(mergePictureView.getTag(R.id.item_pictureView)!=item||mergePictureView.getFileIds()==null||mergePictureView.getFileIds().length<1){
                        mergePictureView.setTag(R.id.item_pictureView,item);
                        // One array is created per bind and shared by all of its download
                        // callbacks; each callback fills only its own slot.
                        File[] arr=new File[item.getDetail().size()];
                        for(int i=0;i<item.getDetail().size();i++) {
                            String url=item.getDetail().get(i).getContent();
                            // A copy of i is needed because the anonymous target can capture only
                            // effectively final locals.
                            int finalI = i;
                            Glide.with(mContext).asFile().load(url).into(new CustomTarget<File>() {
                                @Override
                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                    arr[finalI] = resource;
                                    // only show the pictures once every file has been loaded
                                    boolean isOk=true;
                                    for(File ff:arr){
                                        if(ff==null){
                                            isOk=false;
                                        }
                                    }
                                    // Rows are recycled, so a download may finish after this view
                                    // has been bound to another item, and the tag check drops such
                                    // results. With three details, the first two callbacks find a
                                    // null slot and stop, and the third sets all three files.
                                    // onLoadFailed is not overridden, so a failed download leaves
                                    // its slot null and this bind never sets the pictures.
                                    if(isOk&&mergePictureView.getTag(R.id.item_pictureView)==item){
                                        mergePictureView.setFileIds(arr);
                                    }
                                }
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                        }
                    }
                }else{
                    if(iv.getVisibility()!=View.VISIBLE){
                        iv.setVisibility(View.VISIBLE);
                        videoView.setVisibility(View.VISIBLE);
                    }
                    if(mergePictureView.getVisibility()!=View.GONE){
                        mergePictureView.setVisibility(View.GONE);
                    }
                    // The screenshot uses only the first detail's content, and the last argument
                    // evaluates to 0.
                    PwUtil.loadVideoScreenshot(mContext,item.getDetail().get(0).getContent(),iv,0*1000);
                }
            }else{
                ((TextView) helper.getView(R.id.item_title)).setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                // An empty detail list hides the video frame, the image and the picture view.
                videoView.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);
                mergePictureView.setVisibility(View.GONE);
            }

            // The concatenation shows a null title as the text "null".
            helper.setText(R.id.item_title,""+item.getTitle());

            // The Circle carries only the id, the like flag and the time; its other fields stay
            // unset.
            helper.itemView.setOnClickListener(v -> {
                Circle circle = new Circle();
                circle.setId(item.getId());
                circle.setLike(item.isLike());
                circle.setTime(item.getTime());
                Navigation.navigateToCircleOperation(circle);
            });
        }
    }
}
