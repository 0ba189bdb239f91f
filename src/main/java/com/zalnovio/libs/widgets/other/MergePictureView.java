/*
 * A View that shows up to four image files merged into one picture. setFileIds decodes the files
 * at once into downsampled bitmaps and then redraws. onDraw picks a cell layout from the bitmap
 * count and center-crops each bitmap into its cell through drawCell. onMeasure makes the view
 * square unless an exact height is given.
 */
package com.zalnovio.libs.widgets.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

/**
 * Draws several picture files merged into one square picture: one fills it, two stand side by
 * side, three are one tall picture on the left and two on the right, four or more form a 2 x 2
 * grid (the first four). Each picture is cropped to fill its cell; cells are split by a thin gap.
 */
public class MergePictureView extends View {

    private static final int MAX_PICTURES = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final RectF dst = new RectF();
    /**
     * One dp in pixels: the gap between cells.
     */
    private final float gap;
    /**
     * Kept only for getFileIds; drawing uses bitmaps.
     */
    private File[] fileIds;
    /**
     * At most four entries, one per cell; a null entry leaves its cell blank.
     */
    private Bitmap[] bitmaps = new Bitmap[0];

    public MergePictureView(Context context) {
        this(context, null);
    }

    public MergePictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MergePictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = context.getResources().getDisplayMetrics().density;
    }

    public File[] getFileIds() {
        return fileIds;
    }

    /**
     * Shows these files. Files that cannot be decoded leave their cell empty.
     */
    public void setFileIds(File[] fileIds) {
        this.fileIds = fileIds;
        // Null gives zero bitmaps, so nothing is drawn; files past the fourth are ignored.
        int count = fileIds == null ? 0 : Math.min(fileIds.length, MAX_PICTURES);
        bitmaps = new Bitmap[count];
        // Before layout getWidth() is 0, so on a 1080px-wide screen the target is 540.
        int target = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels / 2);
        for (int i = 0; i < count; i++) {
            bitmaps[i] = fileIds[i] == null ? null : decode(fileIds[i], target);
        }
        invalidate();
    }

    /**
     * The first pass reads only the image size. The sample then doubles while the halved size on
     * both sides still reaches targetSize. For a 4000 x 3000 image and target 540, the sample goes
     * 2, then 4, and stops before 8 (500 < 540), giving about 1000 x 750.
     */
    private static Bitmap decode(File file, int targetSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= targetSize && options.outHeight / (sample * 2) >= targetSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // An exact height is kept; otherwise the height equals the width.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Two halves plus the gap fill the side: w 201 and gap 3 give cells 0 to 99 and 102 to
        // 201.
        float halfW = (w - gap) / 2;
        float halfH = (h - gap) / 2;
        switch (bitmaps.length) {
            case 0:
                break;
            case 1:
                drawCell(canvas, bitmaps[0], 0, 0, w, h);
                break;
            case 2:
                drawCell(canvas, bitmaps[0], 0, 0, halfW, h);
                drawCell(canvas, bitmaps[1], halfW + gap, 0, w, h);
                break;
            case 3:
                drawCell(canvas, bitmaps[0], 0, 0, halfW, h);
                drawCell(canvas, bitmaps[1], halfW + gap, 0, w, halfH);
                drawCell(canvas, bitmaps[2], halfW + gap, halfH + gap, w, h);
                break;
            // Four or more bitmaps use the grid, which draws exactly four.
            default:
                drawCell(canvas, bitmaps[0], 0, 0, halfW, halfH);
                drawCell(canvas, bitmaps[1], halfW + gap, 0, w, halfH);
                drawCell(canvas, bitmaps[2], 0, halfH + gap, halfW, h);
                drawCell(canvas, bitmaps[3], halfW + gap, halfH + gap, w, h);
                break;
        }
    }

    /**
     * Center-crops bitmap into the cell.
     */
    private void drawCell(Canvas canvas, Bitmap bitmap, float left, float top, float right, float bottom) {
        // Skips a failed decode and cells with no area, which would otherwise divide by zero.
        if (bitmap == null || right <= left || bottom <= top) {
            return;
        }
        // Crops the side that is too long for the cell's ratio. A 400 x 200 bitmap in a 100 x 100
        // cell keeps src x 100 to 300 at full height.
        float cellRatio = (right - left) / (bottom - top);
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if ((float) bw / bh > cellRatio) {
            int cropW = Math.round(bh * cellRatio);
            src.set((bw - cropW) / 2, 0, (bw + cropW) / 2, bh);
        } else {
            int cropH = Math.round(bw / cellRatio);
            src.set(0, (bh - cropH) / 2, bw, (bh + cropH) / 2);
        }
        dst.set(left, top, right, bottom);
        // drawBitmap scales the cropped src rect to fill the cell.
        canvas.drawBitmap(bitmap, src, dst, paint);
    }
}
