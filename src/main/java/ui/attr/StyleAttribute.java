/*
 * Holds a single typed style value and parses it from an XML element. parseAttributes reads the
 * element's custom attributes into a name and a value. It then stores one StyleAttribute under the
 * capitalised name. setValue puts the value into the field that matches its type.
 */
package ui.attr;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

import enums.EnumOrdinals;

public final class StyleAttribute {

    public final int type;
    /**
     * Only the field matching type is written; the others keep their defaults of 0, false or null.
     */
    public int intValue;
    public int colorValue;
    public float floatValue;
    public boolean boolValue;
    public String stringValue;

    /**
     * The name argument is not stored in the object.
     */
    public StyleAttribute(String name, int type, Object value) {
        this.type = type;
        setValue(value);
    }

    /**
     * Builds a new attribute of the same kind as copy, holding a different value.
     */
    public StyleAttribute(StyleAttribute copy, Object value) {
        this.type = copy.type;
        setValue(value);
    }

    /**
     * Each case casts value, so its boxed class has to match the case that type maps to, or the
     * cast throws ClassCastException.
     */
    public final void setValue(Object value) {
        // ordinal of the type: 0 int, 1 float, 2 and 3 colors, 4 string, 5 boolean, 6 dimension
        switch (EnumOrdinals.ordinal(type)){
            case 0:
                intValue = (Integer) value;
                break;
            case 1:
            case 6:
                floatValue = (Float) value;
                break;
            case 2:
            case 3:
                colorValue = (Integer) value;
                break;
            case 4:
                stringValue = (String) value;
                break;
            case 5:
                boolValue = (Boolean) value;
                break;
            default:
                break;
        }
    }

    public static void parseAttributes(Context context,
                                        XmlResourceParser parser,
                                        HashMap<String, StyleAttribute> attributeOutput) {
        // Resolves the attributes on the parser's current element against the custom attribute
        // set.
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.customAttribute);
        int n = array.getIndexCount();
        String name = null;
        Object value = null;
        int type = 0;
        // getIndex yields only attributes present on the element; when several value attributes
        // are present, the last one read sets both value and type.
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            if (attr == 0) {
                // attribute name, first letter upper-cased
                name = array.getString(attr);
                if (name != null && name.length() > 0) {
                    // For example, "textColor" becomes "TextColor".
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (attr == 1) {
                value = array.getBoolean(attr, false);
                type = 6;
            } else if (attr == 3) {
                value = array.getColor(attr, 0);
                type = 3;
            } else if (attr == 2) {
                value = array.getColor(attr, 0);
                type = 4;
            } else if (attr == 6) {
                value = array.getInteger(attr, -1);
                type = 1;
            } else if(attr == 4){
                value = array.getDimension(attr,0);
                type = 7;
            } else if (attr == 7) {
                // Treats the resolved dimension as a count of dp and scales it by display density,
                // so 10 at density 2 gives 20.
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, array.getDimension(attr, 0),
                        context.getResources().getDisplayMetrics());
                type = 7;
            } else if (attr == 8) {
                value = array.getString(attr);
                type = 5;
            } else if (attr == 5) {
                value = array.getFloat(attr, Float.NaN);
                type = 2;
            }
        }
        // An element missing either a name or a value adds nothing to the map; a repeated name
        // replaces the earlier entry.
        if (name != null && value != null) {
            attributeOutput.put(name, new StyleAttribute(name, type, value));
        }
        // Hands the TypedArray back to the system, so it must not be read after this line.
        array.recycle();
    }

}
