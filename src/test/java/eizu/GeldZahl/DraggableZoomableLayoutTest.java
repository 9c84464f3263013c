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
    static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesAndPinchScalesTheGrid() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        View grid = activity.findViewById(R.id.tablemuze);
        DraggableZoomableLayout layout = (DraggableZoomableLayout) grid.getParent();
        float x = grid.getX();
        float y = grid.getY();
        layout.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        layout.onTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 140));
        assertEquals(x + 30, grid.getX(), 0.01f);
        assertEquals(y + 40, grid.getY(), 0.01f);
        layout.onTouchEvent(event(MotionEvent.ACTION_UP, 130, 140));

        // Two fingers moving apart from 400 to 800 pixels: a pinch by a factor of about 2.
        layout.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100));
        layout.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 100, 400, 100));
        for (int step = 1; step <= 10; step++) {
            layout.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 100, 400 + 40 * step, 100));
        }
        assertTrue(layout.currentScale > 1.5f);
        assertEquals(layout.currentScale, grid.getScaleX(), 0.001f);
        assertEquals(layout.currentScale, grid.getScaleY(), 0.001f);
    }
}
