/*
 * Presenter that hands its view to the base class and creates its own repository instance. It
 * defines no request methods of its own.
 */
package com.zalnovio.cbds.module.taobao.mvp;

import com.zalnovio.cbds.module.taobao.data.repository.ITaobaoRepository;
import com.zalnovio.cbds.module.taobao.data.repository.TaobaoRepositoryImpl;

public class TaobaoPresenter extends TaobaoContract.Presenter {

    private ITaobaoRepository mRepository;

    public TaobaoPresenter(TaobaoContract.View view) {
        super(view);
        mRepository = new TaobaoRepositoryImpl();
    }
}
