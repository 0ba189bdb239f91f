/* Stand-in for the Icepick 3.x Injector runtime (not served): the base class of the generated
 * <Class>$$Icepick files and the Helper they use to read and write the Bundle. */
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class Injector {

    /**
     * Base of every generated injector. The generated restore/save call super last/first, so the
     * base does nothing.
     */
    public static class Object<T> extends Injector {

        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Reads and writes one Bundle entry per @State field, under the field name itself: the
     * activities' initIntentBundleOrRestore read the saved state back by those plain names
     * (e.g. GoodDetailActivity reads "itemId"), so no prefix is added. The generated files give no
     * custom bundlers, so the map is not kept.
     */
    public static class Helper {

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
        }

        public String getString(Bundle state, String key) {
            return state.getString(key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(key, value);
        }

        public long getLong(Bundle state, String key) {
            return state.getLong(key);
        }

        public void putLong(Bundle state, String key, long value) {
            state.putLong(key, value);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(key, value);
        }

        public double getDouble(Bundle state, String key) {
            return state.getDouble(key);
        }

        public void putDouble(Bundle state, String key, double value) {
            state.putDouble(key, value);
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(key, value);
        }

        public <T extends Parcelable> T getParcelable(Bundle state, String key) {
            return state.getParcelable(key);
        }

        public void putParcelable(Bundle state, String key, Parcelable value) {
            state.putParcelable(key, value);
        }

        @SuppressWarnings("unchecked")
        public <T extends Serializable> T getSerializable(Bundle state, String key) {
            return (T) state.getSerializable(key);
        }

        public void putSerializable(Bundle state, String key, Serializable value) {
            state.putSerializable(key, value);
        }
    }
}
