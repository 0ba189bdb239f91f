/*
 * Collects what a screen shows, for test assertions and captures. texts walks the view tree from
 * an activity's decor view or any root view and returns the non-empty texts of the visible
 * TextViews, parents before children. savePng renders the decor view into a bitmap of its current
 * size and writes it as a PNG.
 */
package com.zalnovio.cbds;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What a screen shows: the texts of its visible views, and a PNG of it. */
final class Screen {

    private Screen() {
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * A view that is not VISIBLE (INVISIBLE or GONE) ends the walk for its whole subtree, so text
     * inside a hidden parent is never collected.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    static void savePng(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the view's laid-out size, so the window must already be measured;
        // Bitmap.createBitmap throws on a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates any missing folders of the path before the stream opens the file.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
