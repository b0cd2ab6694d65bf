/*
 * Click handler for the image picker grid, shared by three behaviours that kind selects. Kind 0
 * finishes the album activity. Kind 1 handles a tile tap: the camera tile at position 0 starts
 * image capture, and any other tile opens PhotoPreviewFragment over the picture list. Any other
 * kind toggles a picture's selection, keeping AlbumActivity.albumList and the item's isSelected
 * flag in step and enforcing maxCount. The fragment's imageAdapter.items list is read as the grid
 * contents, and the position comes from the view's R.id.item_holder tag.
 */
package app.welnotia.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.retrofit.bean.PictureItem;
import com.telvorix.welnotia.utils.MediaDataManager;
import com.telvorix.welnotia.utils.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AlbumItemClickListener implements View.OnClickListener {
	public final int kind;
	public final ImagePickerFragment fragment;

	public AlbumItemClickListener(ImagePickerFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		PictureItem item;
		ImagePickerFragment _this;
		switch (this.kind) {
			case 0: {
				_this = this.fragment;
				_this.albumActivity.finish();
				return;
			}
			case 1: {
				// The tile position comes from the view's R.id.item_holder tag and indexes
				// imageAdapter.items directly.
				int position = (Integer) view.getTag(R.id.item_holder);
				List<PictureItem> pictures = this.fragment.imageAdapter.items;
				item = pictures != null ? pictures.get(position) : null;
				_this = this.fragment;
				// A tile is treated as the camera entry only when it sits at position 0 and its
				// filePath equals "camera", ignoring case. Any other tile opens the preview.
				if (position != 0 || !item.filePath.equalsIgnoreCase("camera")) {
					ArrayList<PictureItem> itemList = new ArrayList<>();
					for (PictureItem picture : (List<PictureItem>) _this.imageAdapter.items) {
						// The camera entry is filtered out of the preview list. Above API 28 an
						// item is kept only if it has a uri. On API 28 and below an item is
						// dropped if its filePath is "camera".
						if (Build.VERSION.SDK_INT > 28 ? picture.uri != null : !picture.filePath.equalsIgnoreCase("camera")) {
							itemList.add(picture);
						}
					}
					FragmentManager fm = this.fragment.requireActivity().getSupportFragmentManager();
					PhotoPreviewFragment fragment = new PhotoPreviewFragment();
					Bundle bundle = new Bundle();
					bundle.putSerializable("picList", itemList);
					// The preview index is one less than the grid position because the grid's slot
					// 0 is the camera tile. For example, tapping position 3 opens the preview at
					// index 2.
					bundle.putInt("index", position - 1);
					fragment.setArguments(bundle);
					FragmentTransaction tran = fm.beginTransaction();
					tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					tran.replace(R.id.container_fragment, fragment, null);
					// Adding the transaction to the back stack lets Back pop the preview and
					// return to the grid.
					tran.addToBackStack(null);
					tran.commit();
				} else {
					boolean hasCamera;
					if (this.fragment.requireActivity().getPackageManager().hasSystemFeature("android.hardware.camera")) {
						hasCamera = true;
					} else {
						hasCamera = false;
					}
					if (hasCamera) {
						// On API 28 and below the photo is written to a plain file path, named
						// from the current time in milliseconds, that MediaDataManager builds.
						if (Build.VERSION.SDK_INT <= 28) {
							_this = this.fragment;
							_this.cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
							_this.cameraFilePath = MediaDataManager.getInstance().getFilePath(1,
									String.valueOf(System.currentTimeMillis()));
							Uri uri;
							if (Build.VERSION.SDK_INT >= 24) {
								androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
								File file = new File(this.fragment.cameraFilePath);
								String authority = "com.telvorix.welnotia.fileprovider";
								// The file's content Uri comes from the roots the FileProvider meta-data declares.
								uri = FileProvider.getUriForFile(activity, authority, file);
								this.fragment.cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							} else {
								uri = Uri.fromFile(new File(this.fragment.cameraFilePath));
							}
							// "output" is the MediaStore extra that tells the camera app where to
							// write the image.
							this.fragment.cameraIntent.putExtra("output", uri);
							boolean hasPermission;
							// 0 is PackageManager.PERMISSION_GRANTED.
							if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.CAMERA") == 0) {
								hasPermission = true;
							} else {
								hasPermission = false;
							}
							if (!hasPermission) {
								// Without the camera permission, the permission is requested with
								// code 32 and the camera is not started. The prepared intent and
								// path stay in the fragment's fields.
								this.fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 32);
								return;
							}
						} else {
							_this = this.fragment;
							_this.cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
							ImagePickerFragment fragment2 = this.fragment;
							// Above API 28 one timestamp is stored in imageFileName and reused for
							// the file path and the MediaStore title, so both refer to the same
							// name.
							fragment2.imageFileName = String.valueOf(System.currentTimeMillis());

							this.fragment.cameraFilePath = MediaDataManager.getInstance().getFilePath(1,
									this.fragment.imageFileName);

							ContentValues values = new ContentValues();
							values.put(MediaStore.Images.Media.TITLE, this.fragment.imageFileName);
							values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
							// A new MediaStore row (PNG, in external images) supplies the content
							// Uri the camera writes to, and that Uri is kept in imageUri.
							this.fragment.imageUri = this.fragment.requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
							this.fragment.cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							this.fragment.cameraIntent.putExtra("output", this.fragment.imageUri);
							boolean hasPermission;
							if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.CAMERA") == 0) {
								hasPermission = true;
							} else {
								hasPermission = false;
							}
							if (!hasPermission) {
								this.fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 32);
								return;
							}
						}
						// Capture is started with request code 1, and the result comes back to the
						// fragment.
						this.fragment.startActivityForResult(this.fragment.cameraIntent, 1);
					}

				}
				return;
			}
			default: {
				int position = (Integer) view.getTag(R.id.item_holder);

				PictureItem picture = null;
				ImagePickerFragment _this2 = this.fragment;
				List<PictureItem> pictures = _this2.imageAdapter.items;

				if (pictures != null) {
					picture = pictures.get(position);
				}
				// Deselecting removes the picture's path from albumList. Above API 28 the path is
				// derived from the uri with getFilePathFromUri, the same derivation used when
				// adding, so the remove matches the earlier add.
				if (picture.isSelected) {
					if (Build.VERSION.SDK_INT <= 28) {
						AlbumActivity albumActivity = this.fragment.albumActivity;
						String filePath = picture.filePath;
						if (!TextUtils.isEmpty(filePath)) {
							albumActivity.albumList.remove(filePath);
						}
					} else {
						_this2 = this.fragment;
						AlbumActivity albumActivity = _this2.albumActivity;
						Uri imageUri = picture.uri;
						if (imageUri != null) {
							albumActivity.albumList
									.remove(AlbumActivity.getFilePathFromUri(albumActivity, imageUri));
						}
					}
				} else {
					AlbumActivity albumActivity = _this2.albumActivity;
					// At the limit, a toast formatted with maxCount is shown and the method
					// returns before the flag flips. For example, with maxCount 9 and 9 paths
					// chosen, a tenth tap is refused.
					if (albumActivity.albumList.size() >= albumActivity.maxCount) {
						Context context = this.fragment.requireContext();
						_this2 = this.fragment;
						ToastManager.showToast(context,
								String.format(_this2.getString(R.string.max_choice_tip),
										_this2.albumActivity.maxCount));
						return;
					}
					if (Build.VERSION.SDK_INT <= 28) {
						String filePath = picture.filePath;
						if (!TextUtils.isEmpty(filePath)) {
							albumActivity.albumList.add(filePath);
						}
					} else {
						Uri imageUri = picture.uri;
						if (imageUri != null) {
							albumActivity.albumList
									.add(AlbumActivity.getFilePathFromUri(albumActivity, imageUri));
						}
					}
				}
				// XOR with true inverts the flag. It flips whenever this point is reached,
				// including when an empty path or null uri left albumList unchanged.
				picture.isSelected = picture.isSelected ^ true;
				ImagePickerFragment fragment = this.fragment;
				// The grid is redrawn to show the new check state, and the done menu is refreshed
				// for the new count.
				fragment.imageAdapter.notifyDataSetChanged();
				fragment.updateDoneMenu();
				return;
			}
		}
	}
}
