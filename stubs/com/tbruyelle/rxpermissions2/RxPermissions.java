/* Stand-in for RxPermissions 2 (not served): answers from the current grant state only
 * (ContextCompat.checkSelfPermission); it never shows the system dialog, so a permission that is
 * not granted yet is reported as denied, on the main thread, where the user's answer to the dialog
 * comes. Each Observable checks when it is subscribed. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true only when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return answered(Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!check(permission).granted) {
                    return false;
                }
            }
            return true;
        }), permissions);
    }

    /** Emits one Permission per name, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        return answered(Observable.defer(() -> {
            List<Permission> results = new ArrayList<>();
            for (String permission : permissions) {
                results.add(check(permission));
            }
            return Observable.fromIterable(results);
        }), permissions);
    }

    /**
     * Emits a single Permission: the names joined with ", ", granted when all are, and a rationale
     * when any denied one has it.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return answered(Observable.fromCallable(() -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (String permission : permissions) {
                Permission result = check(permission);
                names.append(names.length() == 0 ? "" : ", ").append(permission);
                granted &= result.granted;
                rationale |= result.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        }), permissions);
    }

    /**
     * Granted permissions are answered at once; any other needs the user's answer, which comes on
     * the main thread (after the system dialog), whatever thread asked.
     */
    private <T> Observable<T> answered(Observable<T> answer, String... permissions) {
        return Observable.defer(() -> {
            for (String permission : permissions) {
                if (!check(permission).granted) {
                    return answer.observeOn(AndroidSchedulers.mainThread());
                }
            }
            return answer;
        });
    }

    private Permission check(String permission) {
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return new Permission(permission, granted, rationale);
    }
}
