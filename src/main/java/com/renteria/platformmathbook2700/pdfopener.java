/*
 * Opens one bundled PDF chosen by the title MainActivity passes in, and shows a banner and an
 * interstitial ad on the same screen. onCreate starts both ad loads, then reads the "pdffilename"
 * extra and runs it past a series of independent exact-string comparisons, each of which loads a
 * named asset into the PDFView on a match. The interstitial is requested up front and requested
 * again each time one is closed. Pressing back goes through showInterstitial, which shows the ad
 * when it is ready and otherwise finishes the activity.
 */
package com.renteria.platformmathbook2700;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class pdfopener extends AppCompatActivity {
    /**
     * PDF viewer from the layout; it receives at most one fromAsset load per onCreate because the
     * titles compared below are all distinct.
     */
    PDFView mypdfviewer;
    /**
     * Created and first loaded in onCreate, then read by showInterstitial on back press; the close
     * listener reuses this same object for each later request.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The interstitial is shown before the superclass closes the screen. If none is loaded,
     * showInterstitial calls finish() itself, and super.onBackPressed still runs afterwards.
     */
    @Override
    public void onBackPressed() {
        showInterstitial();
        super.onBackPressed();
    }

    /**
     * Banner from this screen's layout, given a single request in onCreate.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfopener);

        // Initialized here in the same way as in MainActivity, before this screen's ad requests
        // are made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mypdfviewer = findViewById(R.id.pdfviewer);

        // Loading starts as soon as the screen opens so the ad has the viewing time to arrive; if
        // it has not loaded by the first back press, showInterstitial skips it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Load the next interstitial once the current one is dismissed
        mInterstitialAd.setAdListener(new AdListener() {
            // The listener is attached after the first loadAd call; it only reacts to a close,
            // which can only follow a show, so this order does not affect the first load.
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        Intent intent = getIntent();
        // Precondition: the extra must be present, since equals is called on this value directly
        // below; MainActivity supplies it from the tapped row.
        String pdffilename = intent.getStringExtra("pdffilename");

        // The checks are separate if statements rather than an else-if chain, so every comparison
        // runs even after a match; because each title differs, only one branch can load. Most
        // titles map by their two-digit prefix, e.g. "07.Questions No(606-697)" loads 7.pdf. A
        // title that matches none of them leaves the viewer without a document.
        if (pdffilename.equals("01.Questions No(1-98)")) {
            // fromAsset reads the file from the app's assets folder and load() starts rendering it
            // with the viewer's default settings.
            mypdfviewer.fromAsset("1.pdf").load();
        }

        if (pdffilename.equals("02.Questions No(99-201)")) {
            mypdfviewer.fromAsset("2.pdf").load();
        }
        if (pdffilename.equals("03.Questions No(202-296)")) {
            mypdfviewer.fromAsset("3.pdf").load();
        }
        if (pdffilename.equals("04.Questions No(297-405)")) {
            mypdfviewer.fromAsset("4.pdf").load();
        }
        if (pdffilename.equals("05.Questions No(406-508)")) {
            mypdfviewer.fromAsset("5.pdf").load();
        }
        if (pdffilename.equals("06.Questions No(509-605)")) {
            mypdfviewer.fromAsset("6.pdf").load();
        }
        if (pdffilename.equals("07.Questions No(606-697)")) {
            mypdfviewer.fromAsset("7.pdf").load();
        }
        if (pdffilename.equals("08.Questions No(698-808)")) {
            mypdfviewer.fromAsset("8.pdf").load();
        }
        if (pdffilename.equals("09.Questions No(809-912)")) {
            mypdfviewer.fromAsset("9.pdf").load();
        }
        if (pdffilename.equals("10.Questions No(913-1013)")) {
            mypdfviewer.fromAsset("10.pdf").load();
        }
        if (pdffilename.equals("11.Questions No(1014-1103)")) {
            mypdfviewer.fromAsset("11.pdf").load();
        }
        if (pdffilename.equals("12.Questions No(1104-1212)")) {
            mypdfviewer.fromAsset("12.pdf").load();
        }
        if (pdffilename.equals("13.Questions No(1213-1315)")) {
            mypdfviewer.fromAsset("13.pdf").load();
        }
        if (pdffilename.equals("14.Questions No(1316-1410)")) {
            mypdfviewer.fromAsset("14.pdf").load();
        }
        if (pdffilename.equals("15.Questions No(1411-1512)")) {
            mypdfviewer.fromAsset("15.pdf").load();
        }
        if (pdffilename.equals("16.Questions No(1513-1596)")) {
            mypdfviewer.fromAsset("16.pdf").load();
        }
        if (pdffilename.equals("17.Questions No(1597-1702)")) {
            mypdfviewer.fromAsset("17.pdf").load();
        }
        if (pdffilename.equals("18.Questions No(1703-1812)")) {
            mypdfviewer.fromAsset("18.pdf").load();
        }
        if (pdffilename.equals("19.Questions No(1813-1848)")) {
            // Titles 19 and 20 both open the same asset, 1920.pdf, instead of following the prefix
            // rule.
            mypdfviewer.fromAsset("1920.pdf").load();
        }
        if (pdffilename.equals("20.Answer Key(1-150)")) {
            mypdfviewer.fromAsset("1920.pdf").load();
        }
        if (pdffilename.equals("21.Answer Key(151-590)")) {
            mypdfviewer.fromAsset("21.pdf").load();
        }
        if (pdffilename.equals("22.Answer Key(591-1010)")) {
            mypdfviewer.fromAsset("22.pdf").load();
        }
        if (pdffilename.equals("23.Answer Key(1011-1440)")) {
            mypdfviewer.fromAsset("23.pdf").load();
        }
        if (pdffilename.equals("24.Answer Key(1441-1849)")) {
            mypdfviewer.fromAsset("24.pdf").load();
        }
        // Solution titles follow the same prefix-to-file rule, e.g. "25.Solutions No(1-119)" loads
        // 25.pdf.
        if (pdffilename.equals("25.Solutions No(1-119)")) {
            mypdfviewer.fromAsset("25.pdf").load();
        }

        if (pdffilename.equals("26.Solutions No(120-238)")) {
            mypdfviewer.fromAsset("26.pdf").load();
        }
        if (pdffilename.equals("27.Solutions No(239-382)")) {
            mypdfviewer.fromAsset("27.pdf").load();
        }

        if (pdffilename.equals("28.Solutions No(383-492)")) {
            mypdfviewer.fromAsset("28.pdf").load();
        }
        if (pdffilename.equals("29.Solutions No(493-604)")) {
            mypdfviewer.fromAsset("29.pdf").load();
        }

        if (pdffilename.equals("30.Solutions No(605-719)")) {
            mypdfviewer.fromAsset("30.pdf").load();
        }
        if (pdffilename.equals("31.Solutions No(720-849)")) {
            mypdfviewer.fromAsset("31.pdf").load();
        }

        if (pdffilename.equals("32.Solutions No(850-981)")) {
            mypdfviewer.fromAsset("32.pdf").load();
        }
        if (pdffilename.equals("33.Solutions No(982-1092)")) {
            mypdfviewer.fromAsset("33.pdf").load();
        }
        if (pdffilename.equals("34.Solutions No(1093-1207)")) {
            mypdfviewer.fromAsset("34.pdf").load();
        }
        // Matching is exact and case-sensitive, so this literal must stay character-for-character
        // identical to its list entry in MainActivity.
        if (pdffilename.equals("35.Solutions No(1207-1337)")) {
            mypdfviewer.fromAsset("35.pdf").load();
        }
        if (pdffilename.equals("36.Solutions No(1338-1465)")) {
            mypdfviewer.fromAsset("36.pdf").load();
        }
        if (pdffilename.equals("37.Solutions No(1466-1567)")) {
            mypdfviewer.fromAsset("37.pdf").load();
        }
        if (pdffilename.equals("38.Solutions No(1568-1669)")) {
            mypdfviewer.fromAsset("38.pdf").load();
        }
        if (pdffilename.equals("39.Solutions No(1670-1810)")) {
            mypdfviewer.fromAsset("39.pdf").load();
        }
        if (pdffilename.equals("40.Solutions No(1811-1848)")) {
            mypdfviewer.fromAsset("40.pdf").load();
        }
        if (pdffilename.equals("41.Questions No(1849-2004)")) {
            mypdfviewer.fromAsset("41.pdf").load();
        }
        if (pdffilename.equals("42.Questions No(2005-2105)")) {
            mypdfviewer.fromAsset("42.pdf").load();
        }
        if (pdffilename.equals("43.Questions No(2106-2141)")) {
            mypdfviewer.fromAsset("43.pdf").load();
        }
        if (pdffilename.equals("44.Answer Key(1849-2141)")) {
            mypdfviewer.fromAsset("44.pdf").load();
        }
        if (pdffilename.equals("45.Solutions No(1849-1958)")) {
            mypdfviewer.fromAsset("45.pdf").load();
        }
        if (pdffilename.equals("46.Solutions No(1959-2061)")) {
            mypdfviewer.fromAsset("46.pdf").load();
        }
        if (pdffilename.equals("47.Solutions No(2062-2141)")) {
            mypdfviewer.fromAsset("47.pdf").load();
        }
        if (pdffilename.equals("48.Questions No(2142-2372)")) {
            // Titles 48 and 49 share the asset 4849.pdf, the second shared file after 1920.pdf.
            mypdfviewer.fromAsset("4849.pdf").load();
        }
        if (pdffilename.equals("49.Answer Key(2142-2372)")) {
            mypdfviewer.fromAsset("4849.pdf").load();
        }
        if (pdffilename.equals("50.Solution No(2142-2282)")) {
            mypdfviewer.fromAsset("50.pdf").load();
        }
        // The double hyphen is part of the key and must appear the same way in MainActivity's
        // list, or this branch never matches.
        if (pdffilename.equals("51.Solutions No(2283--2372)")) {
            mypdfviewer.fromAsset("51.pdf").load();
        }
        if (pdffilename.equals("52.Questions No(2373-2506)")) {
            mypdfviewer.fromAsset("52.pdf").load();
        }
        if (pdffilename.equals("53.Questions No(2507-2601)")) {
            mypdfviewer.fromAsset("53.pdf").load();
        }
        if (pdffilename.equals("54.Questions No(2602-2722)")) {
            mypdfviewer.fromAsset("54.pdf").load();
        }
        if (pdffilename.equals("55.Answer Key(2373-2722)")) {
            mypdfviewer.fromAsset("55.pdf").load();
        }
        if (pdffilename.equals("56.Solutions No(2373-2720)")) {
            mypdfviewer.fromAsset("56.pdf").load();
        }
        // Last comparison in the series; after it onCreate returns with whichever asset matched
        // already loading.
        if (pdffilename.equals("57.Solutions No(2521-2722)")) {
            mypdfviewer.fromAsset("57.pdf").load();
        }

    }

    /**
     * isLoaded is false both while a request is still pending and after a failed request, so in
     * either case no ad appears and the activity is finished directly. When an ad is ready it is
     * shown, and finishing is left to the super.onBackPressed call in onBackPressed.
     */
    public void showInterstitial(){

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
        else {finish();}

    }
}
