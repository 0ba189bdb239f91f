/*
 * received records whether onNext fired since the last subscribe, which lets onComplete tell an
 * empty stream from one that delivered a result. The cache type is found by walking up the class
 * chain to the first direct subclass of XObserver or XObserverAdapter and reading its first type
 * argument. A subclass that fixes CACHE to a concrete type gets cache delivery; one that leaves
 * CACHE as a type variable gets none.
 */
package com.zalnovio.cbds.net.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cbds.db.bean.EntityCache;
import com.zalnovio.cbds.db.dao.EntityCacheDao;
import com.zalnovio.cbds.db.manager.DBManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 带缓存的请求观察者
 * tag 为缓存键。订阅时若有该键的缓存（见 BasePresenter.setCache），先按 CACHE 类型解析后经
 * onRequesting 交出：缓存为 JSON 数组且 CACHE 不是列表类型时交出 List&lt;CACHE&gt;，否则交出 CACHE。
 * 结果经 onSuccess(tag, entity) 交出，异常经 onFailed，请求结束却没有结果时调用 onEmptyStatusResponse。
 */
public abstract class XObserver<CACHE, ENTITY> implements Observer<ENTITY> {

    private final String tag;
    private boolean received;

    public XObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // This is reset on every subscribe so a reused observer does not carry over an earlier
        // result.
        received = false;
        String json = readCache();
        Type cacheType = cacheType();
        // With no cache row, an empty row, or a CACHE type that cannot be resolved, onRequesting
        // is not called at all and the request goes ahead.
        if (TextUtils.isEmpty(json) || cacheType == null) {
            return;
        }
        try {
            // listType is true when CACHE is something like List<Foo>. A JSON array is then parsed
            // whole as that type in the else branch.
            boolean listType = cacheType instanceof ParameterizedType
                    && List.class.isAssignableFrom((Class<?>) ((ParameterizedType) cacheType).getRawType());
            // Example: a cache of "[{...}]" with CACHE = Foo goes through parseArray to the List
            // overload. The same cache with CACHE = List<Foo> goes through parseObject to the
            // single-value overload.
            if (json.trim().startsWith("[") && !listType) {
                // When the cache is array JSON and CACHE is a parameterized non-list type, nothing
                // is delivered.
                if (cacheType instanceof Class) {
                    @SuppressWarnings("unchecked")
                    List<CACHE> list = (List<CACHE>) JSON.parseArray(json, (Class<?>) cacheType);
                    if (list != null) {
                        onRequesting(d, list);
                    }
                }
            } else {
                CACHE cache = JSON.parseObject(json, cacheType);
                if (cache != null) {
                    onRequesting(d, cache);
                }
            }
        } catch (RuntimeException e) {
            // A cache entry that no longer matches the type is skipped; the request still runs.
            e.printStackTrace();
        }
    }

    private String readCache() {
        // Returns null when the tag is empty or the database session is not ready, so subscribing
        // still works before the database is set up.
        if (TextUtils.isEmpty(tag) || DBManager.get().getDaoSession() == null) {
            return null;
        }
        // unique() expects at most one cache row per key.
        EntityCache cache = DBManager.get().getCacheDao().queryBuilder()
                .where(EntityCacheDao.Properties.Key.eq(tag))
                .unique();
        return cache == null ? null : cache.getData();
    }

    /**
     * The CACHE argument the subclass was declared with, or null when it is not a concrete type.
     */
    private Type cacheType() {
        // Walks up from the runtime class until it meets XObserver itself, so CACHE is found even
        // through layers of subclasses.
        for (Class<?> c = getClass(); c != null && c != XObserver.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) superType).getRawType();
                if (raw == XObserver.class || raw == XObserverAdapter.class) {
                    Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    // A type variable or wildcard yields null. For example, class Foo<C> extends
                    // XObserver<C, E> yields null.
                    return type instanceof Class || type instanceof ParameterizedType ? type : null;
                }
            }
        }
        return null;
    }

    @Override
    public void onNext(ENTITY entity) {
        received = true;
        onSuccess(tag, entity);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onComplete() {
        // Under the Rx contract a stream ends with either onError or onComplete, so a failed
        // request never reaches here.
        if (!received) {
            onEmptyStatusResponse();
        }
    }

    protected abstract void onSuccess(String tagAPI, ENTITY t);

    protected abstract void onFailed(Throwable e);

    protected abstract void onEmptyStatusResponse();

    protected abstract void onRequesting(Disposable disposable, CACHE t);

    protected abstract void onRequesting(Disposable disposable, List<CACHE> l);
}
