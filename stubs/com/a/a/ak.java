// Stand-in for the obfuscated image loader calls: hands them on to Picasso
// (ak.a(context).a(url).a(imageView) is Picasso.with(context).load(url).into(imageView)).
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ak {
    private final Picasso picasso;
    private final RequestCreator request;

    private ak(Picasso picasso, RequestCreator request) {
        this.picasso = picasso;
        this.request = request;
    }

    public static ak a(Context context) {
        return new ak(Picasso.with(context), null);
    }

    public ak a(String url) {
        return new ak(picasso, picasso.load(url));
    }

    public void a(ImageView imageView) {
        request.into(imageView);
    }
}
