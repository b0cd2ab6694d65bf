package welnotia.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The picker's bucket names for the toolbar spinner, the all label first.
 */
public final class StringSpinnerAdapter extends ArrayAdapter<String> {
    public StringSpinnerAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
