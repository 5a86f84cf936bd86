/*
 * Robolectric tests for pdfopener, the viewer that gets a section title in the "pdffilename"
 * extra, maps it to a bundled PDF asset and copies that asset into the cache directory on a
 * background thread. Because the copy runs off the main thread, copies() polls the cache until a
 * copy appears or its retries run out. Titles 19 and 20 share the asset "1920", and 48 and 49
 * share "4849". The tests also check that the banner is present, that Back finishes the activity
 * when no interstitial is loaded, and that an empty title produces no copy.
 */
package com.renteria.platformmathbook2700;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class pdfopenerTest {

    /**
     * Starts the viewer with an intent that carries only the title extra, skipping MainActivity.
     */
    static pdfopener open(String title) {
        Intent intent = new Intent().putExtra("pdffilename", title);
        return Robolectric.buildActivity(pdfopener.class, intent).setup().get();
    }

    /** The viewer copies its asset into the cache as "<asset>-pdfview.pdf" on a background thread. */
    static List<String> copies(pdfopener reader, int tries) throws InterruptedException {
        // Polls up to tries+1 times with 50 ms sleeps between them, so tries=100 waits about 5 s
        // at most.
        for (int i = 0; ; i++) {
            // Runs pending main-looper tasks before each check, because Robolectric holds posted
            // main-thread work until the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            String[] names = reader.getCacheDir().list((dir, name) -> name.endsWith("-pdfview.pdf"));
            // Returns as soon as any copy exists; otherwise it returns whatever is there after the
            // last try, which may be nothing. With tries=10 that takes about 0.5 s.
            if (names.length > 0 || i == tries) {
                return Arrays.asList(names);
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void tappedSectionOpensItsAssetWithBanner() throws InterruptedException {
        MainActivity main = MainActivityTest.launch();
        // Row 18 carries the title "19.…", which maps to the shared asset 1920.
        shadowOf((ListView) main.findViewById(R.id.mypdflist)).performItemClick(18);
        Intent opened = shadowOf(main).getNextStartedActivity();

        pdfopener reader = Robolectric.buildActivity(pdfopener.class, opened).setup().get();
        assertTrue(reader.findViewById(R.id.adView) instanceof AdView);
        assertEquals(Collections.singletonList("1920.pdf-pdfview.pdf"), copies(reader, 100));
    }

    @Test
    public void backWithNoInterstitialLoadedFinishes() {
        pdfopener reader = open("01.Questions No(1-98)");
        // The stub interstitial never reports itself loaded, so Back goes straight to finishing.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void everyTitleOpensAShippedAssetAndEmptyTitleNone() throws InterruptedException {
        ListView list = MainActivityTest.launch().findViewById(R.id.mypdflist);
        for (int i = 0; i < list.getCount(); i++) {
            String title = list.getItemAtPosition(i).toString();
            if (title.isEmpty()) {
                continue;
            }
            // The two-digit prefix gives the section number; for example, "07.Questions…" gives 7,
            // which becomes the asset name "7".
            int n = Integer.parseInt(title.substring(0, 2));
            String asset = n == 19 || n == 20 ? "1920" : n == 48 || n == 49 ? "4849" : String.valueOf(n);
            pdfopener reader = open(title);
            assertEquals(title, Collections.singletonList(asset + ".pdf-pdfview.pdf"), copies(reader, 100));
            // Clears the cache so the next title's poll sees only its own copy; leftover files
            // would make copies() return at once with the wrong names.
            for (File copy : reader.getCacheDir().listFiles()) {
                copy.delete();
            }
        }

        // An empty title yields no copy within about 0.5 s and leaves the activity running.
        pdfopener reader = open("");
        assertEquals(Collections.emptyList(), copies(reader, 10));
        assertFalse(reader.isFinishing());
    }
}
