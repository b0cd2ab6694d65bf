/*
 * Turns one photo object into the URL string shown by the image browser. Type 0 casts to
 * PhotoDisplayView and returns getOriginal. Any other type casts to BabyPhotoDisplayView and
 * returns getUrl. An item of the wrong class throws ClassCastException.
 */
package welnotia.adapter;

import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;

import java.util.function.Function;

public final class ImageUrlMapper implements Function<Object, String> {
    public final int type;

    public ImageUrlMapper(int type) {
        this.type = type;
    }

    @Override
    public String apply(Object item) {
        String  result=null;
        switch (type){
            case 0:
                PhotoDisplayView photo = (PhotoDisplayView) item;
                result=  photo.getOriginal();
                break;
            default:
                BabyPhotoDisplayView photo2 = (BabyPhotoDisplayView) item;
                result= photo2.getUrl();
        }
        return result;
    }
}
