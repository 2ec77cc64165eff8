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
		try
		{
			if (activity.stateFlag5)
			{
				activity.opacityLayout.setVisibility(View.GONE);
				activity.stateFlag5 = false;
			}
			else
			{
				activity.opacityLayout.setVisibility(View.VISIBLE);
				activity.stateFlag5 = true;
			}

			if (activity.stateFlag2)
			{
				activity.colorScrollView.setVisibility(View.GONE);
				activity.stateFlag2 = false;
			}

			if (activity.stateFlag3)
			{
				activity.filterScrollView.setVisibility(View.GONE);
				activity.stateFlag3 = false;
			}

			if (activity.stateFlag4)
			{
				activity.frameScrollView.setVisibility(View.GONE);
				activity.stateFlag4 = false;
			}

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
