package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical bar of the letters A-Z. Touching or sliding over it reports each newly touched letter
 * to the listener; the touched letter is drawn highlighted until the finger lifts.
 */
public class QuickIndexBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchedIndex = -1;
    private OnLetterUpdateListener listener;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    private float cellHeight() {
        return (float) getHeight() / LETTERS.length();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        // Baseline that centres the glyph vertically in its cell.
        float offset = (cell - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == touchedIndex ? 0xff0063B0 : Color.GRAY);
            canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, i * cell + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / cellHeight());
                if (index >= 0 && index < LETTERS.length() && index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterUpdate(String.valueOf(LETTERS.charAt(index)));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
