package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Effect icon id7: sets effectIndex to 6, then runs EffectTask, which reads that index.
 */
class EffectSevenClickListener implements View.OnClickListener
{
	final EffectsButtonClickListener parent;

	EffectSevenClickListener(EffectsButtonClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			parent.activity.effectIndex = 6;
			new EffectTask(this.parent.activity).execute();
		}
		catch (Exception ex)
		{

		}
	}
};
