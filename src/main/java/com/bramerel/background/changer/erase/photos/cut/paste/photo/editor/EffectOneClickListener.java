package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Effect icon id1: sets effectIndex to 0, then runs EffectTask, which reads that index.
 */
class EffectOneClickListener implements View.OnClickListener
{
	final EffectsButtonClickListener parent;

	EffectOneClickListener(EffectsButtonClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			parent.activity.effectIndex = 0;

			new EffectTask(this.parent.activity).execute();
		}
		catch (Exception ex)
		{

		}
	}
};
