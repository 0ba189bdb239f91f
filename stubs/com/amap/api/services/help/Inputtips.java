/*
 * Stand-in for AMap's input tips (see com.amap.api.services.core.Places): the backend's places whose
 * name holds the keyword, within the query's city when it is limited to it, on the main thread.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Places.find(query.keyword, query.cityLimit ? query.city : null, null, 0, (places, code) -> {
            List<Tip> tips = null;
            if (places != null) {
                tips = new ArrayList<>();
                for (JSONObject place : places) tips.add(new Tip(place));
            }
            if (listener != null) listener.onGetInputtips(tips, code);
        });
    }
}
