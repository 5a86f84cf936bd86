/*
 * Robolectric tests for the app's start screen. They check that the launcher intent opens it with
 * the expected title, ad banner and 61-row section list. Tapping a row must start pdfopener with
 * that row's title in the "pdffilename" extra, and the Share menu item must open a chooser around
 * a plain-text ACTION_SEND. Each test builds a fresh activity with setup(), which runs it through
 * create, start and resume. The launch() helper is also used by pdfopenerTest to get real row
 * titles and the intents built from them.
 */
package com.renteria.platformmathbook2700;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns a resumed MainActivity built with no intent; both test classes call it.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherListsTheSectionsInOrderWithBanner() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves this from the manifest's launcher entry, so the assertion
        // pins MainActivity as the app's entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        // Built with the launcher intent so the activity receives the same intent it would get
        // from the home screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        assertEquals("Platform Math book 2700", main.getSupportActionBar().getTitle());
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        ListView list = main.findViewById(R.id.mypdflist);
        // 61 rows: 57 numbered sections followed by 4 blank rows.
        assertEquals(61, list.getCount());
        for (int i = 0; i < 57; i++) {
            // %02d zero-pads, so i=0 expects the prefix "01." and i=56 expects "57.".
            assertTrue(list.getItemAtPosition(i).toString().startsWith(String.format("%02d.", i + 1)));
        }
        assertEquals("57.Solutions No(2521-2722)", list.getItemAtPosition(56));
        // The last four rows are empty strings, which pdfopenerTest skips when it opens every
        // title.
        for (int i = 57; i < 61; i++) {
            assertEquals("", list.getItemAtPosition(i));
        }
    }

    @Test
    public void tapOpensTheSectionByTitle() {
        MainActivity main = launch();
        // Position 6 is the seventh row, so the expected title starts with "07.".
        shadowOf((ListView) main.findViewById(R.id.mypdflist)).performItemClick(6);

        // Robolectric records the intent passed to startActivity instead of launching it, so the
        // test can inspect it here.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(pdfopener.class.getName(), opened.getComponent().getClassName());
        assertEquals("07.Questions No(606-697)", opened.getStringExtra("pdffilename"));
    }

    @Test
    public void shareItemOpensChooserWithStoreLink() {
        MainActivity main = launch();
        assertEquals("Share", shadowOf(main).getOptionsMenu().findItem(R.id.share_button).getTitle());
        shadowOf(main).clickMenuItem(R.id.share_button);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real share intent in EXTRA_INTENT, which is where
        // Intent.createChooser puts it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.renteria.platformmathbook2700",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Platform Math book 2700", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
