package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Toggles the filter strip, closes the other strips, and wires its eight icons to effects 0 to 7.
 */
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
			activity.filterScrollView =
				(HorizontalScrollView) activity.findViewById(R.id.scrl);
			// Shows the strip unconditionally first; the toggle below sets the final visibility.
			activity.filterScrollView.setVisibility(View.VISIBLE);

			if (activity.stateFlag3)
			{

				activity.filterScrollView.setVisibility(View.GONE);
				activity.stateFlag3 = false;

			}
			else
			{
				activity.filterScrollView.setVisibility(View.VISIBLE);
				activity.stateFlag3 = true;
			}
			if (activity.stateFlag2)
			{
				activity.colorScrollView.setVisibility(View.GONE);
				activity.stateFlag2 = false;
			}

			if (activity.stateFlag4)
			{
				activity.frameScrollView.setVisibility(View.GONE);
				activity.stateFlag4 = false;
			}

			activity.opacityButton =
				((ImageView) activity.findViewById(R.id.id1));
			activity.toolIcon12 = ((ImageView) activity.findViewById(R.id.id2));
			activity.toolIcon13 = ((ImageView) activity.findViewById(R.id.id3));
			activity.toolIcon14 = ((ImageView) activity.findViewById(R.id.id4));
			activity.toolIcon15 = ((ImageView) activity.findViewById(R.id.id5));
			activity.toolIcon16 = ((ImageView) activity.findViewById(R.id.id6));
			activity.toolIcon17 = ((ImageView) activity.findViewById(R.id.id7));
			activity.toolIcon18 = ((ImageView) activity.findViewById(R.id.id8));

			// Each effect listener sets activity.pageIndex to its own index before running
			// EffectTask, so the icon order decides the effect number.
			activity.opacityButton.setOnClickListener(new EffectOneClickListener(this	));
			activity.toolIcon12.setOnClickListener(new EffectTwoClickListener(this));
			activity.toolIcon13.setOnClickListener(new EffectThreeClickListener(this));
			activity.toolIcon14.setOnClickListener(new EffectFourClickListener(this));
			activity.toolIcon15.setOnClickListener(new EffectFiveClickListener(this));
			activity.toolIcon16.setOnClickListener(new EffectSixClickListener(this));
			activity.toolIcon17.setOnClickListener(new EffectSevenClickListener(this));
			activity.toolIcon18.setOnClickListener(new EffectEightClickListener(this));
		}
		catch (Exception ex)
		{
			Toast
				.makeText(activity.getApplicationContext(),
					"Sorry,no effects found", Toast.LENGTH_SHORT).show();
		}

	}

}
