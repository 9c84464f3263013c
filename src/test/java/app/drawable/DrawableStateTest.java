/*
 * Checks that DrawableState.newDrawable yields a CompatDrawable over a copy of the wrapped
 * drawable, carries the mutated flag over, and really paints.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import graphics.DelegateDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableStateTest {
    @Test
    public void newDrawableDrawsACopyOfTheWrappedDrawable() {
        DrawableState state = new DrawableState();
        state.drawable = new DelegateDrawable(new ColorDrawable(Color.RED));
        state.mutated = true;
        Drawable drawable = state.newDrawable();
        assertTrue(drawable instanceof CompatDrawable);
        DrawableState copy = (DrawableState) drawable.getConstantState();
        assertNotSame(state.drawable, copy.drawable);
        assertTrue(copy.mutated);

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Bounds must come before draw: CompatDrawable forwards them to the wrapped ColorDrawable,
        // which fills only its bounds.
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(2, 2));
    }
}
