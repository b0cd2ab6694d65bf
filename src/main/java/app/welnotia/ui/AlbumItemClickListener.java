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

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.retrofit.bean.PictureItem;
import com.telvorix.welnotia.utils.MediaDataManager;
import com.telvorix.welnotia.utils.ToastManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

/**
 * kind 0 closes the album. kind 1 opens the preview or the camera for a grid tile. Any other kind
 * toggles the tile's selection.
 */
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
				// The tile position comes from the view's R.id.tag_pos tag and indexes
				// imageAdapter.pictures directly.
				int position = (Integer) view.getTag(R.id.tag_pos);
				List<PictureItem> pictures = this.fragment.imageAdapter.pictures;
				item = pictures != null ? pictures.get(position) : null;
				_this = this.fragment;
				// Only the "camera" tile at position 0 starts capture. Every other tile opens the
				// preview.
				if (position != 0 || !item.filePath.equalsIgnoreCase("camera")) {
					ArrayList<PictureItem> itemList = new ArrayList<>();
					for (PictureItem picture : (List<PictureItem>) _this.imageAdapter.pictures) {
						// Above API 28, tiles with a null uri are left out. At or below it, the
						// "camera" entry is left out.
						if (Build.VERSION.SDK_INT > 28 ? picture.uri != null : !picture.filePath.equalsIgnoreCase("camera")) {
							itemList.add(picture);
						}
					}
					androidx.fragment.app.p0_2 fm = this.fragment.f().l();
					PhotoPreviewFragment fragment = new PhotoPreviewFragment();
					Bundle bundle = new Bundle();
					bundle.putSerializable("picList", itemList);
					// The index is shifted by one because the camera tile at position 0 is dropped
					// from itemList. Tapping position 3 opens index 2.
					bundle.putInt("index", position - 1);
					fragment.S(bundle);
					androidx.fragment.app.a_2 tran = new androidx.fragment.app.a_2(fm);
					tran.f = 4097;
					tran.e(R.id.container_fragment, fragment, null, 2);
					if (!tran.h) {
						throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
					}
					tran.g = true;
					tran.i = null;
					tran.d(false);
				} else {
					boolean hasCamera;
					if (this.fragment.f().getPackageManager().hasSystemFeature("android.hardware.camera")) {
						hasCamera = true;
					} else {
						hasCamera = false;
					}
					// On a device without a camera, tapping the camera tile does nothing.
					if (hasCamera) {
						// Up to API 28 the photo is written to a file path. Later versions insert
						// a MediaStore row and use its Uri.
						if (Build.VERSION.SDK_INT <= 28) {
							_this = this.fragment;
							_this.cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
							_this.cameraFilePath = MediaDataManager.getInstance().getFilePath(1,
									String.valueOf(System.currentTimeMillis()));
							Uri uri;
							if (Build.VERSION.SDK_INT >= 24) {
								androidx.fragment.app.y_2 activity = this.fragment.f();
								File file = new File(this.fragment.cameraFilePath);
								String authority = "com.telvorix.welnotia.fileprovider";
								HashMap<String, v.g_2> sCache = v.h_2.b;
								v.g_2 strategy;
								// Parsed roots are cached per authority, with lookup and insert
								// both under the map lock, so the meta-data is parsed only on a
								// cache miss.
								synchronized (sCache) {
									strategy = sCache.get(authority);

									if (strategy == null) {
										try {
											strategy = v.h_2.a(activity);
										} catch (IOException e) {
											throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
										} catch (XmlPullParserException e) {
											throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
										}
										sCache.put(authority, strategy);
									}
								}
								String path;
								try {
									path = file.getCanonicalPath();
								} catch (IOException e) {
									throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
								}

								// 获取最长的 Value
								Map.Entry<String, File> mostSpecific = null;
								// The longest root that prefixes the canonical path wins. With
								// roots "/a" and "/a/pics" and path "/a/pics/1.png", "/a/pics" is
								// chosen.
								for (Map.Entry<String, File> root : (Set<Map.Entry<String, File>>) strategy.b.entrySet()) {
									final String rootPath = root.getValue().getPath();
									if (path.startsWith(rootPath) && (mostSpecific == null ||
											rootPath.length() > mostSpecific.getValue().getPath().length())) {
										mostSpecific = root;
									}
								}
								if (mostSpecific == null) {
									throw new IllegalArgumentException("Failed to find configured root that contains " + path);
								}

								final String rootPath = mostSpecific.getValue().getPath();
								String mPathStrategy;
								// Skips the separator after the root: "/a/pics" with
								// "/a/pics/1.png" leaves "1.png".
								if (rootPath.endsWith("/")) {
									mPathStrategy = path.substring(rootPath.length());
								} else {
									mPathStrategy = path.substring(rootPath.length() + 1);
								}
								path = mPathStrategy;

								String encodedPath = Uri.encode(mostSpecific.getKey());
								// Encode the tag and path separately
								path = Uri.encode(path, "/");

								encodedPath += ('/' + path);

								uri = new Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encodedPath).build();
								this.fragment.cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							} else {
								uri = Uri.fromFile(new File(this.fragment.cameraFilePath));
							}
							this.fragment.cameraIntent.putExtra("output", uri);
							boolean hasPermission;
							if (u.e_2.a(this.fragment.i(), "android.permission.CAMERA") == 0) {
								hasPermission = true;
							} else {
								hasPermission = false;
							}
							// Without camera permission, request code 32 is sent and capture does
							// not start. The intent and path already stored on the fragment stay
							// set.
							if (!hasPermission) {
								this.fragment.M(32,
										new String[]{"android.permission.CAMERA"});
								return;
							}
						} else {
							_this = this.fragment;
							_this.cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
							ImagePickerFragment fragment2 = this.fragment;
							fragment2.imageFileName = String.valueOf(System.currentTimeMillis());

							this.fragment.cameraFilePath = MediaDataManager.getInstance().getFilePath(1,
									this.fragment.imageFileName);

							ContentValues values = new ContentValues();
							values.put(MediaStore.Images.Media.TITLE, this.fragment.imageFileName);
							values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
							// The row is inserted as image/png titled with the timestamp, and the
							// camera writes into this Uri.
							this.fragment.imageUri = this.fragment.f().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
							this.fragment.cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							this.fragment.cameraIntent.putExtra("output", this.fragment.imageUri);
							boolean hasPermission;
							if (u.e_2.a(this.fragment.i(), "android.permission.CAMERA") == 0) {
								hasPermission = true;
							} else {
								hasPermission = false;
							}
							if (!hasPermission) {
								this.fragment.M(32,
										new String[]{"android.permission.CAMERA"});
								return;
							}
						}
						// Request code 1 starts capture. It is reached only when camera permission
						// is held.
						this.fragment.T(this.fragment.cameraIntent, 1);
					}

				}
				return;
			}
			default: {
				int position = (Integer) view.getTag(R.id.tag_pos);

				PictureItem picture = null;
				ImagePickerFragment _this2 = this.fragment;
				List<PictureItem> pictures = _this2.imageAdapter.pictures;

				if (pictures != null) {
					picture = pictures.get(position);
				}
				// Deselecting removes the stored path. On API 29+ the path comes from the Uri via
				// getFilePathFromUri, so both versions keep file paths in albumList.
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
					// Selection stops at maxCount. With maxCount 9 and nine paths listed, a tenth
					// tap only shows the tip and leaves the flag unchanged.
					if (albumActivity.albumList.size() >= albumActivity.maxCount) {
						Context context = this.fragment.i();
						_this2 = this.fragment;
						ToastManager.showToast(context,
								String.format(_this2.p(R.string.max_choice_tip),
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
				// The flag flips after albumList is updated. The adapter then redraws and the done
				// menu is refreshed.
				picture.isSelected = picture.isSelected ^ true;
				ImagePickerFragment fragment = this.fragment;
				fragment.imageAdapter.notifyDataSetChanged();
				fragment.updateDoneMenu();
				return;
			}
		}
	}
}
