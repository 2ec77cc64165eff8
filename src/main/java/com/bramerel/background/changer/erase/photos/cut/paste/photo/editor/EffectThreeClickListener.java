package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Effect icon id3: sets effectIndex to 2, then runs EffectTask, which reads that index.
 */
class EffectThreeClickListener implements View.OnClickListener
{
	final EffectsButtonClickListener parent;

	EffectThreeClickListener(EffectsButtonClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			parent.activity.effectIndex = 2;
			new EffectTask(this.parent.activity).execute();
		}
		catch (Exception ex)
		{

		}
	}
};
