/*
 * Lets the user pick gallery images, or take a camera photo, for the host AlbumActivity, whose
 * albumList holds the picks and drives both the done button and which tiles start ticked. onStart
 * checks the read permission and then either shows an explanation dialog or starts loader 0, and
 * onRequestPermissionsResult resumes that step after a grant. The loader queries MediaStore with
 * the filter that selectBucket sets. onLoadFinished turns the cursor into grid tiles and refills
 * the bucket spinner, so setupViews must have created both adapters before any load ends.
 * onActivityResult writes a finished capture back to storage.
 */
package app.welnotia.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.activity.AlbumActivity;

import welnotia.adapter.HomeAdapter;
import welnotia.adapter.StringSpinnerAdapter;
import base.BaseFragment;
import app.net.TaggedHolder;
import app.ui.MessageDialog;
import glide.model.MultiTaskHandler;
import app.api.ViewHelper;
import binding.BindingHolder;
import com.telvorix.welnotia.retrofit.bean.PictureItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;

// 类：图片选择
public class  ImagePickerFragment extends BaseFragment<TaggedHolder> implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Column 0 is the bucket name. Column 1 is the file path up to API 28 and the row id from API
     * 29, which is why onLoadFinished reads it with getString in one branch and getLong in the
     * other.
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            android.os.Build.VERSION.SDK_INT <= 28 ? MediaStore.Images.Media.DATA : MediaStore.Images.Media._ID };

    /**
     * Set in onCreate by casting the host activity, so it is present for every later callback.
     */
    public AlbumActivity albumActivity;
    /**
     * From API 29, this is the base name of the .png copy made in onActivityResult, and the title
     * matched when a non-OK result deletes media rows.
     */
    public String imageFileName;
    /**
     * Source that the API 29 and later capture branch copies from; when null, that branch does
     * nothing.
     */
    public Uri imageUri;
    public StringSpinnerAdapter bucketAdapter;
    public Intent cameraIntent;
    public HomeAdapter imageAdapter;
    /**
     * Capture file on API 28 and older. It is kept across recreation through the saved state, and
     * an empty value skips result handling.
     */
    public String cameraFilePath;
    /**
     * 0 while the grid shows every bucket, 1 while one bucket is chosen.
     */
    public int bucketIndex = 0;
    public MenuItem doneMenuItem;
    public final SparseArray checkedItems = new SparseArray();
    /**
     * Handed unchanged to the CursorLoader; null for both means no filter.
     */
    public String selection = null;
    public String[] selectionArgs = null;
    /**
     * At most one explanation dialog is held; a showing one is dismissed before a new one replaces
     * it.
     */
    public Dialog permissionDialog;
    /**
     * A picked bucket name filters the grid; the first entry, the all label, clears the filter.
     */
    public final AdapterView.OnItemSelectedListener bucketSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectBucket(bucketAdapter.getItem(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * The same listener type serves the navigation icon, tile clicks and tile checks; only the
     * second argument differs. setupViews hands all three to the toolbar and the grid adapter.
     */
    public final AlbumItemClickListener navigationClickListener = new AlbumItemClickListener(this, 0);
    public final AlbumItemClickListener imageItemClickListener = new AlbumItemClickListener(this, 1);
    public final AlbumItemClickListener imageItemCheckListener = new AlbumItemClickListener(this, 2);
    public final MultiTaskHandler menuItemClickListener = new MultiTaskHandler(28, this);

    /**
     * Only the first grant result is read, so each request must ask for its key permission first.
     * Code 51 loads images on a grant. Otherwise it finishes the host activity, which includes the
     * empty result of a cancelled request. Code 32 launches the camera intent with request code 1,
     * which onActivityResult() handles; a denial does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 51) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LoaderManager.getInstance(this).initLoader(0, null, this);
            } else {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (requestCode == 32) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(cameraIntent, 1);
            }
        }
    }

    /**
     * doneMenuItem must already exist, so this has to run after setupViews.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateDoneMenu();
    }

    /**
     * The capture result in onActivityResult() reads this path, and the fragment may be recreated
     * while the camera app is in front. onCreate() restores it.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("cameraFilePath", cameraFilePath);
    }

    /**
     * Enabled while albumList holds at least one pick: 0 picks disables done, 1 or more enables
     * it.
     */
    public final void updateDoneMenu() {
        if (albumActivity.albumList.size() > 0) {
            doneMenuItem.setEnabled(true);
        } else {
            doneMenuItem.setEnabled(false);
        }
    }

    /**
     * The name is compared to the all label ignoring case, so a bucket named like that label in
     * any case also clears the filter. Any other name is bound as the argument of an equality test
     * on the bucket column, e.g. "Camera" gives selection BUCKET_DISPLAY_NAME=? with args
     * ["Camera"]. A null name throws.
     */
    public final void selectBucket(String newBucket) {
        if (newBucket.equalsIgnoreCase(getString(2131820604))) {
            //全部
            bucketIndex = 0;
            selection = null;
            selectionArgs = null;
        } else {

            bucketIndex = 1;
            selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";
            selectionArgs = new String[]{newBucket};
        }
        // restartLoader builds a new loader with the current filter; initLoader would keep the old
        // query.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(2131492944, container, false);
        // id tracks the view being looked up, so the exception below names the first one that is
        // missing.
        int id;
        RecyclerView list;
        Toolbar toolbar;
        id = 2131296813;
        list = (RecyclerView) ViewBindings.findChildViewById(root,  id);
        if (list != null) {
            id = 2131297005;
            toolbar = (Toolbar) ViewBindings.findChildViewById(root,  id);
            if (toolbar != null) {
                return new TaggedHolder((LinearLayout) root, list, toolbar, 15);
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void setupViews(View root) {

        Toolbar toolbar = (Toolbar) root.findViewById(2131297005);
        toolbar.setNavigationIcon(2131230868);
        toolbar.setNavigationOnClickListener(navigationClickListener);
        toolbar.inflateMenu(2131623936);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        // Starts disabled; onResume then sets it from albumList.
        doneMenuItem = toolbar.getMenu().findItem(2131296523);
        doneMenuItem.setEnabled(false);
        RecyclerView uiRecyclerView = (RecyclerView) root.findViewById(2131296813);
        uiRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Tile clicks and checks reach this fragment through the two listeners; onLoadFinished
        // replaces the adapter's items wholesale.
        imageAdapter = new HomeAdapter(requireContext(), imageItemClickListener, imageItemCheckListener);
        uiRecyclerView.setAdapter(imageAdapter);
        // The spinner layout takes params from the toolbar as parent but is attached with addView
        // and wrap-content toolbar params, so the bucket picker sits inside the toolbar.
        View bucket = LayoutInflater.from(requireContext()).inflate(2131493059, toolbar, false);
        bucket.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toolbar.addView(bucket);
        final Spinner spinner = (Spinner) bucket.findViewById(2131297007);
        // Starts empty; the first unfiltered load fills it with the all label and the bucket
        // names.
        bucketAdapter = new StringSpinnerAdapter(requireContext());
        spinner.setAdapter(bucketAdapter);
        spinner.setOnItemSelectedListener(bucketSelectedListener);
    }

    /**
     * From API 33 the media-images permission is checked; below that, external storage read. When
     * it is missing, an explanation dialog is shown and loading stops here. Images then load only
     * through onRequestPermissionsResult on a granted code 51.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                Context context = requireContext();
                DialogInterface.OnShowListener onShowListener = new PermissionDialogListener(this, 0);
                String message = getString(2131820982);
                // Dismissing a still-showing dialog first stops a repeated onStart from stacking
                // two dialogs.
                Dialog dialog = permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                permissionDialog = new MessageDialog(context, message);
                permissionDialog.setOnShowListener(onShowListener);
                permissionDialog.show();
                return;
            }
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Context context = requireContext();
            DialogInterface.OnShowListener onShowListener = new PermissionDialogListener(this, 1);
            String message = getString(2131820982);
            Dialog dialog = permissionDialog;
            if (dialog != null && dialog.isShowing()) {
                permissionDialog.dismiss();
                permissionDialog = null;
            }
            permissionDialog = new MessageDialog(context, message);
            permissionDialog.setOnShowListener(onShowListener);
            permissionDialog.show();
            return;
        }
        // If loader 0 already exists, initLoader reuses it and its last result, so coming back to
        // the fragment does not query again.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK with request code 1, the camera launch from onRequestPermissionsResult,
        // is processed. Any other result code, for any request, goes to the deletion branch at the
        // end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Up to API 28 the capture lies at cameraFilePath: it is decoded, turned upright,
                // written back and registered with the media store.
                if (Build.VERSION.SDK_INT <= 28) {
                    if (!TextUtils.isEmpty(cameraFilePath)) {
                        String savePath = cameraFilePath;
                        // decodeFile gives null for a missing or undecodable file, which skips the
                        // rotation.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraFilePath);
                        if (!TextUtils.isEmpty(savePath) && bitmap != null) {
                            try {
                                int orientation = new ExifInterface(savePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);//读取旋转信息，便于校正图片
                                // Only the three plain rotations map to an angle; flipped,
                                // transposed or unknown EXIF values leave 0 and no rotation. E.g.
                                // ORIENTATION_ROTATE_90 gives 90, and a 4000x3000 bitmap becomes
                                // 3000x4000.
                                float angle = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : (orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : (orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0));
                                if (angle != 0) {
                                    Matrix matrix = new Matrix();
                                    //根据旋转角度，生成旋转矩阵
                                    matrix.postRotate(angle);
                                    //将原始图片按照旋转矩阵进行旋转，并得到新的图片
                                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                    if (rotatedBitmap != null) {
                                        if (!bitmap.isRecycled())
                                            bitmap.recycle();

                                        bitmap = rotatedBitmap;
                                    }
                                }
                            } catch (IOException | OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }else{
                            bitmap= null;
                        }
                        ViewHelper.saveBitmapToFile(bitmap, 70, cameraFilePath);

                        // A filtered grid is reset to all images, since the new photo may belong
                        // to another bucket; selectBucket also restarts the loader.
                        if (bucketIndex != 0) {
                            //全部
                            selectBucket(getString(2131820604));
                        }
                        try {
                            // insertImage adds a media store entry titled with the full path; a
                            // missing file is only logged.
                            MediaStore.Images.Media.insertImage(
                                    albumActivity.getContentResolver(),
                                    new File(cameraFilePath).getAbsolutePath(),
                                    cameraFilePath,
                                    null
                            );
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        // The scan broadcast also asks the media scanner to index the file at its
                        // own path.
                        Uri uri = Uri.fromFile(new File(cameraFilePath));
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        albumActivity.sendBroadcast(intent);
                    }
                } else {
                    // From API 29 the capture is read from imageUri through the content resolver.
                    // It is copied byte for byte, whatever its format, to <imageFileName>.png in
                    // the app's external Pictures folder.
                    if (imageUri != null) {
                        InputStream inputStream = null;
                        FileOutputStream fos = null;
                        try {
                            File picDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            File imgFile = new File(picDir, imageFileName + ".png");
                            // An existing file of that name is replaced by an empty one before
                            // copying.
                            if (imgFile.exists()) {
                                imgFile.delete();
                                imgFile.createNewFile();
                            }
                            inputStream = requireActivity().getContentResolver().openInputStream(imageUri);
                            try {
                                fos = new FileOutputStream(imgFile);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            if (inputStream != null) {
                                // Copies in 4096-byte chunks until read returns -1.
                                byte[] buffer = new byte[1024 * 4];
                                int readCount = 0;
                                while (true) {
                                    readCount = inputStream.read(buffer);
                                    if (-1 == readCount) {
                                        break;
                                    } else {
                                        fos.write(buffer, 0, readCount);
                                    }
                                }

                                inputStream.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // finally closes both streams again, so an IOException thrown mid-copy
                            // still releases them.
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Restarts loader 0 with the current selection so the grid reloads after
                        // the copy.
                        LoaderManager.getInstance(this).restartLoader(0, null, this);
                    }

                }
            }
        } else {
            // A non-OK result on API 29 and later, for any request code, deletes media rows whose
            // title equals imageFileName; up to API 28 nothing is undone.
            if (getActivity() != null && Build.VERSION.SDK_INT > 28 && imageFileName != null) {
                getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "title = ?", new String[]{imageFileName});
            }
            return;
        }
        super.onActivityResult(requestCode, requestCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the path stored by onSaveInstanceState, so a result delivered after
            // recreation still finds the capture.
            cameraFilePath = savedInstanceState.getString("cameraFilePath", null);
        }
        // A host that is not an AlbumActivity fails here with a ClassCastException.
        albumActivity = ((AlbumActivity) requireActivity());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the field too, so a later onStart() starts with no dialog.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * The gallery's images, newest first, in the chosen bucket when one is picked.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // selection and selectionArgs are read only here, when the loader is built.
        return new CursorLoader(requireContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /**
     * The grid gets the camera tile first and then one tile per image, ticked when albumList
     * already holds it. Unfiltered results also refill the bucket list behind the all label.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        ArrayList<PictureItem> pictures = new ArrayList<>();
        PictureItem camera = new PictureItem();
        // The literal "camera" path marks the capture tile, which is always at index 0, so image
        // tiles start at index 1.
        camera.filePath = "camera";
        pictures.add(camera);
        // LinkedHashSet keeps first-seen order and drops repeats; with the newest-first sort, rows
        // Camera, Screenshots, Camera give [Camera, Screenshots].
        LinkedHashSet<String> buckets = new LinkedHashSet<>();
        // A null cursor leaves a grid holding only the camera tile.
        while (cursor != null && cursor.moveToNext()) {
            // Rows without a bucket name still become tiles but add no spinner entry.
            if (cursor.getString(0) != null) {
                buckets.add(cursor.getString(0));
            }
            PictureItem picture = new PictureItem();
            String path;
            if (Build.VERSION.SDK_INT <= 28) {
                picture.filePath = cursor.getString(1);
                path = picture.filePath;
            } else {
                // From API 29 the tile keeps a content uri built from the row id, while albumList
                // is checked against the path resolved from that uri.
                picture.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(1));
                path = AlbumActivity.getFilePathFromUri(albumActivity, picture.uri);
            }
            picture.isSelected = albumActivity.albumList.contains(path);
            pictures.add(picture);
        }
        // A filtered load holds a single bucket, so the spinner is left as it is to keep the other
        // choices offered.
        if (bucketIndex == 0) {
            bucketAdapter.clear();
            bucketAdapter.add(getString(2131820604));
            bucketAdapter.addAll(buckets);
        }
        // Items are replaced rather than merged, so every load recomputes ticks from albumList.
        imageAdapter.items = pictures;
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing needs releasing: tiles are plain PictureItem objects and no cursor reference is
     * kept.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }
}
