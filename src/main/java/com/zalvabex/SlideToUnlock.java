/*
 * SeekBar that acts as its own change listener. When a drag ends with the thumb at getMax() and
 * the hosting context implements OnUnlockListener, it calls onUnlock(). In every case it then puts
 * progress back to 0.
 */
package com.zalvabex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Slide-to-unlock control of the lock screens. Slid to the end and let go, it calls onUnlock() of
 * the screen that holds it (its context); let go earlier, it slides back.
 */
public class SlideToUnlock extends SeekBar implements SeekBar.OnSeekBarChangeListener {

	public interface OnUnlockListener {
		void onUnlock();
	}

	private OnUnlockListener listener;

	public SlideToUnlock(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The listener can come only from the context. If the context does not implement the
		// interface, the listener stays null, and letting go only resets the bar.
		if (context instanceof OnUnlockListener) {
			listener = (OnUnlockListener) context;
		}
		// A later setOnSeekBarChangeListener call from outside would replace this listener and
		// switch off unlocking.
		setOnSeekBarChangeListener(this);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Equality is exact. With a max of 100, letting go at 99 does not unlock.
		if (getProgress() == getMax() && listener != null) {
			listener.onUnlock();
		}
		// The reset also runs after an unlock, so the thumb is back at the start the next time the
		// screen is shown.
		setProgress(0);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}
}
