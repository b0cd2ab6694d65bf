/*
 * Mixed static utilities, plus two abstract methods in the shape of an activity-result contract
 * that subclasses supply. Collection requests run through getService, which builds CollectionApi
 * once with double-checked locking; then CollectionCallback wraps the caller's callback, and
 * RequestManager.enqueue sends the call with its tag. getRomVersion detects the system build by
 * reading properties through getSystemProperty, caching the result in the static romVersion and
 * romName. Other helpers build a Room database builder, a LoaderManager, encoded URL paths,
 * input-method extras and a thread-safe object pool.
 */
package app.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.util.Pools;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bumptech.glide.util.pool.FactoryPools;
import com.telvorix.welnotia.database.AppDatabase;

import com.telvorix.welnotia.retrofit.request.StringTargetIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.auth.AppConfig;

import retrofit2.Call;

import okhttp3.HttpUrl;

import kotlin.jvm.internal.Intrinsics;
import network.RequestManager;
import network.ResultCallback;

public abstract class CommonUtils2 {

    public static volatile CollectionApi service;

    /**
     * Both are cached by getRomVersion; once romVersion is non-null, later calls return it without
     * probing again.
     */
    public static String romVersion;
    public static String romName;
    
    /**
     * The resetter does nothing, so pooled objects come back unchanged; createDispatcher uses it
     * for every pool it makes.
     */
    public static final FactoryPools.Resetter<Object> pool = object -> { };

    public static CollectionApi getService() {
        if (service == null) {
            synchronized (CommonUtils2.class) {
                if (service == null) {
                    service = RequestManager.getInstance()
                            .retrofit
                            .create(CollectionApi.class);
                }
            }
        }
        return service;
    }

