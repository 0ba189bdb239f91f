/*
 * Shows up to three circular user avatars in a row. setData creates one 17 dp ImageView per URL
 * for the first one, two or three entries, loads each through GlideUtils.defaultCircular, and
 * chains them left to right with RIGHT_OF rules. It adds views without removing earlier ones, so
 * repeated calls stack new images over the old. Null or empty lists add nothing.
 */
package com.zalnovio.cbds.ui.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalnovio.cbds.utils.GlideUtils;
import com.zalnovio.cbds.utils.comm.DensityUtil;

import java.util.List;

/**
 *   @desc    : 用户头像集合view
 *
 */
public class AvatarsView extends RelativeLayout {

    int size = DensityUtil.px2dip(getContext(), 3);
    int max = 3;


    public AvatarsView(Context context) {
        this(context, null);
    }

    public AvatarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    /**
     * Lists longer than three show only their first three entries.
     */
    public void setData(List<String> data){

        if (data!=null&&data.size()>0&&data.size()==1){
            ImageView img1 = new ImageView(getContext());
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(),17),DensityUtil.dip2px(getContext(),17));
            // The 15 px right margin (raw pixels, not dp) is the gap to the next avatar, because
            // RelativeLayout adds the anchor's right margin when placing a RIGHT_OF sibling.
            lp1.setMargins(0,0,15,0);
            img1.setLayoutParams(lp1);
            GlideUtils.defaultCircular(getContext(),img1,data.get(0));

            addView(img1);
        }else if (data!=null&&data.size()>0&&data.size()==2){
            ImageView img1 = new ImageView(getContext());
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(),17),DensityUtil.dip2px(getContext(),17));
            lp1.setMargins(0,0,15,0);
            img1.setLayoutParams(lp1);
            GlideUtils.defaultCircular(getContext(),img1,data.get(0));

            ImageView img2 = new ImageView(getContext());
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(),17),DensityUtil.dip2px(getContext(),17));
            lp2.setMargins(0,0,15,0);
            img2.setLayoutParams(lp2);
            GlideUtils.defaultCircular(getContext(),img2,data.get(1));

            // Only an image that another image anchors to needs an id, and the id must be set
            // before addRule reads it.
            img1.setId(View.generateViewId());
            lp2.addRule(RelativeLayout.RIGHT_OF, img1.getId());
            addView(img1);
            addView(img2);
        }else if (data!=null&&data.size()>0){
            ImageView img1 = new ImageView(getContext());
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(),17),DensityUtil.dip2px(getContext(),17));
            lp1.setMargins(0,0,15,0);
            img1.setLayoutParams(lp1);
            GlideUtils.defaultCircular(getContext(),img1,data.get(0));

            ImageView img2 = new ImageView(getContext());
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(),17),DensityUtil.dip2px(getContext(),17));
            lp2.setMargins(0,0,15,0);
            img2.setLayoutParams(lp2);
            GlideUtils.defaultCircular(getContext(),img2,data.get(1));

            ImageView img3 = new ImageView(getContext());
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(),17),DensityUtil.dip2px(getContext(),17));
            lp3.setMargins(0,0,15,0);
            img3.setLayoutParams(lp3);
            GlideUtils.defaultCircular(getContext(),img3,data.get(2));

            img1.setId(View.generateViewId());
            img2.setId(View.generateViewId());
            lp2.addRule(RelativeLayout.RIGHT_OF, img1.getId());
            lp3.addRule(RelativeLayout.RIGHT_OF, img2.getId());
            addView(img1);
            addView(img2);
            addView(img3);
        }
        // Requests a new layout pass so the added children are measured and placed.
        requestLayout();
    }


}
