/*
 * Drives DraggableZoomableLayout with synthetic touch events sent through the activity's whole
 * window, so hit testing and event interception run as on a device. One test drags with one
 * finger, taps a cell of the moved grid and then pinches; the other adds and lifts a second finger
 * in the middle of a drag.
 */
package eizu.GeldZahl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraggableZoomableLayoutTest {
    /** Sends one event through the activity's window, as a finger gives it; xy are window pixels. */
    static void dispatch(MainActivity activity, int action, float... xy) {
        // Each pair of numbers is one pointer; an odd trailing number is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids equal indexes, so the second finger keeps id 1 in every two-finger event.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void dragMovesAndPinchScalesTheGrid() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        View grid = activity.findViewById(R.id.tablemuze);
        // The grid is the layout's first child, the view ScaleListener scales.
        DraggableZoomableLayout layout = (DraggableZoomableLayout) grid.getParent();
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        // The finger goes down on the layout's padding, beside the cells, and moves down and across.
        float x = at[0] + 10;
        float y = at[1] + 10;
        float gridX = grid.getX();
        float gridY = grid.getY();
        dispatch(activity, MotionEvent.ACTION_DOWN, x, y);
        // Six moves of (5, 10) add up to (30, 60), the distance the grid must travel.
        for (int step = 1; step <= 6; step++) {
            dispatch(activity, MotionEvent.ACTION_MOVE, x + 5 * step, y + 10 * step);
        }
        dispatch(activity, MotionEvent.ACTION_UP, x + 30, y + 60);
        assertEquals(gridX + 30, grid.getX(), 0.01f);
        assertEquals(gridY + 60, grid.getY(), 0.01f);

        // A tap on a cell of the moved grid still counts.
        View cell = activity.getCellViews()[0];
        cell.getLocationInWindow(at);
        dispatch(activity, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10);
        dispatch(activity, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10);
        // The tap lands on the moved cell and counts its value once.
        assertEquals(1, MainActivity.counts[0][0]);

        // Two fingers on the top padding, 300 pixels apart, spread to 600: a pinch by a factor of about 2.
        dispatch(activity, MotionEvent.ACTION_DOWN, x, y);
        // ACTION_POINTER_DOWN with index 1 in the action's pointer-index bits adds the second
        // finger.
        dispatch(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 300, y);
        for (int step = 1; step <= 10; step++) {
            dispatch(activity, MotionEvent.ACTION_MOVE, x, y, x + 300 + 30 * step, y);
        }
        // A span going from 300 to 600 gives a product of about 2; the bound of 1.5 leaves room
        // for how the detector measures span.
        assertTrue(layout.currentScale > 1.5f);
        assertEquals(layout.currentScale, grid.getScaleX(), 0.001f);
        assertEquals(layout.currentScale, grid.getScaleY(), 0.001f);
    }

    @Test
    public void dragGoesOnWhenFingersAreAddedAndLifted() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        View grid = activity.findViewById(R.id.tablemuze);
        int[] at = new int[2];
        ((View) grid.getParent()).getLocationInWindow(at);
        float x = at[0] + 10;
        float y = at[1] + 10;
        float gridX = grid.getX();
        float gridY = grid.getY();
        // One finger drags by (30, 60), then a second finger goes down and drags by (10, 10) more.
        dispatch(activity, MotionEvent.ACTION_DOWN, x, y);
        dispatch(activity, MotionEvent.ACTION_MOVE, x + 30, y + 60);
        // The second finger lands 170 pixels to the right of the first, on the same row.
        dispatch(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x + 30, y + 60, x + 200, y + 60);
        dispatch(activity, MotionEvent.ACTION_MOVE, x + 30, y + 60, x + 210, y + 70);
        // Only the new finger moved, by (10, 10), and the grid followed it fully: 30 + 10 = 40 and
        // 60 + 10 = 70.
        assertEquals(gridX + 40, grid.getX(), 0.01f);
        assertEquals(gridY + 70, grid.getY(), 0.01f);
        // The second finger lifts; the first one, still down, drags by (20, 20) more.
        dispatch(activity, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x + 30, y + 60, x + 210, y + 70);
        // The move is measured from the first finger's last position, so the lift causes no jump:
        // 40 + 20 = 60 and 70 + 20 = 90.
        dispatch(activity, MotionEvent.ACTION_MOVE, x + 50, y + 80);
        assertEquals(gridX + 60, grid.getX(), 0.01f);
        assertEquals(gridY + 90, grid.getY(), 0.01f);
    }
}
