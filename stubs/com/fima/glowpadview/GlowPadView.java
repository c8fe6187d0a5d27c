/*
 * Stand-in for the GlowPadView library, which no registry serves: only the members that the lock
 * screens call. A handle sits in the middle and the targets (the layout's targetDrawables array)
 * on a ring around it, the first on the right; drag the handle onto a target and let go to
 * trigger it.
 */
package com.fima.glowpadview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a white handle disc in the centre and, while it is held or idle targets are on, the
 * targets on a ring three radii out; a press on the disc grabs it, drags move it, and lifting
 * within a target's radius fires onTrigger with that index.
 */
public class GlowPadView extends View {

	public interface OnTriggerListener {
		void onGrabbed(View v, int handle);

		void onReleased(View v, int handle);

		void onTrigger(View v, int target);

		void onGrabbedStateChange(View v, int handle);

		void onFinishFinalAnimation();
	}

	private final int[] targetIds;
	private final Drawable[] targets;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTriggerListener listener;
	private boolean vibrate = true;
	private boolean showTargetsOnIdle;
	private boolean grabbed;
	private float handleX, handleY;

	public GlowPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GlowPadView);
		TypedArray array = getResources().obtainTypedArray(
				a.getResourceId(R.styleable.GlowPadView_targetDrawables, 0));
		a.recycle();
		targetIds = new int[array.length()];
		targets = new Drawable[array.length()];
		for (int i = 0; i < targets.length; i++) {
			targetIds[i] = array.getResourceId(i, 0);
			targets[i] = array.getDrawable(i);
		}
		array.recycle();
		paint.setColor(Color.WHITE);
	}

	public void setOnTriggerListener(OnTriggerListener listener) {
		this.listener = listener;
	}

	public void setVibrateEnabled(boolean enabled) {
		vibrate = enabled;
	}

	public void setShowTargetsOnIdle(boolean show) {
		showTargetsOnIdle = show;
		invalidate();
	}

	/** Brings the handle back to the middle. */
	public void ping() {
		handleX = getWidth() / 2f;
		handleY = getHeight() / 2f;
		invalidate();
	}

	public int getResourceIdForTarget(int index) {
		return targetIds[index];
	}

	private float radius() {
		return Math.min(getWidth(), getHeight()) / 8f;
	}

	private float targetX(int i) {
		double angle = 2 * Math.PI * i / targets.length;
		return (float) (getWidth() / 2f + 3 * radius() * Math.cos(angle));
	}

	private float targetY(int i) {
		double angle = 2 * Math.PI * i / targets.length;
		return (float) (getHeight() / 2f - 3 * radius() * Math.sin(angle));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		ping();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int r = (int) radius();
		if (grabbed || showTargetsOnIdle) {
			for (int i = 0; i < targets.length; i++) {
				int x = (int) targetX(i), y = (int) targetY(i);
				targets[i].setBounds(x - r, y - r, x + r, y + r);
				targets[i].draw(canvas);
			}
		}
		canvas.drawCircle(handleX, handleY, r, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (Math.hypot(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f) > radius()) {
				return false;
			}
			grabbed = true;
			if (vibrate) {
				performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
			}
			if (listener != null) {
				listener.onGrabbed(this, 0);
				listener.onGrabbedStateChange(this, 0);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			handleX = event.getX();
			handleY = event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			grabbed = false;
			if (listener != null) {
				for (int i = 0; i < targets.length; i++) {
					if (event.getActionMasked() == MotionEvent.ACTION_UP
							&& Math.hypot(event.getX() - targetX(i), event.getY() - targetY(i)) <= radius()) {
						listener.onTrigger(this, i);
					}
				}
				listener.onReleased(this, 0);
				listener.onGrabbedStateChange(this, 0);
				// With no animation here, this fires at once on release, whereas the library waits
				// for its final animation to end.
				listener.onFinishFinalAnimation();
			}
			ping();
			break;
		}
		return true;
	}
}
