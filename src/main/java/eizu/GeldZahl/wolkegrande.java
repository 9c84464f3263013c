/*
 * View that fills one cloud shape made of six overlapping circles and a rounded rectangle, in the
 * colour R.color.wolke. Three of the circle radii are drawn at random per instance, so each cloud
 * differs slightly. setPhase sets a DashPathEffect on the fill paint, with its interval and phase
 * scaled by the length of linePath, and then asks for a redraw. onDraw draws the path in its own
 * coordinates and then sets the view's pivot to the top-left and its scale to the stored factors.
 */
package eizu.GeldZahl;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class wolkegrande extends View {
    public final Path cloudPath;
    public final Paint clearPaint;
    public final Paint dashPaint;
    public final Path linePath;
    public final float pathLength;
    public final float scaleX;
    public final float scaleY;

    public wolkegrande(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Random random = new Random();
        random.nextInt(6);
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.dashPaint = new Paint();
        this.dashPaint.setColor(context.getResources().getColor(R.color.wolke));
        this.dashPaint.setStyle(Paint.Style.FILL);
        this.dashPaint.setAntiAlias(true);
        this.cloudPath = new Path();
        Path.Direction direction = Path.Direction.CW;
        // Every shape uses the same direction, so under the path's default winding fill the
        // overlaps fill as one solid cloud.
        this.cloudPath.addCircle(20.0f, 80.0f, 20.0f, direction);
        // nextInt(5) returns 0 to 4, so this radius is 20 to 24.
        this.cloudPath.addCircle(40.0f, 60.0f, (float) (random.nextInt(5) + 20), direction);
        // The radius is 15 to 19.
        this.cloudPath.addCircle(60.0f, 50.0f, (float) (random.nextInt(5) + 15), direction);
        // The radius is 28 to 32, which makes this the largest circle.
        this.cloudPath.addCircle(80.0f, 45.0f, (float) (random.nextInt(5) + 28), direction);
        this.cloudPath.addCircle(110.0f, 70.0f, 27.0f, direction);
        this.cloudPath.addCircle(130.0f, 84.0f, 16.0f, direction);
        // A rounded rectangle spanning x 20 to 138 and y 65 to 100 fills the flat base beneath the
        // circles.
        this.cloudPath.addRoundRect(20.0f, 65.0f, 138.0f, 100.0f, 3.0f, 3.0f, direction);
        this.cloudPath.close();
        this.cloudPath.computeBounds(new RectF(), true);
        this.linePath = new Path();
        this.linePath.moveTo(0.0f, 0.0f);
        this.linePath.lineTo(0.0f, 0.0f);
        this.clearPaint = new Paint();
        this.pathLength = new PathMeasure(this.linePath, false).getLength();
        ObjectAnimator.ofFloat(this, "phase", new float[]{1.0f, 0.0f}).setDuration(1000);
    }

    public void setPhase(float f) {
        // Each dash and each gap is pathLength long, and the phase is f times pathLength, clamped
        // at zero. For example, f = 0.5 gives a phase of half the length.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{this.pathLength, this.pathLength}, Math.max(f * this.pathLength, 0.0f)));
        invalidate();
    }

    public void setPhase2(float f) {
        this.clearPaint.setColor(Color.TRANSPARENT);
        this.clearPaint.setPathEffect(new DashPathEffect(new float[]{0.0f, 0.0f}, Math.max(f * 0.0f, 0.0f)));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.cloudPath, this.dashPaint);
        // The pivot is set to the top-left, so the scale factors grow the view from its origin;
        // with both factors at 1.0 the size does not change.
        setPivotX(0.0f);
        setPivotY(0.0f);
        setScaleX(this.scaleX);
        setScaleY(this.scaleY);
    }
}
