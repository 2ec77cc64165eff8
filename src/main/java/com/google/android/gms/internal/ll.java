package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.zzbl;
import com.google.android.gms.ads.internal.zzbs;
import com.google.android.gms.ads.internal.zzv;

import java.util.concurrent.Callable;

final class ll implements Callable {
    private Context a;
    private ahk b;
    private boolean c;
    private boolean d;
    private abr e;
    private kd f;
    private alw g;
    private zzbl h;
    private zzv i;
    private agv j;

    /**
     * The owner argument is not stored; only the ten remaining values are kept for the later call.
     */
    ll(lk owner, Context context, ahk adRequest, boolean inlineMode, boolean useCustomClient, abr adSettings, kd adListener, alw adConfig, zzbl adClientFactory, zzv adSession, agv adWebOptions) {
        this.a = context;
        this.b = adRequest;
        this.c = inlineMode;
        this.d = useCustomClient;
        this.e = adSettings;
        this.f = adListener;
        this.g = adConfig;
        this.h = adClientFactory;
        this.i = adSession;
        this.j = adWebOptions;
    }

    @Override
    public final Object call() {
        // Builds the web view on whichever thread runs this callable, so the caller controls
        // threading; the view gets both clients before it is returned.
        la webView = new ln(lo.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j));
        webView.setWebViewClient(zzbs.zzbB().a(webView, this.d));
        webView.setWebChromeClient(zzbs.zzbB().c(webView));
        return webView;
    }
}
