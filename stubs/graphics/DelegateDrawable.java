// Stand-in for the support library's wrapping drawable: draws the drawable it wraps.
package graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Forwards only drawing, bounds, alpha, colour filter and opacity to the wrapped drawable; the
 * support library's wrapper also forwards state, level and tint.
 */
public final class DelegateDrawable extends Drawable {
    public final Drawable wrapped;
    public final Drawable.ConstantState state = new Drawable.ConstantState() {
        @Override
        public Drawable newDrawable() {
            return new DelegateDrawable(wrapped.getConstantState().newDrawable());
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    };

    public DelegateDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        wrapped.setBounds(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return wrapped.getOpacity();
    }
}
