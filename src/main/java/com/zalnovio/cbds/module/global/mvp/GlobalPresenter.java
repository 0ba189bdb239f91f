/*
 * Concrete global presenter that passes its view up to the base class and creates its own global
 * repository instance when constructed.
 */
package com.zalnovio.cbds.module.global.mvp;

import com.zalnovio.cbds.module.global.data.repository.GlobalRepositoryImpl;
import com.zalnovio.cbds.module.global.data.repository.IGlobalRepository;

public class GlobalPresenter extends GlobalContract.Presenter {

    private IGlobalRepository mRepository = new GlobalRepositoryImpl();

    public GlobalPresenter(GlobalContract.View view) {
        super(view);
    }
}
