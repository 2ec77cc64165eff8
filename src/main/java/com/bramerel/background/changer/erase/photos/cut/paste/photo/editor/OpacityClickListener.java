/*
 * Each tap flips the opacity strip between shown and gone, tracking it in opacityStripShown, and
 * hides whichever of the colour, filter and frame strips is open. It then looks up the seek bar,
 * restores opacityLevel as its progress and attaches a new OpacitySeekBarListener, which writes
 * the level back and sets mainImageView's alpha.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.SeekBar;

/**
 * Toggles the opacity strip, closes the other strips, and wires its seek bar to the cut-out's
 * alpha.
 */
class OpacityClickListener implements View.OnClickListener
{
	final FinalActivity activity;

	OpacityClickListener(FinalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Any exception, such as a view not found, is swallowed and leaves the strips in whatever
		// state they had reached.
		try
		{
			if (activity.opacityStripShown)
			{
				activity.opacityLayout.setVisibility(View.GONE);
				activity.opacityStripShown = false;
			}
			else
			{
				activity.opacityLayout.setVisibility(View.VISIBLE);
				activity.opacityStripShown = true;
			}

			if (activity.colorStripShown)
			{
				activity.colorScrollView.setVisibility(View.GONE);
				activity.colorStripShown = false;
			}

			if (activity.filterStripShown)
			{
				activity.filterScrollView.setVisibility(View.GONE);
				activity.filterStripShown = false;
			}

			if (activity.frameStripShown)
			{
				activity.frameScrollView.setVisibility(View.GONE);
				activity.frameStripShown = false;
			}

			// The seek bar is looked up and given a fresh listener on every tap, including taps
			// that hide the strip.
			activity.opacitySeekBar =
				(SeekBar) activity.findViewById(R.id.opacity_seekbar);
			activity.opacitySeekBar.setProgress(activity.opacityLevel);
			activity.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
		}
		catch (Exception ex)
		{

		}
	}
}
