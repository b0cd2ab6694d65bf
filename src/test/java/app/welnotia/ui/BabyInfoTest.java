/*
 * Runs BabyInfoFragment inside MakeAlbumActivity under Robolectric against TestServer.
 * MediaStoreStub is registered under the authority media and seeded with 12 generated PNG files,
 * so AlbumActivity has real images to list. The helpers chain in a fixed order. open starts the
 * host activity and keeps it in host. startAlbum taps a grid's last tile and keeps the result
 * request in albumRequest. confirm finishes the album and feeds its result back to host. The tests
 * then check the page's labels and lists, and also what the server stored, read back through its
 * API.
 */
package app.welnotia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.retrofit.response.OrderBabyInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.api.ViewHelper;
import app.ui.MessageDialog;
import welnotia.adapter.AddPhotoViewHolder;
import welnotia.adapter.PictureViewHolder;

/**
 * Baby info and photo materials for a paid order (MakeAlbum page 3), with picking the
 * photos from the gallery, on the replacement server's user 13700000000.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoTest {
    /** Paid, no baby info yet. */
    private static final String NEW_ORDER = "P20250106000006";
    /** State 120: baby 2 with 11 + 1 rejected frontal photos, 1, 9 and 9 others. */
    private static final String REJECTED_ORDER = "P20250107000007";

    private Application app;
    private File pictures;
    /**
     * Set by open and read by startAlbum and confirm, so every album helper needs open to have run
     * first.
     */
    private MakeAlbumActivity host;
    /**
     * The intent of the last album launch, answered with the album's result by confirm and by the
     * denied-permission test.
     */
    private Intent albumRequest;
    private MediaStoreStub media;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        TestServer.get();
        Session.logIn("13700000000");
        // Registers the provider under the authority media, which the MediaStore content URIs use,
        // so the inserts below and the picker's queries reach its table.
        media = Robolectric.buildContentProvider(MediaStoreStub.class).create("media").get();
        pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (int i = 0; i < 12; i++) {
            File file = new File(pictures, "baby" + i + ".png");
            // Each image is 1 px wider than the one before (30 to 41 px), so every file's bytes
            // differ and the upload check can tell them apart by content.
            ImageIO.write(new BufferedImage(30 + i, 40, BufferedImage.TYPE_INT_RGB), "png", file);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            // Distinct added times, 1000 to 1011, so ordering by added time is unambiguous.
            values.put(MediaStore.Images.Media.DATE_ADDED, 1000 + i);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    @After
    public void tearDown() {
        // The provider's database lives in memory, so closing it drops the seeded rows before the
        // next test.
        media.db.close();
    }

    @Test
    public void pickedPhotosAreUploadedWithTheInfoAndShownOnReopening() throws IOException {
        BabyInfoFragment page = open(NEW_ORDER, 100);
        TextView save = page.binding.labelThirty;
        assertEquals(app.getString(R.string.baby_save), save.getText().toString());

        // Fills three of the four grids with 12, 9 and 9 photos, the counts the server is later
        // expected to hold.
        pick(page.binding.listTwo, 12);
        assertEquals(app.getString(R.string.baby_weight_upload, 12), page.binding.labelFour.getText().toString());
        pick(page.binding.listSix, 9);
        pick(page.binding.listEight, 9);
        // Age, height and weight, read back below as 2, 88 and 12. The labelSixteen tap picks the
        // gender stored as 0.
        page.binding.inputOne.setText("2");
        page.binding.inputTwo.setText("88");
        page.binding.inputThree.setText("12");
        page.binding.labelSixteen.performClick();
        assertFalse("no frontal full photo yet", save.isEnabled());

        // The last group's photo is ticked in the full-screen preview.
        AlbumActivity album = openAlbum(page.binding.listFour);
        ((PictureViewHolder) pickerList(album).findViewHolderForAdapterPosition(1)).photo.performClick();
        idle();
        PhotoPreviewFragment preview = (PhotoPreviewFragment) album.getSupportFragmentManager()
                .findFragmentById(R.id.container_fragment);
        // Ticks the previewed photo. Confirming with the preview's ok item returns it as the
        // single photo in page.photos.
        preview.binding.btnSelect.performClick();
        confirm(album, preview.binding.toolbar, R.id.ok);
        assertEquals(1, page.photos.size());
        assertTrue(save.isEnabled());

        save.performClick();
        // Saving runs asynchronously; the label switching to save_and_view marks the request as
        // finished.
        Requests.pumpUntil(() -> app.getString(R.string.save_and_view).equals(save.getText().toString()));
        assertFalse(save.isEnabled());

        // Reads back what the server stored for the order, through the same API the app uses.
        OrderBabyInfoResponse held = (OrderBabyInfoResponse) Requests.await(ViewHelper.getLoraApi().getOrderBabyInfo(NEW_ORDER));
        assertEquals(Arrays.asList(0, 2, 88, 12), Arrays.asList(held.getGender(), held.getAge(), held.getHeight(), held.getWeight()));
        assertEquals(Arrays.asList(12, 1, 9, 9), Arrays.asList(held.getFrontalBust().size(), held.getFrontalFull().size(),
                held.getLeftBust().size(), held.getRightBust().size()));
        for (BabyPhotoDisplayView photo : held.getFrontalBust()) {
            // Takes the last path segment without the query: a URL ending in /baby3.png?t=1 gives
            // baby3.png, the local file it was uploaded from.
            String name = photo.getUrl().replaceAll(".*/([^/?]+)(\\?.*)?$", "$1");
            assertTrue(Arrays.equals(Files.readAllBytes(new File(pictures, name).toPath()), download(photo.getUrl())));
        }
        assertEquals(Integer.valueOf(105), TestServer.get().orderState(NEW_ORDER));

        // Reopening at state 105 checks that the saved values load back into the page and that
        // saving stays disabled.
        BabyInfoFragment again = open(NEW_ORDER, 105);
        assertEquals(Arrays.asList(12, 1, 9, 9), Arrays.asList(again.weightRecords.size(), again.photos.size(),
                again.heightRecords.size(), again.headRecords.size()));
        assertEquals(app.getString(R.string.baby_weight_upload, 12), again.binding.labelFour.getText().toString());
        assertEquals("88", again.binding.inputTwo.getText().toString());
        assertTrue(again.binding.labelSixteen.isSelected());
        assertFalse(again.binding.labelThirty.isEnabled());
    }

    @Test
    public void deniedPermissionShowsTheMessageAndReturnsNothing() {
        BabyInfoFragment page = open(REJECTED_ORDER, 120);
        int before = page.weightRecords.size();
        // No permission is granted here, unlike in openAlbum, so the album asks for it and shows
        // its message dialog.
        AlbumActivity album = startAlbum(page.binding.listTwo);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog && dialog.isShowing());
        assertEquals(app.getString(R.string.storage_permission_message),
                ((TextView) dialog.findViewById(R.id.text_view3)).getText().toString());
        ShadowActivity.PermissionsRequest request = shadowOf(album).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // Every requested permission is answered as denied, whatever the request held.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        album.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();

        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(album).getResultCode());
        // The cancelled result is still delivered to the host, so the check below proves the page
        // ignores it.
        shadowOf(host).receiveResult(albumRequest, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        idle();
        assertEquals(before, page.weightRecords.size());
    }

    @Test
    public void rejectedPhotoShowsItsReasonAndANewOneReplacesIt() {
        BabyInfoFragment page = open(REJECTED_ORDER, 120);
        assertEquals(View.VISIBLE, page.binding.groupOne.getVisibility());
        // The server's reason for the rejected photo is shown in labelThree.
        assertEquals("照片模糊，请重新上传", page.binding.labelThree.getText().toString());
        // Only the 11 accepted frontal photos are listed; the rejected one is left out.
        assertEquals(11, page.weightRecords.size());
        assertEquals(app.getString(R.string.baby_submit_review), page.binding.labelThirty.getText().toString());
        assertFalse("nothing new to submit", page.binding.labelThirty.isEnabled());

        pick(page.binding.listTwo, 1);
        assertTrue(page.binding.labelThirty.isEnabled());
        page.binding.labelThirty.performClick();
        // Waits until the submission has finished: the button is disabled and reads save_and_view.
        Requests.pumpUntil(() -> !page.binding.labelThirty.isEnabled()
                && app.getString(R.string.save_and_view).equals(page.binding.labelThirty.getText().toString()));

        OrderBabyInfoResponse held = (OrderBabyInfoResponse) Requests.await(ViewHelper.getLoraApi().getOrderBabyInfo(REJECTED_ORDER));
        List<BabyPhotoDisplayView> frontal = held.getFrontalBust();
        // The server now holds 12 frontal photos, none of them in state 2, so the new photo
        // replaced the rejected one rather than adding a thirteenth.
        assertEquals(12, frontal.size());
        assertTrue(frontal.stream().noneMatch(p -> p.getState() == 2));
        assertTrue(frontal.get(11).getUrl().contains("baby11.png"));
    }

    @Test
    public void cameraShotJoinsTheAlbumAndIsPicked() throws IOException {
        BabyInfoFragment page = open(REJECTED_ORDER, 120);
        int before = page.heightRecords.size();
        // Gives the device a camera and the camera permission before the album opens.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AlbumActivity album = openAlbum(page.binding.listSix);
        ((AddPhotoViewHolder) pickerList(album).findViewHolderForAdapterPosition(0)).container.performClick();

        // Position 0 is the camera tile; its tap starts an image capture for result, with an
        // output URI.
        Intent capture = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the shot into the row's file, which the store then serves.
        File file = new File(AlbumActivity.getFilePathFromUri(app, output).substring("file://".length()));
        ImageIO.write(new BufferedImage(50, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        // Reading the output URI through the resolver now returns the written file.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        // After a successful capture result the album's list grows from 13 to 14 items, the extra
        // one being the shot.
        shadowOf(album).receiveResult(capture, Activity.RESULT_OK, null);
        Requests.pumpUntil(() -> album.albumFragment.imageAdapter.items.size() == 14);
        idle();
        ((PictureViewHolder) pickerList(album).findViewHolderForAdapterPosition(1)).delete.performClick();
        // The tick on position 1 picked the new shot, as the checks below confirm, and the
        // picker's done item returns it.
        confirm(album, album.findViewById(R.id.toolbar), R.id.picker_done);

        assertEquals(before + 1, page.heightRecords.size());
        String shot = ((BabyPhotoDisplayView) page.heightRecords.get(before)).getUrl();
        // The page keeps the shot as the file URL of the output URI, not as an uploaded URL.
        assertEquals(AlbumActivity.getFilePathFromUri(app, output), shot);
        assertEquals(file, new File(shot.substring("file://".length())));
    }

    @Test
    public void materialsUnderReviewCannotBeChanged() {
        BabyInfoFragment page = open(REJECTED_ORDER, 110);
        // Typing in the age field at state 110 must not enable saving, and the grid shows exactly
        // the listed photos with no add tile.
        page.binding.inputOne.setText("3");
        assertEquals(page.weightRecords.size(), page.binding.listTwo.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.save_and_view), page.binding.labelThirty.getText().toString());
        assertFalse(page.binding.labelThirty.isEnabled());
    }

    private BabyInfoFragment open(String orderId, int state) {
        // Starting from the application context only records the intent, here with objectType 0
        // and page 3; the activity is then built from that recorded intent.
        MakeAlbumActivity.startWithOrder(app, orderId, state, 0, 3);
        host = Robolectric.buildActivity(MakeAlbumActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        // The page fragment is looked up by the tag f3 and must exist once the activity is set up.
        BabyInfoFragment page = (BabyInfoFragment) host.getSupportFragmentManager().findFragmentByTag("f3");
        assertNotNull(page);
        // The first data load runs asynchronously; a non-empty labelFour marks the page as bound
        // to it.
        Requests.pumpUntil(() -> page.binding.labelFour.getText().length() > 0);
        idle();
        return page;
    }

    /** Opens the album from a grid's add tile, ticks its first count images and confirms. */
    private void pick(RecyclerView grid, int count) {
        AlbumActivity album = openAlbum(grid);
        RecyclerView list = pickerList(album);
        // Position 0 is the camera tile, so images are ticked from position 1 up to count; the
        // tick control is the holder's delete view.
        for (int i = 1; i <= count; i++) {
            ((PictureViewHolder) list.findViewHolderForAdapterPosition(i)).delete.performClick();
            idle();
        }
        confirm(album, album.findViewById(R.id.toolbar), R.id.picker_done);
    }

    private AlbumActivity startAlbum(RecyclerView grid) {
        idle();
        // The last item of the grid is the add tile, whose tap starts the album for result.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        // Kept so that confirm and the permission test can deliver the album's result for this
        // exact request.
        albumRequest = shadowOf(host).getNextStartedActivityForResult().intent;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumRequest).setup().get();
        idle();
        return album;
    }

    private AlbumActivity openAlbum(RecyclerView grid) {
        // Granted before starting, so the album lists images straight away instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AlbumActivity album = startAlbum(grid);
        // 13 items: the 12 seeded images plus the camera tile at position 0.
        Requests.pumpUntil(() -> album.albumFragment.imageAdapter.items != null
                && album.albumFragment.imageAdapter.items.size() == 13);
        idle();
        return album;
    }

    private static RecyclerView pickerList(AlbumActivity album) {
        return album.findViewById(R.id.id_022d);
    }

    private void confirm(AlbumActivity album, Toolbar toolbar, int itemId) {
        // performIdentifierAction returns true only when the menu has the item and handles it.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        assertTrue(album.isFinishing());
        // Replays the album's result code and data into the host as the answer to albumRequest,
        // which is how the page receives the picked photos.
        shadowOf(host).receiveResult(albumRequest, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        idle();
    }

    private static byte[] download(String url) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, letting posted UI work finish before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stand-in for the device's media store: one images table that the picker queries. */
    public static final class MediaStoreStub extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, new for each provider instance.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " bucket_display_name TEXT, title TEXT, mime_type TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A URI ending in a row id, such as .../images/media/5, is narrowed to that row, and
            // this replaces any selection the caller passed.
            if (uri.getLastPathSegment().matches("\\d+")) {
                selection = "_id=?";
                args = new String[]{uri.getLastPathSegment()};
            }
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        /** Like the device's store, a new row gets a file of its own and the time it was added. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (!values.containsKey("_data")) {
                // An insert without a file path gets a new file name in the cache directory, kept
                // unique by the nano-time.
                values.put("_data", new File(getContext().getCacheDir(), "media" + System.nanoTime() + ".png").getPath());
            }
            if (!values.containsKey("date_added")) {
                // The added time is in seconds, like the seeded values 1000 to 1011.
                values.put("date_added", System.currentTimeMillis() / 1000);
            }
            // The returned URI carries the new row id, which query then resolves.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update apply the selection to the whole table and ignore the URI.
            return db.delete("images", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("images", values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as PNG, matching the files the tests write.
            return "image/png";
        }
    }
}
