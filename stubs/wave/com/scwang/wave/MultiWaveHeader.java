// Stand-in for the view library com.scwang.wave:MultiWaveHeader: not served by the registries. The app only
// declares views of this type (ViewProgressHistoryBinding) and calls none of its members, so this is a plain
// View that fills the bottom part of itself in proportion to progress (0..1, default 1).
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 1f;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x802196F3);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        // Fills one flat rectangle, unlike the library, which draws animated waves.
        canvas.drawRect(0, h * (1 - progress), getWidth(), h, paint);
    }
}
