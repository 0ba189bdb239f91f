/*
 * Fetches the red-packet draw result for one id and hands it to the view. The repository builds
 * the request and RxRetroHttp.composeRequest ties it to mView. The observer then sends the
 * DrawBean to requestMapRedDrawData, or sends the error message to requestMapRedDrawDataErroy.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.map.DrawBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MapDrawRedPresenter extends MapDrawRedContract.Presenter {


    private ImapRepository mRepository = new mapRepositoryImpl();

    public MapDrawRedPresenter(MapDrawRedContract.View view) {
        super(view);
    }

    @Override
    public void getmMapRedDraw(String id) {
        // Each call builds and subscribes a fresh request, so repeated calls each hit the network
        // and each deliver their own callback.
        RxRetroHttp.composeRequest(mRepository.getmMapRedDraw(id), mView)
                .subscribe(new CBApiObserver<DrawBean>() {
                    @Override
                    protected void success(DrawBean result) {
                        mView.requestMapRedDrawData(result);
                    }
                    @Override
                    protected void error(Throwable e) {
                        mView.requestMapRedDrawDataErroy(e.getMessage());
                    }
                });
    }

}
