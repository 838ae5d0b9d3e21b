/*
 * A view animation that turns its target about the vertical axis from 0 to 90 degrees over 200 ms,
 * slowing toward the end, and keeps the final frame.
 */
package app.region;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public Camera camera; //投影相机

    public int pivotX;
    public int pivotY;

    public FlipAnimation() {
        super();
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float percent, Transformation trans) {
        Matrix matrix = trans.getMatrix();
        camera.save();
        // Camera rotates about the origin, so the translate pair below moves the rotation centre
        // to (pivotX, pivotY).
        camera.rotateY(90 * percent);
        camera.getMatrix(matrix);
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2;
        // pivotY copies pivotX, half the width, so on a non-square view the pivot height is width
        // / 2, not height / 2.
        pivotY = pivotX;
        setDuration(200);
        setRepeatMode(Animation.REVERSE);
        setFillAfter(true);
        setInterpolator(new DecelerateInterpolator());
    }
}
