package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Effect icon id6: sets effectIndex to 5, then runs EffectTask, which reads that index.
 */
class EffectSixClickListener implements View.OnClickListener
{
	final EffectsButtonClickListener parent;

	EffectSixClickListener(EffectsButtonClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			parent.activity.effectIndex = 5;
			new EffectTask(this.parent.activity).execute();
		}
		catch (Exception ex)
		{

		}
	}
};
