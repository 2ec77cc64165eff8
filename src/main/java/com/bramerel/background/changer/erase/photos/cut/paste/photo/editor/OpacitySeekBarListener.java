package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.widget.SeekBar;

/**
 * Keeps the opacity level and sets the cut-out's alpha to the seek bar's share of its maximum.
 */
class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final OpacityClickListener parent;

	OpacitySeekBarListener(OpacityClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		parent.activity.opacityLevel = progress;
		parent.activity.mainImageView.setAlpha((float) progress / seekBar.getMax());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
