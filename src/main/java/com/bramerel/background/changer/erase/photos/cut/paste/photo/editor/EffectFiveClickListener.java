package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Effect icon id5: sets effectIndex to 4, then runs EffectTask, which reads that index.
 */
class EffectFiveClickListener implements View.OnClickListener
{
	final EffectsButtonClickListener parent;

	EffectFiveClickListener(EffectsButtonClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			parent.activity.effectIndex = 4;
			new EffectTask(this.parent.activity).execute();
		}
		catch (Exception ex)
		{

		}
	}
};
