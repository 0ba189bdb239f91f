/*
 * Turns each page of bill data into one flat list of BillListSection items, with headers and
 * entries mixed, for the load-more base presenter. The map carries over between pages, so a time
 * group split across two pages gets only one header.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.domain.bean.entity.BillListSection;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeChartPresenter extends IncomeChartContract.Presenter {

    private IMeRepository mRepository;
    /**
     * Time values that already have a header; it is rebuilt whenever page 1 or lower is loaded.
     */
    private Map<String, Boolean> map;

    public IncomeChartPresenter(IncomeChartContract.View view) {
        super(view);
        mRepository = new MeRepositoryImpl();
    }


    @Override
    protected Observable<List<BillListSection>> getRefreshLoadObservable(PageLoadMoreRequest request) {
        // A refresh starts from page 1, so header tracking starts over; later pages keep the map
        // so their headers are not repeated.
        if (request.getCurrentPage() <= 1 ) {
            if (map != null) {
                map.clear();
            }
            map = new HashMap<>();
        }
        return RxRetroHttp.composeRequest(mRepository.getBillList(request), mView).map(response -> {
            List<BillListSection> list = new ArrayList<>();
            if (response.getList() != null){
                for (int i = 0; i < response.getList().size(); i++) {
                    // a section header is added the first time a time group appears
                    boolean header;
                    // Example: page 1 holds groups with times T1 and T2, and page 2 begins with T2
                    // again. On page 2, map.get(T2) is true, so no header is added and T2's
                    // further entries follow straight after page 1's.
                    header = map.get(response.getList().get(i).getTime()) == null ? true : false;
                    map.put(response.getList().get(i).getTime(), true);

                    if (header) {
                        list.add(new BillListSection(header, response.getList().get(i).getTime()));
                    }
                    // Each entry of the group becomes one non-header section, in server order; a
                    // group whose inner list is null adds only its header, if any.
                    if ((response.getList().get(i).getList() != null) && (response.getList().size() != 0)) {
                        for (int s = 0; s < response.getList().get(i).getList().size(); s++) {
                            list.add(new BillListSection(response.getList().get(i).getList().get(s)));
                        }
                    }
                }
            }

            return list;
        });
    }
}
