/*
 * Tests the gallery screen that lists the .jpg files of the DSLR Camera folder on external
 * storage. Each test writes tiny files with timestamp-like names and then calls start, which
 * builds a fresh activity; the first test rebuilds after adding files, so that new files show up.
 * idle gives the main looper 200 ms so that posted work settles before any assertion. cell,
 * caption and tap reach the views of a grid row by its adapter position.
 */
package com.Classic.DSLRCamera.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.Classic.DSLRCamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class Activity_MyCreation1Test {
    File dir;
    Activity_MyCreation1 a;

    @Before
    public void setUp() {
        // Registers MediaStoreProvider under the authority media, so resolver calls to that
        // authority reach it during the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        dir = new File(Environment.getExternalStorageDirectory(), "DSLR Camera");
        // mkdirs creates the folder and its parents, so photo can write into it.
        dir.mkdirs();
    }

    File photo(String name) throws Exception {
        File f = new File(dir, name + ".jpg");
        // A single byte is enough, since these tests check names, captions and deletion, not
        // picture content.
        Files.write(f.toPath(), new byte[]{1});
        return f;
    }

    void start() {
        a = Robolectric.buildActivity(Activity_MyCreation1.class).setup().get();
        idle();
    }

    static void idle() {
        // Runs every main-looper task that is due within the next 200 ms of simulated time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    View cell(int i) {
        // findViewByPosition gives null for a position that is not laid out, so cell only works
        // for rows currently on screen.
        return a.recycle.getLayoutManager().findViewByPosition(i);
    }

    String caption(int i) {
        return ((TextView) cell(i).findViewById(R.id.textView)).getText().toString();
    }

    void tap(int i, int id) {
        cell(i).findViewById(id).performClick();
        idle();
    }

    void answer(int button) {
        // The same delete button acts on the shown photo while the detail view is open and on the
        // whole folder from the grid, as the tests below show.
        a.findViewById(R.id.layDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    int visibility(int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void gridListsPhotosWithDatesInSquareCells_orShowsEmptyView() throws Exception {
        start();
        assertEquals(View.VISIBLE, visibility(R.id.noImage));
        // With an empty folder the delete button is INVISIBLE, which keeps its space, while
        // noImage is shown.
        assertEquals(View.INVISIBLE, visibility(R.id.layDelete));

        photo("20240115_153045");
        photo("20231201_090000");
        start();
        assertEquals(2, a.recycle.getChildCount());
        // The order matches ascending file names, not the order the files were written:
        // 20231201_090000 comes first and reads 01/12/2023 09:00 AM, day first on a 12-hour clock.
        assertEquals("01/12/2023 09:00 AM", caption(0));
        assertEquals("15/01/2024 03:30 PM", caption(1));
        assertEquals(View.GONE, visibility(R.id.noImage));
        assertEquals(View.VISIBLE, visibility(R.id.layDelete));
        assertTrue(cell(0).getWidth() > 0);
        // Cells are laid out square, with the height equal to the width.
        assertEquals(cell(0).getWidth(), cell(0).getHeight());

        // Names that do not follow yyyyMMdd_HHmmss leave the unreadable parts of the caption empty.
        photo("20240115_noon");
        photo("copy");
        start();
        // By name order, 20240115_noon sorts after 20240115_153045, and copy sorts last because
        // letters come after digits; only the readable date survives, followed by the separating
        // space.
        assertEquals("15/01/2024 ", caption(2));
        assertEquals(" ", caption(3));
    }

    @Test
    public void tappedPhotoOpensFullScreen_sharesThroughProvider_backCloses() throws Exception {
        File f = photo("20240115_153045");
        start();
        // Tapping the picture opens the detail view, whose title becomes the photo's caption.
        tap(0, R.id.imageView);
        assertEquals(View.VISIBLE, visibility(R.id.layBottom));
        assertEquals("15/01/2024 03:30 PM", a.txtTitle.getText().toString());

        a.findViewById(R.id.lyWhatsapp).performClick();
        // No WhatsApp is installed under Robolectric, so this button only shows a toast.
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.lyMore).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The intent is started directly as ACTION_SEND with no package, not wrapped in a chooser.
        assertNull(sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.Classic.DSLRCamera.my.package.name.provider", stream.getAuthority());
        // The shared URI comes from the FileProvider authority and ends in the photo's file name.
        assertTrue(stream.getPath().endsWith(f.getName()));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Created by :- DSLR Camera\n"));

        a.findViewById(R.id.layBack).performClick();
        assertEquals(View.GONE, visibility(R.id.layBottom));
        // The first back closes the detail view and restores the screen title; only a second back
        // finishes the activity.
        assertEquals("My Creation", a.txtTitle.getText().toString());
        tap(0, R.id.imgShare);
        // The grid's share icon shares the same URI as the detail view.
        assertEquals(stream, shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
        a.findViewById(R.id.layBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cellDeleteRemovesFileAndCell_nextCellMovesUpAndStaysDeletable() throws Exception {
        File first = photo("20231201_090000");
        File second = photo("20240115_153045");
        start();
        // The cell's own delete icon removes the file at once, with no dialog, and the later cell
        // moves up to position 0.
        tap(0, R.id.imgDelete);
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, a.recycle.getChildCount());
        assertEquals("15/01/2024 03:30 PM", caption(0));

        // The moved cell must now carry position 0.
        tap(0, R.id.imageView);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertEquals(0, a.recycle.getChildCount());
        assertEquals(View.VISIBLE, visibility(R.id.noImage));
        assertEquals(View.INVISIBLE, visibility(R.id.layDelete));
    }

    @Test
    public void detailDeleteYesRemovesShownPhoto_noKeepsIt() throws Exception {
        File first = photo("20231201_090000");
        File second = photo("20240115_153045");
        start();
        tap(1, R.id.imageView);
        // Answering no keeps the file and leaves the detail view open.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(second.exists());
        assertEquals(View.VISIBLE, visibility(R.id.layBottom));

        // Yes deletes only the photo shown (position 1), closes the detail view and leaves the
        // other file listed.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(View.GONE, visibility(R.id.layBottom));
        assertEquals(1, a.recycle.getChildCount());
        assertEquals("01/12/2023 09:00 AM", caption(0));
    }

    @Test
    public void deleteAllEmptiesFolderAndGrid() throws Exception {
        photo("20231201_090000");
        photo("20240115_153045");
        start();
        answer(AlertDialog.BUTTON_POSITIVE);
        // Every file is removed, but the folder itself remains.
        assertEquals(0, dir.list().length);
        assertEquals(0, a.recycle.getChildCount());
        assertEquals(View.VISIBLE, visibility(R.id.noImage));
        assertEquals(View.INVISIBLE, visibility(R.id.layDelete));
    }
}
