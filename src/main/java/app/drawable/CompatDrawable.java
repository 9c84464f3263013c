/*
 * Wraps the drawable held in a DrawableState: drawing, bounds, alpha, color filter and opacity all
 * go straight to state.drawable, so the wrapper keeps no drawing state of its own. Because
 * getConstantState returns that same state object, asking it for newDrawable gives another
 * CompatDrawable over a copy of the wrapped drawable.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws its state's wrapped drawable and hands the state out as its constant state, so
 * DrawableState.newDrawable can copy it.
 */
public final class CompatDrawable extends Drawable {
    public final DrawableState state;

    public CompatDrawable(DrawableState state) {
        this.state = state;
    }

    @Override
    public final void draw(Canvas canvas) {
        state.drawable.draw(canvas);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        state.drawable.setBounds(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        return state;
    }
}