    /**
     * The cast to the intersection type meets LoaderManager.getInstance's bound. An owner that is
     * not also a ViewModelStoreOwner fails with ClassCastException.
     */
    public static LoaderManager createStateProvider(LifecycleOwner owner) {
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) owner);
    }

    /**
     * Maps a single-bit flag to its bit position: 0x10 gives 4. Zero, combined bits such as 0x3,
     * and anything above 0x100 throw.
     */
    public static int bitToIndex(int packedType) {
        switch (packedType) {
            case 0x00000001:
                return 0;
            case 0x00000002:
                return 1;
            case 0x00000004:
                return 2;
            case 0x00000008:
                return 3;
            case 0x00000010:
                return 4;
            case 0x00000020:
                return 5;
            case 0x00000040:
                return 6;
            case 0x00000080:
                return 7;
            case 0x00000100:
                return 8;
            default:
                throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + packedType);
        }
    }

    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * The name is checked character by character for whitespace before Room sees it. The returned
     * builder is unbuilt, so the caller must still call build().
     */
    public static final RoomDatabase.Builder<AppDatabase> buildDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name = "telvorix_welnotia_core.db";
        // the name counts as empty when it holds only whitespace
        boolean blank = true;
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                blank = false;
                break;
            }
        }
        if (blank) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
        }
        return Room.databaseBuilder(context, AppDatabase.class, name);
    }

    public abstract Object parseResult(Intent resultData, int resultCode);
    
    public abstract Intent createIntent(Context context, Object input);

    /**
     * Returns null, which in the activity-result contract convention means no result is available
     * synchronously and the intent must be launched.
     */
    public ActivityResultContract.SynchronousResult<Object> createFragment(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

	/**
	 * Probes vendor build properties in a fixed order. The first non-empty one supplies the
	 * version and picks the label. If none match, Build.DISPLAY becomes the version, and the label
	 * is taken from a marker in it or from the upper-cased manufacturer. The fallback after the
	 * probes makes the method return an empty string rather than null when nothing is found.
	 */
	public static String getRomVersion() {
		if (romVersion == null) {
			if (romName == null) {
				// Each probe stores its result in romVersion before testing it, so an empty result
				// is overwritten by the next probe.
				if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.miui.ui.version.name"))) {
					romName = "MIUI";
				} else if (!TextUtils.isEmpty(CommonUtils2.romVersion = getSystemProperty("ro.build.version.emui"))) {
					romName = "EMUI";
				} else if (!TextUtils.isEmpty(CommonUtils2.romVersion = getSystemProperty("ro.build.version.opporom"))) {
					romName = "OPPO";
				} else if (!TextUtils.isEmpty(CommonUtils2.romVersion = getSystemProperty("ro.vivo.os.version"))) {
					romName = "VIVO";
				} else if (!TextUtils.isEmpty(CommonUtils2.romVersion = getSystemProperty("ro.smartisan.version"))) {
					romName = "SMARTISAN";
				} else {
					romVersion = Build.DISPLAY;
					if (romVersion.toUpperCase().contains("FLYME")) {
						romName = "FLYME";
					} else {
						romName = Build.MANUFACTURER.toUpperCase();
					}
				}
			}
			romName.equals("");
		}
		// Runs even when romVersion came from the cache, filling an empty version from
		// Build.DISPLAY, or from "" when that is empty too.
		if (TextUtils.isEmpty(romVersion))
			try {
				String oldBuildDisplay = Build.DISPLAY;
				if (!TextUtils.isEmpty(oldBuildDisplay)) {
					romVersion = oldBuildDisplay;
				} else {
					romVersion = "";
				}
			} catch (Exception e) {
				e.printStackTrace();
				String tag = AppConfig.TAG;
				romVersion = "";
			}
		return romVersion;
	}


    /**
     * Runs the getprop shell command and returns the first line of its output. It returns null
     * when the command fails or prints nothing. The finally block closes the reader and stream and
     * destroys the process whether or not reading succeeded.
     */
    public static String getSystemProperty(String property) {
        BufferedReader input = null;
        InputStream is = null;
        InputStreamReader reader = null;
        String content = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + property);
            is = p.getInputStream();
            reader = new InputStreamReader(is);
            input = new BufferedReader(reader, 1024);
            content = input.readLine();
        } catch (Throwable ignored) {
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != p) {
                p.destroy();
            }
        }
        return content;
    }

	/**
	 * Sends a cancelCollection request for targetId, with a CollectionCallback built from code 1,
	 * the caller's callback and the id.
	 */
	public static void requestTargetAction(String targetId, String tag, ResultCallback callback) {
		Call<BooleanResultResponse> call = getService()
											   .cancelCollection(
													   new StringTargetIdRequest(targetId)
											   );
		CollectionCallback callbackWrapper = new CollectionCallback(1, callback, targetId);
		RequestManager.getInstance()
				.enqueue(call, callbackWrapper, tag);
	}

	/**
	 * The mirror of requestTargetAction: it sends a collect request, with a CollectionCallback
	 * built from code 0.
	 */
	public static void requestTargetCancel(String targetId, String tag, ResultCallback callback) {
		Call<BooleanResultResponse> call = getService()
											   .collect(
													   new StringTargetIdRequest(targetId)
											   );
		CollectionCallback callbackWrapper = new CollectionCallback(0, callback, targetId);
		RequestManager.getInstance()
				.enqueue(call, callbackWrapper, tag);
	}

    /**
     * Joins the encoded path and query. For example, /a/b with q=1 gives "/a/b?q=1", and with no
     * query only "/a/b" is returned.
     */
    public static String buildQueryString(HttpUrl request) {
        String path = request.encodedPath();
        String query = request.encodedQuery();
        if (query != null) {
            path += "?" + query;
        }

        return path;
    }

    /**
     * Creates extras when absent, then stores the text under the EditorInfoCompat keys, with
     * cursorPos as the selection head and anchorPos as the end. Non-null text is copied into a
     * SpannableStringBuilder, so later edits to the caller's text do not change the stored value;
     * null is stored as null.
     */
    public static void putSurroundingText(EditorInfo outAttrs, CharSequence surroundingText, int cursorPos, int anchorPos) {
        if (outAttrs.extras == null) {
            outAttrs.extras = new Bundle();
        }
        CharSequence cs = null;
        if (surroundingText != null) {
            cs = new SpannableStringBuilder(surroundingText);
        }
        outAttrs.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", cs);
        outAttrs.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursorPos);
        outAttrs.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", anchorPos);
    }

	/**
	 * key is the pool's capacity; objects come from listener and are returned through the no-op
	 * resetter.
	 */
	public static Pools.Pool createDispatcher(int key, FactoryPools.Factory listener) {
		FactoryPools.Resetter pool = CommonUtils2.pool;
		return FactoryPools.threadSafe(key, listener, pool);
	}
	

}
