/*
 * Toggles the horizontal effects strip on FinalActivity and binds its eight effect icons.
 * FinalActivity holds one shown-flag per strip (filter, colour, frame), which this listener and
 * the popup, next-step and share listeners all read and clear, so opening one strip hides the
 * others. Each icon gets its own listener that writes activity.effectIndex and then starts
 * EffectTask, which reads that index.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Toast;

class EffectsButtonClickListener implements View.OnClickListener
{
	final FinalActivity activity;

	EffectsButtonClickListener(FinalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{

		try
		{
			// The strip is looked up again on every click and stored in the activity, because the
			// other listeners hide it through this field whenever filterStripShown is true.
			activity.filterScrollView =
				(HorizontalScrollView) activity.findViewById(R.id.scrl);
			activity.filterScrollView.setVisibility(View.VISIBLE);

			// This is a toggle on the shared flag. For example, if the flag is false, the strip is
			// shown and the flag becomes true; the next click hides it and sets the flag back to
			// false.
			if (activity.filterStripShown)
			{

				activity.filterScrollView.setVisibility(View.GONE);
				activity.filterStripShown = false;

			}
			else
			{
				activity.filterScrollView.setVisibility(View.VISIBLE);
				activity.filterStripShown = true;
			}
			// The colour and frame views are touched only when their flags are set, because those
			// fields are assigned by the listeners that open those strips.
			if (activity.colorStripShown)
			{
				activity.colorScrollView.setVisibility(View.GONE);
				activity.colorStripShown = false;
			}

			if (activity.frameStripShown)
			{
				activity.frameScrollView.setVisibility(View.GONE);
				activity.frameStripShown = false;
			}

			// The icons are looked up and get new listeners on every click. setOnClickListener
			// replaces the previous listener, so listeners do not stack up.
			activity.effectIcon1 =
				((ImageView) activity.findViewById(R.id.id1));
			activity.effectIcon2 = ((ImageView) activity.findViewById(R.id.id2));
			activity.effectIcon3 = ((ImageView) activity.findViewById(R.id.id3));
			activity.effectIcon4 = ((ImageView) activity.findViewById(R.id.id4));
			activity.effectIcon5 = ((ImageView) activity.findViewById(R.id.id5));
			activity.effectIcon6 = ((ImageView) activity.findViewById(R.id.id6));
			activity.effectIcon7 = ((ImageView) activity.findViewById(R.id.id7));
			activity.effectIcon8 = ((ImageView) activity.findViewById(R.id.id8));

			// Each effect listener sets activity.effectIndex to its own index before running
			// EffectTask, so the icon order decides the effect number.
			activity.effectIcon1.setOnClickListener(new EffectOneClickListener(this	));
			activity.effectIcon2.setOnClickListener(new EffectTwoClickListener(this));
			activity.effectIcon3.setOnClickListener(new EffectThreeClickListener(this));
			activity.effectIcon4.setOnClickListener(new EffectFourClickListener(this));
			activity.effectIcon5.setOnClickListener(new EffectFiveClickListener(this));
			activity.effectIcon6.setOnClickListener(new EffectSixClickListener(this));
			activity.effectIcon7.setOnClickListener(new EffectSevenClickListener(this));
			activity.effectIcon8.setOnClickListener(new EffectEightClickListener(this));
		}
		catch (Exception ex)
		{
			// Any exception lands here, such as a null from a missing view id. Icons that were
			// bound before the failure keep their listeners.
			Toast
				.makeText(activity.getApplicationContext(),
					"Sorry,no effects found", Toast.LENGTH_SHORT).show();
		}

	}

}
