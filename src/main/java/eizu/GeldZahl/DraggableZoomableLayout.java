/*
 * FrameLayout that lets a finger drag its first child and also passes each touch event to a
 * ScaleGestureDetector whose listener receives this layout. The drag follows one active pointer
 * id. On down it stores the raw touch point and the child's position, and each move places the
 * child at that start plus the raw distance moved. When a second finger lands, or the active
 * finger lifts while others stay down, the drag moves to another pointer and these values are set
 * again. Per-pointer raw coordinates are read only on Android Q and newer, so on older releases
 * moves do not reposition the child.
 */
package eizu.GeldZahl;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import gesture.ScaleListener;

public class DraggableZoomableLayout extends FrameLayout {
    /**
     * INVALID_POINTER_ID means no drag is in progress, and moves are then ignored.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public float childStartX = 0.0f;
    public float childStartY = 0.0f;
    public float currentScale = 1.0f;
    public float downRawX = 0.0f;
    public float downRawY = 0.0f;
    public final ScaleGestureDetector scaleDetector;

    public DraggableZoomableLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The detector sees every event first, including those the drag code then handles.
        scaleDetector.onTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                // Lifting the last finger ends the drag.
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                if (this.activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    try {
                        // getRawX(int) and getRawY(int) exist only from API 29.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Example: down at raw x 300 with the child at x 50, then a move to
                            // raw x 340, gives setX(340 - 300 + 50) = 90. If the index lookup
                            // fails and getRawX rejects it with IllegalArgumentException, that
                            // move is skipped.
                            getChildAt(0).setX(((motionEvent.getRawX(motionEvent.findPointerIndex(this.activePointerId)) - this.downRawX) + this.childStartX));
                            getChildAt(0).setY(((motionEvent.getRawY(motionEvent.findPointerIndex(this.activePointerId)) - this.downRawY) + this.childStartY));
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                }
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN || (actionMasked == MotionEvent.ACTION_POINTER_UP && motionEvent.getPointerId(motionEvent.getActionIndex()) == this.activePointerId)) {
                // A second finger, or a finger left down when the active one lifts, becomes the
                // active pointer. The raw origin and the child's start are both reset, so the
                // drag goes on from where the child is.
                int pointerId = motionEvent.getPointerId(actionMasked == MotionEvent.ACTION_POINTER_DOWN ? motionEvent.getActionIndex() : (motionEvent.getActionIndex() == 0 ? 1 : 0));
                // For POINTER_UP the replacement is the pointer at index 1 when the lifting finger
                // is at index 0, and otherwise the pointer at index 0. With fingers at indices 0,
                // 1 and 2, lifting index 2 hands the drag to index 0.
                this.activePointerId = pointerId;
                this.childStartX = getChildAt(0).getX();
                this.childStartY = getChildAt(0).getY();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        this.downRawX = motionEvent.getRawX(motionEvent.findPointerIndex(pointerId));
                        this.downRawY = motionEvent.getRawY(motionEvent.findPointerIndex(this.activePointerId));
                    }
                } catch (IllegalArgumentException unused2) {
                }
            }
        } else {
            // The page's ScrollView would otherwise take the gesture once the finger moves.
            getParent().requestDisallowInterceptTouchEvent(true);
            // The no-argument getRawX and getRawY read the first pointer and work on every
            // release.
            this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            this.childStartX = getChildAt(0).getX();
            this.childStartY = getChildAt(0).getY();
            this.downRawX = motionEvent.getRawX();
            this.downRawY = motionEvent.getRawY();
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
