package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Effect icon id4: sets effectIndex to 3, then runs EffectTask, which reads that index.
 */
class EffectFourClickListener implements View.OnClickListener
{
	final EffectsButtonClickListener parent;

	EffectFourClickListener(EffectsButtonClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			parent.activity.effectIndex = 3;
			new EffectTask(this.parent.activity).execute();
		}
		catch (Exception ex)
		{

		}
	}
};
