/*
 * Toggles the colour/tool strip and hides the filter and frame strips through the shown-flags
 * shared on FinalActivity. It then binds ten tool icons: the first opens the image picker, and the
 * other nine go to Frame2Listener through Frame10Listener. Every one of these listeners gets this
 * object, which gives them access to the activity.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

class PopupButtonClickListener implements View.OnClickListener
{
	final FinalActivity activity;

	PopupButtonClickListener(FinalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			// Looked up again on each click; other listeners read this field and rely on it being
			// set once colorStripShown is true.
			activity.colorScrollView =
				(HorizontalScrollView) activity.findViewById(R.id.popup);
			// This is a toggle. A closed strip becomes VISIBLE with the flag set to true, and a
			// second click hides it and clears the flag.
			if (activity.colorStripShown)
			{
				activity.colorScrollView.setVisibility(View.GONE);
				activity.colorStripShown = false;
			}
			else
			{
				activity.colorScrollView.setVisibility(View.VISIBLE);
				activity.colorStripShown = true;
			}

			// The filter strip is hidden only when its flag is set, because filterScrollView is
			// assigned by the effects listener when it opens.
			if (activity.filterStripShown)
			{

				activity.filterScrollView.setVisibility(View.GONE);
				activity.filterStripShown = false;

			}

			if (activity.frameStripShown)
			{
				activity.frameScrollView.setVisibility(View.GONE);
				activity.frameStripShown = false;
			}

			// The icons are looked up and rebound on every click, and each new listener replaces
			// the one from the previous click.
			activity.toolIcon1 =
				((ImageView) activity.findViewById(R.id.image1));
			activity.toolIcon2 =
				((ImageView) activity.findViewById(R.id.image2));
			activity.toolIcon3 =
				((ImageView) activity.findViewById(R.id.image3));
			activity.toolIcon4 =
				((ImageView) activity.findViewById(R.id.image4));
			activity.toolIcon5 =
				((ImageView) activity.findViewById(R.id.image5));
			activity.toolIcon6 =
				((ImageView) activity.findViewById(R.id.image6));
			activity.toolIcon7 =
				((ImageView) activity.findViewById(R.id.image7));
			activity.toolIcon8 =
				((ImageView) activity.findViewById(R.id.image8));
			activity.toolIcon9 =
				((ImageView) activity.findViewById(R.id.image9));
			activity.toolIcon10 =
				((ImageView) activity.findViewById(R.id.image10));

			// The order here matters: icon 1 picks a new background image, and icons 2 to 10 map
			// to the frame listeners whose number matches.
			activity.toolIcon1.setOnClickListener(new PickImageClickListener(this));
			activity.toolIcon2.setOnClickListener(new Frame2Listener(this));
			activity.toolIcon3.setOnClickListener(new Frame3Listener(this));
			activity.toolIcon4.setOnClickListener(new Frame4Listener(this));
			activity.toolIcon5.setOnClickListener(new Frame5Listener(this));
			activity.toolIcon6.setOnClickListener(new Frame6Listener(this));
			activity.toolIcon7.setOnClickListener(new Frame7Listener(this));
			activity.toolIcon8.setOnClickListener(new Frame8Listener(this));
			activity.toolIcon9.setOnClickListener(new Frame9Listener(this));
			// A failed lookup ends in the empty catch below. Icons that come after the failure
			// keep no new listener, and nothing is reported.
			activity.toolIcon10.setOnClickListener(new Frame10Listener(this));
		}
		catch (Exception ex)
		{

		}
	}

};
