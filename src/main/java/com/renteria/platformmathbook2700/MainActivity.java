/*
 * Presents a scrolling list of titles for question, answer-key and solution sections of a math
 * book, together with a banner ad. Tapping a row starts pdfopener and hands it the row's exact
 * title text under the "pdffilename" extra. pdfopener matches that text against its own copies of
 * the same titles to pick a bundled PDF, so the two files must agree on every title. The options
 * menu adds a share action that sends a plain-text store link through the system chooser.
 */
package com.renteria.platformmathbook2700;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {


    /**
     * Banner from the layout; it gets one request in onCreate and is not reloaded anywhere else in
     * this class.
     */
    AdView mAdView;

    /**
     * List of section titles, filled from pdffilenames through an ArrayAdapter in onCreate.
     */
    ListView pdflistview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ads SDK is initialized before the banner's first request is built and sent.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        pdflistview = findViewById(R.id.mypdflist);
        // Array order sets list positions, and each string is both the visible row text and the
        // lookup key that pdfopener compares with equals. Renaming an entry here means changing
        // the matching literal there as well, or the viewer opens with nothing loaded.
        String[] pdffilenames = {
                "01.Questions No(1-98)",
                "02.Questions No(99-201)",
                "03.Questions No(202-296)",
                "04.Questions No(297-405)",
                "05.Questions No(406-508)",
                "06.Questions No(509-605)",
                "07.Questions No(606-697)",
                "08.Questions No(698-808)",
                "09.Questions No(809-912)",
                "10.Questions No(913-1013)",
                "11.Questions No(1014-1103)",
                "12.Questions No(1104-1212)",
                "13.Questions No(1213-1315)",
                "14.Questions No(1316-1410)",
                "15.Questions No(1411-1512)",
                "16.Questions No(1513-1596)",
                "17.Questions No(1597-1702)",
                "18.Questions No(1703-1812)",
                "19.Questions No(1813-1848)",
                "20.Answer Key(1-150)",
                "21.Answer Key(151-590)",
                "22.Answer Key(591-1010)",
                "23.Answer Key(1011-1440)",
                "24.Answer Key(1441-1849)",
                "25.Solutions No(1-119)",
                "26.Solutions No(120-238)",
                "27.Solutions No(239-382)",
                "28.Solutions No(383-492)",
                "29.Solutions No(493-604)",
                "30.Solutions No(605-719)",
                "31.Solutions No(720-849)",
                "32.Solutions No(850-981)",
                "33.Solutions No(982-1092)",
                "34.Solutions No(1093-1207)",
                "35.Solutions No(1207-1337)",
                "36.Solutions No(1338-1465)",
                "37.Solutions No(1466-1567)",
                "38.Solutions No(1568-1669)",
                "39.Solutions No(1670-1810)",
                "40.Solutions No(1811-1848)",
                "41.Questions No(1849-2004)",
                "42.Questions No(2005-2105)",
                "43.Questions No(2106-2141)",
                "44.Answer Key(1849-2141)",
                "45.Solutions No(1849-1958)",
                "46.Solutions No(1959-2061)",
                "47.Solutions No(2062-2141)",
                "48.Questions No(2142-2372)",
                "49.Answer Key(2142-2372)",
                "50.Solution No(2142-2282)",
                "51.Solutions No(2283--2372)",
                "52.Questions No(2373-2506)",
                "53.Questions No(2507-2601)",
                "54.Questions No(2602-2722)",
                "55.Answer Key(2373-2722)",
                "56.Solutions No(2373-2720)",
                "57.Solutions No(2521-2722)",


                "",
                "",
                "",
                "",
                };

        // simple_list_item_1 draws each string in a single text row; the adapter is backed by this
        // array, so position n in the list is index n in pdffilenames.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, pdffilenames);

        pdflistview.setAdapter(arrayAdapter);

        // A tap on any row starts a new pdfopener instance; which document opens is decided there
        // from the text, not here from the position.
        pdflistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the title back from the adapter: a tap at position 0 yields "01.Questions
            // No(1-98)", which pdfopener maps to the asset 1.pdf.
            String pdffilename = pdflistview.getItemAtPosition(position).toString();
            Intent intent = new Intent(getApplicationContext(),pdfopener.class);
            // This key must match the getStringExtra call in pdfopener exactly, or the viewer
            // receives no title.
            intent.putExtra("pdffilename",pdffilename);
            startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // main_menu must contain the share_button item that onOptionsItemSelected looks for.
        getMenuInflater().inflate(R.menu.main_menu,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the share item is acted on; any other item goes straight to the superclass.
        if(id == R.id.share_button){
            // ACTION_SEND with type text/plain carries the store link as body text and the book
            // name as subject; wrapping it in a chooser makes the system ask for a target app
            // every time.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.renteria.platformmathbook2700");
            intent.putExtra(Intent.EXTRA_SUBJECT,"Platform Math book 2700");
            startActivity(Intent.createChooser(intent,"Share Using"));

        }

        // The superclass result is returned even after the share intent has been started, so the
        // share case reports whatever the superclass returns rather than true.
        return super.onOptionsItemSelected(item);
    }
}
