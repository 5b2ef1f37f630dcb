// Stand-in for CombineBitmap (com.othershe.combinebitmap.layout.WechatLayoutManager): only what the app
// calls. Up to nine pictures in a square grid (one; two by two up to four; three by three up to nine),
// the rows centred, a short last row centred too.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WechatLayoutManager implements ILayoutManager {

    @Override
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        if (count == 0) {
            return result;
        }
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int subSize = (size - (columns + 1) * gap) / columns;
        int top = (size - rows * subSize - (rows - 1) * gap) / 2;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            // the first row takes the remainder, so the last rows are full
            int inRow = row == 0 ? count - (rows - 1) * columns : columns;
            int left = (size - inRow * subSize - (inRow - 1) * gap) / 2;
            for (int col = 0; col < inRow; col++, index++) {
                Bitmap bitmap = bitmaps[index];
                if (bitmap != null) {
                    int x = left + col * (subSize + gap);
                    int y = top + row * (subSize + gap);
                    canvas.drawBitmap(bitmap, null, new Rect(x, y, x + subSize, y + subSize), null);
                }
            }
        }
        return result;
    }
}
