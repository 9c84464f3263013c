/*
 * Keeps a running product of pinch factors in layout.currentScale and applies it to both axes of
 * the layout's first child, so factors of 1.1 then 1.1 give 1.21.
 */
package gesture;

import android.view.ScaleGestureDetector;
import android.view.View;

import eizu.GeldZahl.DraggableZoomableLayout;

/**
 * A pinch scales the layout's first child by the gesture's factor.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final DraggableZoomableLayout layout;

    public ScaleListener(DraggableZoomableLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        layout.currentScale *= detector.getScaleFactor();
        View child = layout.getChildAt(0);
        child.setScaleX(layout.currentScale);
        child.setScaleY(layout.currentScale);
        // Returning true consumes the factor, so the next one is measured from this event's span.
        return true;
    }
}
