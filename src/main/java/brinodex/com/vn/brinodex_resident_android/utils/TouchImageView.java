/*
 * Zoomable image view that feeds every touch to two detectors. A pinch scales the view, a double
 * tap toggles the zoom, and a drag pans it. Every zoom change goes through setZoom, which keeps
 * the scale between 1 and MAX_SCALE and recentres the view at 1x. Zoom and pan use the view's own
 * scale and translation properties rather than an image matrix.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with a pinch (1x to 4x) or a double tap (1x / 2.5x) and pans with a drag
 * while zoomed.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x resets to 1x; at exactly 1x it jumps to 2.5x.
                setZoom(scale > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // Scaling about the centre widens the view by width*(scale-1), half on each
                    // side, so translation is clamped to that half. For example, a width of 400 at
                    // scale 2 allows ±200.
                    float maxX = getWidth() * (scale - 1f) / 2f;
                    float maxY = getHeight() * (scale - 1f) / 2f;
                    // The scroll distance runs opposite to the finger, so it is subtracted to move
                    // the image with the finger.
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - dx)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - dy)));
                }
                return true;
            }
        });
    }

    public void setZoom(float zoom) {
        scale = Math.max(1f, Math.min(MAX_SCALE, zoom));
        setScaleX(scale);
        setScaleY(scale);
        // At 1x there is no edge to pan past, so any leftover translation is cleared.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Read the gesture in the parent's frame, which the zoom and pan do not move.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(getMatrix());
        scaleDetector.onTouchEvent(parentEvent);
        gestureDetector.onTouchEvent(parentEvent);
        // obtain took the copy from a pool, so it is handed back once both detectors have read it.
        parentEvent.recycle();
        // Returning true claims the gesture, so the view keeps receiving its later events.
        return true;
    }
}
