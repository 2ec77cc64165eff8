package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Effect icon id8: sets effectIndex to 7, then runs EffectTask, which reads that index.
 */
class EffectEightClickListener implements View.OnClickListener
{
	final EffectsButtonClickListener parent;

	EffectEightClickListener(EffectsButtonClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			parent.activity.effectIndex = 7;
			new EffectTask(this.parent.activity).execute();
		}
		catch (Exception ex)
		{

		}
	}
};
