package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Effect icon id2: sets effectIndex to 1, then runs EffectTask, which reads that index.
 */
class EffectTwoClickListener implements View.OnClickListener
{
	final EffectsButtonClickListener parent;

	EffectTwoClickListener(EffectsButtonClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			parent.activity.effectIndex = 1;
			new EffectTask(this.parent.activity).execute();
		}
		catch (Exception ex)
		{

		}
	}
};
