package com.zalnovio.cbds.base;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cbds.db.bean.EntityCache;
import com.zalnovio.cbds.db.manager.DBManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP 基础 Presenter（旧模块）
 * 结果以 mode 区分刷新(MODE_UPDATE)与加载更多(MODE_MORE)交给 view
 */
public class BasePresenter<V> {

    public static final String MODE_UPDATE = "MODE_UPDATE";
    public static final String MODE_MORE = "MODE_MORE";

    /**
     * Private: the subclasses keep their own typed reference to the view.
     */
    private final V baseView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.baseView = view;
    }

    /**
     * Keeps the request so it stays reachable for cancelling while it runs.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Whether cached data found for a request is handed to the view while the request runs.
     */
    protected boolean isCache() {
        return true;
    }

    /**
     * Stores data as the cache entry for the key; the next request under the key replays it.
     */
    protected void setCache(String key, Object data) {
        if (key == null || data == null) {
            return;
        }
        // The key column is unique, so this replaces the previous entry for the key.
        DBManager.get().getCacheDao().insertOrReplace(
                new EntityCache(null, key, JSON.toJSONString(data), System.currentTimeMillis()));
    }
}
