/*
 * ConstantState for CompatDrawable that holds a DelegateDrawable and a mutated flag; newDrawable
 * wraps a copy of this state.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import graphics.DelegateDrawable;

public final class DrawableState extends Drawable.ConstantState {
    public DelegateDrawable drawable;
    public boolean mutated;

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration changes.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new CompatDrawable(new DrawableState(this));
    }

    public DrawableState(DrawableState source) {
        // Clones the delegate through its own constant state, so the new drawable does not share
        // the source's delegate instance.
        this.drawable = (DelegateDrawable) source.drawable.state.newDrawable();
        this.mutated = source.mutated;
    }

    public DrawableState() {
    }
}
